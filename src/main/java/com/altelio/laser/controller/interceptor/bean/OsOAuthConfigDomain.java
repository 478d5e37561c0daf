/*
 * Serializable settings record for token cookies, tied to an appmanage group and holding two
 * cookie strings and a time value. It has only getters and setters and no defaults, so every field
 * is null until set.
 */
package com.altelio.laser.controller.interceptor.bean;

import java.io.Serializable;

/**
 * 令牌cookie配置
 */
public class OsOAuthConfigDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appmanageGroup;
    private String oauthConfigCookie;
    private String oauthConfigCookiep;
    /**
     * Boxed Integer, so an unset time stays null rather than 0, and callers that unbox it must
     * check for null first.
     */
    private Integer oauthConfigTime;

    public String getAppmanageGroup() {
        return appmanageGroup;
    }

    public void setAppmanageGroup(String appmanageGroup) {
        this.appmanageGroup = appmanageGroup;
    }

    public String getOauthConfigCookie() {
        return oauthConfigCookie;
    }

    public void setOauthConfigCookie(String oauthConfigCookie) {
        this.oauthConfigCookie = oauthConfigCookie;
    }

    public String getOauthConfigCookiep() {
        return oauthConfigCookiep;
    }

    public void setOauthConfigCookiep(String oauthConfigCookiep) {
        this.oauthConfigCookiep = oauthConfigCookiep;
    }

    public Integer getOauthConfigTime() {
        return oauthConfigTime;
    }

    public void setOauthConfigTime(Integer oauthConfigTime) {
        this.oauthConfigTime = oauthConfigTime;
    }
}
