/*
 * Holds userID, userName and tenantCode on top of BaseDomain; VerUserReDomain adds audit fields.
 */
package com.altelio.laser.controller.facade.ve.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 版本用户
 */
public class VerUserDomain extends BaseDomain implements Serializable {

    /**
     * Pins the serialization version; change it only if old serialized data no longer needs to be
     * read.
     */
    private static final long serialVersionUID = -2501400883748764708L;

    /** 主键id */
    private Integer userID;

    /** 用户名称 */
    @ColumnName("用户名称")
    private String userName;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    /**
     * JavaBean introspection derives the property name userID from getUserID, matching the field's
     * capital ID.
     */
    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    /**
     * Returned as stored, possibly null.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
