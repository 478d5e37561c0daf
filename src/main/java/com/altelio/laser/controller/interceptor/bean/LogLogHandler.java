/*
 * Builds access-log entries from one request's parameter map, interceptor data and auth data. The
 * two public methods differ only in the type tag they pass to makeLog, so start and end entries
 * for the same call share every field except the type and the timestamp. Neither interBean nor
 * authBean may be null, because makeLog reads both without checks.
 */
package com.altelio.laser.controller.interceptor.bean;

import com.altelio.laser.controller.core.auth.AuthBean;
import com.altelio.laser.controller.core.auth.UserSession;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;
import java.util.Map;

/**
 * 访问日志生成
 */
public class LogLogHandler {

    public static final String LOG_START = "start";
    public static final String LOG_END = "end";

    /**
     * Called before the handler runs; the entry is tagged "start".
     */
    public static LogLogDomainBean logControlStart(Map<String, Object> map, InterBean interBean, AuthBean authBean) {
        return makeLog(LOG_START, map, interBean, authBean);
    }

    public static LogLogDomainBean logControlEnd(Map<String, Object> map, InterBean interBean, AuthBean authBean) {
        return makeLog(LOG_END, map, interBean, authBean);
    }

    private static LogLogDomainBean makeLog(String logType, Map<String, Object> map, InterBean interBean, AuthBean authBean) {
        LogLogDomainBean logLogDomain = new LogLogDomainBean();
        logLogDomain.setLogType(logType);
        logLogDomain.setLogDate(new Date());
        // Serialises the whole parameter map to JSON, so every value in it must be convertible by
        // the JSON binder.
        logLogDomain.setLogParam(JsonUtil.buildNormalBinder().toJson(map));
        logLogDomain.setTenantCode(interBean.getTenantCode());
        logLogDomain.setProappCode(interBean.getProappCode());
        logLogDomain.setLogUrl(interBean.getUrl());
        logLogDomain.setLogIp(interBean.getIp());
        // Anonymous requests have no session, and user code and name then stay null instead of
        // failing.
        UserSession userSession = authBean.getUserSession();
        if (null != userSession) {
            logLogDomain.setUserCode(userSession.getUserCode());
            logLogDomain.setUserName(userSession.getUserName());
        }
        if (null != authBean.getResBean()) {
            logLogDomain.setMenuCode(authBean.getResBean().getMenuCode());
            logLogDomain.setMenuName(authBean.getResBean().getMenuName());
        }
        return logLogDomain;
    }
}
