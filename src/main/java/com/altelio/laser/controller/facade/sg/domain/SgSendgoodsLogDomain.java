/*
 * Holds one shipment log entry as a mutable bean. Its fields are its own ID and code, the shipment
 * code, tenant, express code and name, a remark, sendgoodsLogSendmem, a name, a phone and a gmtUse
 * date. Accessors store and return values unchanged, so unset fields read as null.
 * SgSendgoodsLogReDomain extends it, and that subtype is what SgSendgoodsLogServiceRepository
 * queries and updates.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 发货日志信息
 */
public class SgSendgoodsLogDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer sendgoodsLogId;
    /**
     * Three fields here share one label and two share another, so a lookup by label cannot single
     * out a field; the field names are the only distinct keys.
     */
    @ColumnName("代码")
    private String sendgoodsLogCode;
    @ColumnName("代码")
    private String sendgoodsCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("代码")
    private String expressCode;
    @ColumnName("名称")
    private String expressName;
    /**
     * Unlabeled free text, distinct from the memo field that SgSendgoodsLogReDomain adds.
     */
    private String remark;
    private String sendgoodsLogSendmem;
    @ColumnName("名称")
    private String sendgoodsLogName;
    /**
     * Mutable Date kept by reference; the setter does not copy it.
     */
    private Date gmtUse;
    /**
     * Phone is a String, so leading zeros and separators are kept exactly as given.
     */
    private String sendgoodsLogPhone;

    public Integer getSendgoodsLogId() {
        return sendgoodsLogId;
    }

    public void setSendgoodsLogId(Integer sendgoodsLogId) {
        this.sendgoodsLogId = sendgoodsLogId;
    }

    public String getSendgoodsLogCode() {
        return sendgoodsLogCode;
    }

    public void setSendgoodsLogCode(String sendgoodsLogCode) {
        this.sendgoodsLogCode = sendgoodsLogCode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendgoodsLogSendmem() {
        return sendgoodsLogSendmem;
    }

    public void setSendgoodsLogSendmem(String sendgoodsLogSendmem) {
        this.sendgoodsLogSendmem = sendgoodsLogSendmem;
    }

    public String getSendgoodsLogName() {
        return sendgoodsLogName;
    }

    public void setSendgoodsLogName(String sendgoodsLogName) {
        this.sendgoodsLogName = sendgoodsLogName;
    }

    public Date getGmtUse() {
        return gmtUse;
    }

    public void setGmtUse(Date gmtUse) {
        this.gmtUse = gmtUse;
    }

    public String getSendgoodsLogPhone() {
        return sendgoodsLogPhone;
    }

    public void setSendgoodsLogPhone(String sendgoodsLogPhone) {
        this.sendgoodsLogPhone = sendgoodsLogPhone;
    }
}
