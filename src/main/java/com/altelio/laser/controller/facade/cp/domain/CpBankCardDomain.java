/*
 * Holds a bank card record as a serializable BaseDomain bean with a numeric ID, a code and a
 * tenant code. Only tenantCode carries a @ColumnName label. CpBankCardReDomain extends it, and
 * CpBankCardServiceRepository sends it on save and update.
 */
package com.altelio.laser.controller.facade.cp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class CpBankCardDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, so a bean built for saving can leave it null while getbankCard and deletebankCard
     * look records up by this value.
     */
    private Integer bankCardId;
    private String bankCardCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(Integer bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankCardCode() {
        return bankCardCode;
    }

    public void setBankCardCode(String bankCardCode) {
        this.bankCardCode = bankCardCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
