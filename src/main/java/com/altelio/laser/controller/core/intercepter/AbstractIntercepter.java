/*
 * Adapts Spring MVC's HandlerInterceptor to two subclass hooks. filterPer runs before the handler,
 * and its boolean decides whether the request goes on; filterEnd runs after the request completes.
 * The handler object and any exception are not passed on to the hooks.
 */
package com.altelio.laser.controller.core.intercepter;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 拦截器基类：请求前校验，请求后收尾
 */
public abstract class AbstractIntercepter implements HandlerInterceptor {

    /**
     * Built per instance from the runtime subclass, so log lines carry the subclass name.
     */
    protected final SupperLogUtil logger = new SupperLogUtil(getClass());

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // A false result stops Spring from calling the handler, so the subclass is left to write
        // any response itself.
        return filterPer(request, response);
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // Spring calls this only for interceptors whose preHandle returned true.
        filterEnd(request, response);
    }

    protected abstract boolean filterPer(HttpServletRequest request, HttpServletResponse response);

    protected abstract void filterEnd(HttpServletRequest request, HttpServletResponse response);
}
