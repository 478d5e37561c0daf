/*
 * Holds one user configuration record: creation and modification times, memo, an Integer data
 * state, an operator user code, a tenant code and an area code. It extends BaseDomain directly,
 * and every accessor reads or writes its field as given, so fields start null and stay null until
 * set.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户配置
 */
public class UmUconfigReDomain extends BaseDomain implements Serializable {

    /**
     * Serialization identity; changing it stops instances serialized with the current value from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 数据状态 */
    @ColumnName("数据状态")
    private Integer dataState;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 地区代码 */
    @ColumnName("地区代码")
    private String areaCode;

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

    /**
     * Returns the code labeled as the operator's; the class stores it without checking it against
     * tenantCode or areaCode.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * The area code is a plain String with no format check; the setter accepts null or any text.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
