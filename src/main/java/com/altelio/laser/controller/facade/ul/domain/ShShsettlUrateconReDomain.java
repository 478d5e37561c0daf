/*
 * A response bean for a settlement rate configuration. It holds an id, a code and a tenant code,
 * plus creation time, modification time, memo and data state. Each field carries a Chinese
 * @ColumnName label. UlLevelListReDomain nests one of these per level entry. The accessors store
 * and return each value as given, with no checks.
 */
package com.altelio.laser.controller.facade.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 结算费率配置
 */
public class ShShsettlUrateconReDomain extends BaseDomain implements Serializable {

    /**
     * Serial version for Java serialization; changing it makes earlier serialized forms
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**费率配置ID*/
    @ColumnName("费率配置ID")
    private Integer urateconId;

    /**费率配置代码*/
    @ColumnName("费率配置代码")
    private String urateconCode;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**创建时间*/
    @ColumnName("创建时间")
    private Date gmtCreate;

    /**修改时间*/
    @ColumnName("修改时间")
    private Date gmtModified;

    /**备注*/
    @ColumnName("备注")
    private String memo;

    /**数据状态*/
    @ColumnName("数据状态")
    private Integer dataState;

    /**
     * The id is an Integer, so it can be null until the object is filled.
     */
    public Integer getUrateconId() {
        return urateconId;
    }

    public void setUrateconId(Integer urateconId) {
        this.urateconId = urateconId;
    }

    public String getUrateconCode() {
        return urateconCode;
    }

    public void setUrateconCode(String urateconCode) {
        this.urateconCode = urateconCode;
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
