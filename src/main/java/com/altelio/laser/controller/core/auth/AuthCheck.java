/*
 * Request for a permission check: tenant and product app codes, a token, the method, URL and
 * context path being accessed, and a user session. Every field starts null and is set through the
 * setters.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;

/**
 * 权限校验请求
 */
public class AuthCheck implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * tenantCode and proappCode scope the check, as they scope AuthService's menu methods.
     */
    private String tenantCode;
    private String proappCode;
    /**
     * Both a token and a UserSession can be supplied; which of the two a check relies on depends
     * on the AuthService implementation.
     */
    private String token;
    private String method;
    private String url;
    private String contextPath;
    private UserSession userSession;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContextPath() {
        return contextPath;
    }

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public void setUserSession(UserSession userSession) {
        this.userSession = userSession;
    }
}
