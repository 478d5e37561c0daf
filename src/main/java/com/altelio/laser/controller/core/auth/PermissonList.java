/*
 * A permission resource entry: its own code, the permission code it belongs to, an access sort, a
 * js path, an interceptor name and two integer log settings. The sort_ constants give the three
 * access levels.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;

/**
 * 权限资源（URL）
 */
public class PermissonList implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 公开 */
    public static final String sort_public = "0";
    /** 登录即可 */
    public static final String sort_login = "1";
    /** 按用户权限 */
    public static final String sort_user = "2";

    /**
     * Distinct from permissionCode: this code identifies the resource entry itself.
     */
    private String permissionListCode;
    private String permissionCode;
    /**
     * Holds the sort as text, so it must be compared with the sort_ strings, such as "1", not with
     * the number 1. A null value matches none of them.
     */
    private String permissionListSort;
    private String permissionListJspath;
    private String customerInterceptor;
    /**
     * Both log settings are Integers, so either may be null when not configured, and unboxing a
     * null one throws.
     */
    private Integer permissionLogStart;
    private Integer permissionLogEnd;

    public String getPermissionListCode() {
        return permissionListCode;
    }

    public void setPermissionListCode(String permissionListCode) {
        this.permissionListCode = permissionListCode;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public String getPermissionListSort() {
        return permissionListSort;
    }

    public void setPermissionListSort(String permissionListSort) {
        this.permissionListSort = permissionListSort;
    }

    public String getPermissionListJspath() {
        return permissionListJspath;
    }

    public void setPermissionListJspath(String permissionListJspath) {
        this.permissionListJspath = permissionListJspath;
    }

    public String getCustomerInterceptor() {
        return customerInterceptor;
    }

    public void setCustomerInterceptor(String customerInterceptor) {
        this.customerInterceptor = customerInterceptor;
    }

    public Integer getPermissionLogStart() {
        return permissionLogStart;
    }

    public void setPermissionLogStart(Integer permissionLogStart) {
        this.permissionLogStart = permissionLogStart;
    }

    public Integer getPermissionLogEnd() {
        return permissionLogEnd;
    }

    public void setPermissionLogEnd(Integer permissionLogEnd) {
        this.permissionLogEnd = permissionLogEnd;
    }
}
