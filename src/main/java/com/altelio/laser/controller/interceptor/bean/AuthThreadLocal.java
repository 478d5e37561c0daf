/*
 * Keeps the current request's AuthBean and InterBean as request attributes, not in a ThreadLocal,
 * so they last as long as that request. setAuthBean must run first, or the getters return null.
 */
package com.altelio.laser.controller.interceptor.bean;

import com.altelio.laser.controller.core.auth.AuthBean;

import javax.servlet.http.HttpServletRequest;

/**
 * 当前请求的校验结果，放在请求里直到请求结束
 */
public class AuthThreadLocal {

    private static final String AUTH_BEAN = "laser_authbean";
    private static final String INTER_BEAN = "laser_interbean";

    public static void setAuthBean(HttpServletRequest request, AuthBean authBean, InterBean interBean) {
        // Per the servlet API, passing a null bean here removes the attribute instead of storing
        // null.
        request.setAttribute(AUTH_BEAN, authBean);
        request.setAttribute(INTER_BEAN, interBean);
    }

    public static AuthBean getAuthBean(HttpServletRequest request) {
        return (AuthBean) request.getAttribute(AUTH_BEAN);
    }

    public static InterBean getInterBean(HttpServletRequest request) {
        return (InterBean) request.getAttribute(INTER_BEAN);
    }
}
