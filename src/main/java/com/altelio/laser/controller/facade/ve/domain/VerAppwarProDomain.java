/*
 * Holds an id, a code and a tenant code for one record on top of BaseDomain; VerAppwarProReDomain
 * extends it with timestamps, a memo and a state.
 */
package com.altelio.laser.controller.facade.ve.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 应用包项目
 */
public class VerAppwarProDomain extends BaseDomain implements Serializable {

    /**
     * Set explicitly, so deserialization succeeds only against a class that declares this same
     * value.
     */
    private static final long serialVersionUID = 372195816494134567L;

    /** 主键id */
    private Integer appwarId;

    /** 应用包编码 */
    @ColumnName("应用包编码")
    private String appwarIcode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    /**
     * Integer rather than int, so an unsaved record reads as null instead of 0.
     */
    public Integer getAppwarId() {
        return appwarId;
    }

    public void setAppwarId(Integer appwarId) {
        this.appwarId = appwarId;
    }

    public String getAppwarIcode() {
        return appwarIcode;
    }

    public void setAppwarIcode(String appwarIcode) {
        this.appwarIcode = appwarIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
