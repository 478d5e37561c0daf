/*
 * Carries five settlement values for a contract. Two are Strings, contractSettlBlance and
 * contractSettlOpno; two are BigDecimal money fields, contractSettlPmoney and contractSettlGmoney;
 * the last is the String contractSettlOpemo. None of its fields carry @ColumnName labels.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单结算
 */
public class OcContractSettlDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * contractSettlBlance is a String rather than a number, so nothing here parses or checks its
     * format.
     */
    private String contractSettlBlance;

    private String contractSettlOpno;

    /**
     * The money fields are BigDecimal, so they keep decimal amounts exact. Under equals, 10.5 and
     * 10.50 differ because their scales differ; compareTo returns 0 for them, so compare amounts
     * with compareTo.
     */
    private BigDecimal contractSettlPmoney;

    private BigDecimal contractSettlGmoney;

    private String contractSettlOpemo;

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public BigDecimal getContractSettlGmoney() {
        return contractSettlGmoney;
    }

    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
    }
}
