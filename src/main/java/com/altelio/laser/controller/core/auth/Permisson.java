/*
 * Serializable permission with a code, a name and a js path, all strings that start null and are
 * filled through the setters.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;

/**
 * 权限
 */
public class Permisson implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * PermissonList carries a field of the same name.
     */
    private String permissionCode;
    private String permissionName;
    private String permissionJspath;

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public String getPermissionJspath() {
        return permissionJspath;
    }

    public void setPermissionJspath(String permissionJspath) {
        this.permissionJspath = permissionJspath;
    }
}
