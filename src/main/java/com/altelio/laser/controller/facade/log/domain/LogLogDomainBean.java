/*
 * Operation-log record carrying an id, a code, a tenant code, a message text and logPermislistCode
 * on top of BaseDomain; only tenantCode has a @ColumnName label. LogLogReDomainBean extends it
 * with creation time, modification time, remark and status.
 */
package com.altelio.laser.controller.facade.log.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 操作日志
 */
public class LogLogDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer logId;
    private String logCode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Plain String with no length or null check in this class.
     */
    private String logMessage;
    private String logPermislistCode;

    public Integer getLogId() {
        return logId;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public String getLogCode() {
        return logCode;
    }

    public void setLogCode(String logCode) {
        this.logCode = logCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public String getLogPermislistCode() {
        return logPermislistCode;
    }

    public void setLogPermislistCode(String logPermislistCode) {
        this.logPermislistCode = logPermislistCode;
    }
}
