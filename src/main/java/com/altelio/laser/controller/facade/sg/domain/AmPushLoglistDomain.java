/*
 * Carries one push log entry made of five strings: an api code, a data parameter, a tenant code, a
 * push type and a push log code. It extends BaseDomain, so it inherits whatever that class adds,
 * and it is serializable for transfer.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 推送日志信息
 */
public class AmPushLoglistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only this field and tenantCode carry a ColumnName label.
     */
    @ColumnName("代码")
    private String appapiCode;
    /**
     * Unlabelled, like pushType and pushLogOcode, so only the two annotated fields carry a
     * ColumnName label.
     */
    private String dataParam;
    @ColumnName("租户ID")
    private String tenantCode;
    private String pushType;
    private String pushLogOcode;

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode;
    }

    public String getDataParam() {
        return dataParam;
    }

    public void setDataParam(String dataParam) {
        this.dataParam = dataParam;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getPushLogOcode() {
        return pushLogOcode;
    }

    /**
     * Plain setter; no format is checked on the code.
     */
    public void setPushLogOcode(String pushLogOcode) {
        this.pushLogOcode = pushLogOcode;
    }
}
