/*
 * Per-request holder of the tenant, product, environment and token strings, plus host, IP, URL,
 * redurl and message values. AuthThreadLocal.setAuthBean stores it on the request, and
 * getInterBean reads it back. Every field is a plain String that stays null until set, and no
 * setter checks its input.
 */
package com.altelio.laser.controller.interceptor.bean;

import java.io.Serializable;

/**
 * 请求的租户、产品、环境和令牌
 */
public class InterBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String tenantCode;
    private String proappCode;
    private String oauthEnvCode;
    private String group;
    /**
     * The class is Serializable and this field is not transient, so the token goes along with any
     * serialized copy of the bean.
     */
    private String token;
    private String hostname;
    private String ip;
    private String url;
    private String redurl;
    private String msg;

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

    public String getOauthEnvCode() {
        return oauthEnvCode;
    }

    public void setOauthEnvCode(String oauthEnvCode) {
        this.oauthEnvCode = oauthEnvCode;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRedurl() {
        return redurl;
    }

    public void setRedurl(String redurl) {
        this.redurl = redurl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
