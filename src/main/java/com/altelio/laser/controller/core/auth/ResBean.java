/*
 * Describes the resource being accessed: its URL path, plus the code and name of its menu and of
 * that menu's parent. AuthBean carries one after a check.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;

/**
 * 当前访问的资源
 */
public class ResBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String urlPath;
    private String menuCode;
    private String menuName;
    /**
     * The parent's code and name are stored alongside the menu's own, so both menu levels are at
     * hand without another lookup.
     */
    private String menuParentCode;
    private String menuParentName;

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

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

    public String getMenuParentCode() {
        return menuParentCode;
    }

    public void setMenuParentCode(String menuParentCode) {
        this.menuParentCode = menuParentCode;
    }

    public String getMenuParentName() {
        return menuParentName;
    }

    public void setMenuParentName(String menuParentName) {
        this.menuParentName = menuParentName;
    }
}
