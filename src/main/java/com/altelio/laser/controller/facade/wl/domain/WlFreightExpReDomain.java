/*
 * Holds one freight record as a result: its id, code, tenant code, creation and modification
 * times, memo and data state. Unlike most result classes here, it extends BaseDomain directly and
 * declares every field itself rather than adding record fields to a request class.
 */
package com.altelio.laser.controller.facade.wl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.util.Date;
import java.io.Serializable;

/**
 * 运费返回信息
 */
public class WlFreightExpReDomain extends BaseDomain implements Serializable {

    /**
     * Unlike the 1L used in the other classes, this is an explicit value. It must stay unchanged,
     * or instances serialized with it will fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 432483511340835441L;

    private Integer freightExpId;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;
    private String freightExpCode;

    public Integer getFreightExpId() {
        return freightExpId;
    }

    public void setFreightExpId(Integer freightExpId) {
        this.freightExpId = freightExpId;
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

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }
}
