/*
 * Serializable result for the PC client's menu: a list of menu beans plus a map from a String key
 * to further lists of menu beans. Both fields are null until set.
 */
package com.altelio.laser.controller.mindex.bean;

import com.altelio.laser.controller.core.auth.MenuInfoBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * PC端菜单：菜单树和按应用分组的路由
 */
public class MenuFPcBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<MenuInfoBean> menuList;
    private Map<String, List<MenuInfoBean>> routerMap;

    public List<MenuInfoBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuInfoBean> menuList) {
        this.menuList = menuList;
    }

    public Map<String, List<MenuInfoBean>> getRouterMap() {
        return routerMap;
    }

    public void setRouterMap(Map<String, List<MenuInfoBean>> routerMap) {
        this.routerMap = routerMap;
    }
}
