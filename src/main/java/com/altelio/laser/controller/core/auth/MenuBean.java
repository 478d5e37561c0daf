/*
 * Plain menu entry with a code, a name, a js path and a parent menu code, all strings that start
 * null.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;

/**
 * 菜单
 */
public class MenuBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String menuCode;
    private String menuName;
    private String menuJspath;
    /**
     * The parent is named by its code rather than held as an object, so each entry serializes on
     * its own.
     */
    private String menuParentCode;

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuJspath() {
        return menuJspath;
    }

    public void setMenuJspath(String menuJspath) {
        this.menuJspath = menuJspath;
    }

    public String getMenuParentCode() {
        return menuParentCode;
    }

    public void setMenuParentCode(String menuParentCode) {
        this.menuParentCode = menuParentCode;
    }
}
