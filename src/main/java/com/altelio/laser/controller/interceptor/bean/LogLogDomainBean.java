/*
 * Serializable holder for one access-log entry: who made a request (tenant, app, user), where it
 * went (URL, menu), from which IP, with what parameters and when. LogLogHandler fills the fields
 * through the setters below, which only read and write them.
 */
package com.altelio.laser.controller.interceptor.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 访问日志
 */
public class LogLogDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * LogLogHandler sets this to "start" or "end", telling whether the entry was taken before or
     * after the handled call.
     */
    private String logType;
    private String tenantCode;
    private String proappCode;
    private String userCode;
    private String userName;
    /**
     * The request URL and client IP are copied from the interceptor's InterBean.
     */
    private String logUrl;
    private String logIp;
    /**
     * Holds the request parameter map as JSON text, not as a map, so the entry stays plain
     * strings.
     */
    private String logParam;
    /**
     * Menu code and name stay null when the auth bean carries no resource bean.
     */
    private String menuCode;
    private String menuName;
    /**
     * Time the entry object was built, not the time the request arrived.
     */
    private Date logDate;

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getLogIp() {
        return logIp;
    }

    public void setLogIp(String logIp) {
        this.logIp = logIp;
    }

    public String getLogParam() {
        return logParam;
    }

    public void setLogParam(String logParam) {
        this.logParam = logParam;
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

    public Date getLogDate() {
        return logDate;
    }

    public void setLogDate(Date logDate) {
        this.logDate = logDate;
    }
}
