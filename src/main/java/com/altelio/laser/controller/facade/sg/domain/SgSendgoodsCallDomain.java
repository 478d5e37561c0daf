/*
 * Identifies a shipping callback record by an integer id, a string code and a tenant code, each
 * labelled with ColumnName. SgSendgoodsCallReDomain extends it with the audit and status fields.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 发货回调信息
 */
public class SgSendgoodsCallDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Labelled with the literal ID label.
     */
    @ColumnName("ID")
    private Integer sendgoodsCallId;
    @ColumnName("代码")
    private String sendgoodsCallCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSendgoodsCallId() {
        return sendgoodsCallId;
    }

    /**
     * Integer, so the id is null until this setter is called.
     */
    public void setSendgoodsCallId(Integer sendgoodsCallId) {
        this.sendgoodsCallId = sendgoodsCallId;
    }

    public String getSendgoodsCallCode() {
        return sendgoodsCallCode;
    }

    public void setSendgoodsCallCode(String sendgoodsCallCode) {
        this.sendgoodsCallCode = sendgoodsCallCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
