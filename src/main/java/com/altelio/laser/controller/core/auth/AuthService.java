/*
 * Contract for access checks, token-to-session lookup, third-party user registration and login,
 * and menu queries. The menu methods return MenuInfoBean lists scoped by a tenant code plus a
 * product app or app code.
 */
package com.altelio.laser.controller.core.auth;

import java.util.List;
import java.util.Map;

/**
 * 权限服务：令牌会话、权限校验、菜单
 */
public interface AuthService {

    /**
     * Takes the whole request in one AuthCheck and answers with an AuthBean carrying the flag, the
     * resource and the session.
     */
    AuthBean check(AuthCheck authCheck);

    /**
     * 令牌对应的会话
     */
    UserSession checkOauth(String token, String proappCode, String tenantCode);

    /**
     * 第三方用户注册，返回用户名
     */
    String registWeChart(UserSession userSession);

    /**
     * 第三方用户登录，返回含tokenkey的JSON
     */
    String loginWeChart(String userName, String tenantCode);

    List<MenuInfoBean> navQuery(String proappCode, String tenantCode);

    List<MenuInfoBean> makeMenu(String menuParentCode, String proappCode, String tenantCode);

    /**
     * 产品的菜单树
     */
    List<MenuInfoBean> getPerMenuTree(String proappCode, String tenantCode);

    /**
     * 用户有权限的菜单树，map为用户拥有的菜单代码
     */
    List<MenuInfoBean> getUserPerMenuTree(Map<String, String> map, String proappCode, String tenantCode);

    /**
     * 用户在某个应用下有权限的菜单树
     */
    List<MenuInfoBean> getUserInfoPerMenuTree(Map<String, String> map, String appmanageIcode, String tenantCode);
}
