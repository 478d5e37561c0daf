/*
 * Serializable recharge record extending BaseDomain, holding an order code, two money amounts,
 * tenant and user-info codes, a text field and an id, each with a bare getter and setter and no
 * defaults.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户借货额度
 */
public class CrmsURechargeDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version id; changing it makes earlier serialized records unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * rechargeSmoney and rechargeAllmoney are independent; nothing keeps one within the other, so
     * a record with 50 and 30 is accepted as is.
     */
    private BigDecimal rechargeSmoney;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    private BigDecimal rechargeAllmoney;

    /** 供应商代码 */
    @ColumnName("供应商代码")
    private String userinfoCode;

    /** \u4e1a\u52a1\u8bf4\u660e */
    @ColumnName("\u4e1a\u52a1\u8bf4\u660e")
    private String rechargeName1;

    /**
     * Integer id, null until set, unlike a primitive that would default to 0.
     */
    private Integer urechargeId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getRechargeSmoney() {
        return rechargeSmoney;
    }

    public void setRechargeSmoney(BigDecimal rechargeSmoney) {
        this.rechargeSmoney = rechargeSmoney;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getRechargeAllmoney() {
        return rechargeAllmoney;
    }

    public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
        this.rechargeAllmoney = rechargeAllmoney;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    /**
     * The field's label is written in Unicode escapes, which Java resolves to characters before
     * parsing, so the annotation holds the same text as its Javadoc.
     */
    public String getRechargeName1() {
        return rechargeName1;
    }

    public void setRechargeName1(String rechargeName1) {
        this.rechargeName1 = rechargeName1;
    }

    public Integer getUrechargeId() {
        return urechargeId;
    }

    public void setUrechargeId(Integer urechargeId) {
        this.urechargeId = urechargeId;
    }
}
