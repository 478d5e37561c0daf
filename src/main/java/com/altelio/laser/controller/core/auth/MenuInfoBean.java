/*
 * Menu node of a product app: its own and its parent's menu codes, model and app codes, an order
 * number, a menu name, a js path and an action. Nodes nest through two child lists of their own
 * type, which makes a tree.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;
import java.util.List;

/**
 * 产品菜单
 */
public class MenuInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String proappMenuCode;
    /**
     * The parent is referenced only by code; the tree itself is held in the child lists.
     */
    private String proappMenuPcode;
    private String proappModelCode;
    /**
     * A primitive int, so an unset order reads as 0.
     */
    private int proappMenuOrder;
    private String appmanageIcode;
    private String menuCode;
    private String menuName;
    private String menuJspath;
    private String menuAction;
    /**
     * Null until set, not an empty list, so code walking the tree must check for null.
     */
    private List<MenuInfoBean> children;
    /**
     * A second child list of the same node type, kept separate from children and also null until
     * set.
     */
    private List<MenuInfoBean> routechildren;

    public String getProappMenuCode() {
        return proappMenuCode;
    }

    public void setProappMenuCode(String proappMenuCode) {
        this.proappMenuCode = proappMenuCode;
    }

    public String getProappMenuPcode() {
        return proappMenuPcode;
    }

    public void setProappMenuPcode(String proappMenuPcode) {
        this.proappMenuPcode = proappMenuPcode;
    }

    public String getProappModelCode() {
        return proappModelCode;
    }

    public void setProappModelCode(String proappModelCode) {
        this.proappModelCode = proappModelCode;
    }

    public int getProappMenuOrder() {
        return proappMenuOrder;
    }

    public void setProappMenuOrder(int proappMenuOrder) {
        this.proappMenuOrder = proappMenuOrder;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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

    public String getMenuJspath() {
        return menuJspath;
    }

    public void setMenuJspath(String menuJspath) {
        this.menuJspath = menuJspath;
    }

    public String getMenuAction() {
        return menuAction;
    }

    public void setMenuAction(String menuAction) {
        this.menuAction = menuAction;
    }

    /**
     * Returns the stored list itself, so adding to it changes this node's subtree.
     */
    public List<MenuInfoBean> getChildren() {
        return children;
    }

    public void setChildren(List<MenuInfoBean> children) {
        this.children = children;
    }

    public List<MenuInfoBean> getRoutechildren() {
        return routechildren;
    }

    public void setRoutechildren(List<MenuInfoBean> routechildren) {
        this.routechildren = routechildren;
    }
}
