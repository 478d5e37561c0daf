/*
 * Base record for an external account: its ID, merchant code and name, the time an amount takes
 * effect, and the tenant. VdFaccountOuterReDomain extends it with audit fields and with available
 * and frozen amounts.
 */
package com.altelio.laser.controller.facade.vd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 外部账户
 */
public class VdFaccountOuterDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialVersionUID. Changing it makes instances serialized with the current value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**外部账户ID*/
    @ColumnName("外部账户ID")
    private Integer faccountOuterId;

    /**merchantCode*/
    @ColumnName("merchantCode")
    private String merchantCode;

    /**金额生效时间*/
    @ColumnName("金额生效时间")
    private Date amountEffectiveTime;

    /**商家名称*/
    @ColumnName("商家名称")
    private String merchantName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getFaccountOuterId() {
        return faccountOuterId;
    }

    public void setFaccountOuterId(Integer faccountOuterId) {
        this.faccountOuterId = faccountOuterId;
    }

    /**
     * merchantCode is labelled with its own field name in ColumnName, while the other fields carry
     * descriptive labels.
     */
    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    /**
     * The getter returns the stored mutable Date, so callers that need to change it should copy it
     * first.
     */
    public Date getAmountEffectiveTime() {
        return amountEffectiveTime;
    }

    public void setAmountEffectiveTime(Date amountEffectiveTime) {
        this.amountEffectiveTime = amountEffectiveTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
