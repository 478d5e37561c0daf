/*
 * Describes a shipping interface mapping record: an integer id, its own code, the code of an
 * interface record, and a tenant code. SgSendgoodsApimapReDomain adds the audit and status fields
 * on top of these four.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 发货接口映射信息
 */
public class SgSendgoodsApimapDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer sendgoodsApimapId;
    @ColumnName("代码")
    private String sendgoodsApimapCode;
    /**
     * Has the same field name as the code in SgSendgoodsApiDomain and carries the same ColumnName
     * label as the mapping code above.
     */
    @ColumnName("代码")
    private String sendgoodsApiCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSendgoodsApimapId() {
        return sendgoodsApimapId;
    }

    public void setSendgoodsApimapId(Integer sendgoodsApimapId) {
        this.sendgoodsApimapId = sendgoodsApimapId;
    }

    public String getSendgoodsApimapCode() {
        return sendgoodsApimapCode;
    }

    public void setSendgoodsApimapCode(String sendgoodsApimapCode) {
        this.sendgoodsApimapCode = sendgoodsApimapCode;
    }

    public String getSendgoodsApiCode() {
        return sendgoodsApiCode;
    }

    /**
     * Stored unchecked; nothing here verifies that a matching interface record exists.
     */
    public void setSendgoodsApiCode(String sendgoodsApiCode) {
        this.sendgoodsApiCode = sendgoodsApiCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
