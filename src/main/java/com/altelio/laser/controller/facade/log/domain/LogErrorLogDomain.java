/*
 * Error-log record with an id, a code and a tenant code on top of BaseDomain; of the three, only
 * tenantCode has a @ColumnName label. LogErrorLogReDomain builds on it for returned records.
 */
package com.altelio.laser.controller.facade.log.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 客户端异常日志
 */
public class LogErrorLogDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so it reads null until an id is set.
     */
    private Integer errorLogId;
    private String errorLogCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getErrorLogId() {
        return errorLogId;
    }

    public void setErrorLogId(Integer errorLogId) {
        this.errorLogId = errorLogId;
    }

    public String getErrorLogCode() {
        return errorLogCode;
    }

    public void setErrorLogCode(String errorLogCode) {
        this.errorLogCode = errorLogCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
