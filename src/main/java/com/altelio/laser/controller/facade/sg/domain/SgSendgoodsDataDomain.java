/*
 * Identifies a shipping data record through an integer id, a string code and a tenant code, each
 * with a ColumnName label. SgSendgoodsDataReDomain builds on it by adding the audit and status
 * fields.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 发货数据信息
 */
public class SgSendgoodsDataDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Uses the literal ID label, as the other shipping domains do.
     */
    @ColumnName("ID")
    private Integer sendgoodsDataId;
    @ColumnName("代码")
    private String sendgoodsDataCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSendgoodsDataId() {
        return sendgoodsDataId;
    }

    /**
     * Boxed id; null until set, and nothing checks the value.
     */
    public void setSendgoodsDataId(Integer sendgoodsDataId) {
        this.sendgoodsDataId = sendgoodsDataId;
    }

    public String getSendgoodsDataCode() {
        return sendgoodsDataCode;
    }

    public void setSendgoodsDataCode(String sendgoodsDataCode) {
        this.sendgoodsDataCode = sendgoodsDataCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
