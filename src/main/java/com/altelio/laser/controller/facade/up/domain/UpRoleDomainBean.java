/*
 * Carries one role: a numeric id, the role code, the application code, the role name and the
 * tenant code, each set and read through unchecked accessors. RoleServiceRepository serializes it
 * to JSON as the payload for saving and updating a role. State changes and deletes are sent by
 * roleId alone. UpRoleReDomainBean extends it with audit fields for replies.
 */
package com.altelio.laser.controller.facade.up.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 产品角色
 */
public class UpRoleDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**角色ID*/
    @ColumnName("角色ID")
    private Integer roleId;

    /**角色代码*/
    @ColumnName("角色代码")
    private String roleCode;

    /**应用代码*/
    @ColumnName("应用代码")
    private String appmanageIcode;

    /**角色名称*/
    @ColumnName("角色名称")
    private String roleName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Null until it is set. RoleServiceRepository's delete, get and state update calls take this
     * id as a separate argument instead of reading it from a bean.
     */
    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
