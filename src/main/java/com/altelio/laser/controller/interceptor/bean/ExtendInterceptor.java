/*
 * Declares a single callback that receives the request, the response and both request beans, and
 * returns nothing.
 */
package com.altelio.laser.controller.interceptor.bean;

import com.altelio.laser.controller.core.auth.AuthBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 权限资源上配置的自定义拦截
 */
public interface ExtendInterceptor {

    void customerHandle(HttpServletRequest request, HttpServletResponse response, InterBean interBean, AuthBean authBean);
}
