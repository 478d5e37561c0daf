/*
 * Carries one permission: its id and code, the menu code and application code it sits under, an
 * integer state and type, and the tenant code. OpPermissionServiceRepository sends it as the JSON
 * payload for the save, batch save and update calls, either alone or in a list.
 * UpOpPermissionReDomainBean extends it for replies. Every setter assigns without checks, so each
 * field accepts null.
 */
package com.altelio.laser.controller.facade.up.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 产品权限
 */
public class UpOpPermissionDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**权限ID*/
    @ColumnName("权限ID")
    private Integer opPermissionId;

    /**权限代码*/
    @ColumnName("权限代码")
    private String opPermissionCode;

    /**目录代码*/
    @ColumnName("目录代码")
    private String menuCode;

    /**应用代码*/
    @ColumnName("应用代码")
    private String appmanageIcode;

    /**权限状态*/
    @ColumnName("权限状态")
    private Integer opPermissionState;

    /**权限类型*/
    @ColumnName("权限类型")
    private Integer opPermissionType;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getOpPermissionId() {
        return opPermissionId;
    }

    public void setOpPermissionId(Integer opPermissionId) {
        this.opPermissionId = opPermissionId;
    }

    public String getOpPermissionCode() {
        return opPermissionCode;
    }

    public void setOpPermissionCode(String opPermissionCode) {
        this.opPermissionCode = opPermissionCode;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * This value is separate from the dataState in UpOpPermissionReDomainBean.
     * updateOpPermissionState in the repository sends new and old dataState integers by id and
     * does not send this field.
     */
    public Integer getOpPermissionState() {
        return opPermissionState;
    }

    public void setOpPermissionState(Integer opPermissionState) {
        this.opPermissionState = opPermissionState;
    }

    public Integer getOpPermissionType() {
        return opPermissionType;
    }

    public void setOpPermissionType(Integer opPermissionType) {
        this.opPermissionType = opPermissionType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
