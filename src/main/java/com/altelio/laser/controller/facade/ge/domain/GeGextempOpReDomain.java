/*
 * Result bean for a template operation: Integer id, string code, gextempListCode, tenant code, and
 * the creation and modification dates, memo and state that the other returned beans get through
 * inheritance. It extends BaseDomain directly, so these four fields are declared here rather than
 * inherited from a request-side class. GeGextempOpServiceRepository.queryGextempOpPage returns
 * pages of it.
 */
package com.altelio.laser.controller.facade.ge.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 进度模板操作
 */
public class GeGextempOpReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer gextempOpId;
    private String gextempOpCode;
    /**
     * gextempListCode carries the same name as GeGextempListDomain's code field; nothing here
     * checks that such a row exists.
     */
    private String gextempListCode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Captions are the same strings used on the other returned beans' date, memo and state fields.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Plain accessors: values pass in and out unchanged, and every field reads null until set.
     */
    public Integer getGextempOpId() {
        return gextempOpId;
    }

    public void setGextempOpId(Integer gextempOpId) {
        this.gextempOpId = gextempOpId;
    }

    public String getGextempOpCode() {
        return gextempOpCode;
    }

    public void setGextempOpCode(String gextempOpCode) {
        this.gextempOpCode = gextempOpCode;
    }

    public String getGextempListCode() {
        return gextempListCode;
    }

    public void setGextempListCode(String gextempListCode) {
        this.gextempListCode = gextempListCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
