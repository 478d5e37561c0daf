/*
 * Identifies a shipping interface record by an integer id, a string code and a tenant code, each
 * labelled with ColumnName. SgSendgoodsApiReDomain extends it with the audit fields, and
 * SgSendgoodsApimapDomain refers to the code field by the same name.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 发货接口信息
 */
public class SgSendgoodsApiDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Labelled with the literal ID rather than a primary key label.
     */
    @ColumnName("ID")
    private Integer sendgoodsApiId;
    @ColumnName("代码")
    private String sendgoodsApiCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSendgoodsApiId() {
        return sendgoodsApiId;
    }

    /**
     * The id is boxed, so null means it has not been set.
     */
    public void setSendgoodsApiId(Integer sendgoodsApiId) {
        this.sendgoodsApiId = sendgoodsApiId;
    }

    public String getSendgoodsApiCode() {
        return sendgoodsApiCode;
    }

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
