/*
 * Carries settlement data for a contract: a balance, an operation memo, an operation number, a
 * paid amount and a settlement type. Accessors are plain, and no field carries a @ColumnName
 * caption.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单结算
 */
public class OcContractSettlDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** contractSettlBlance */
    private String contractSettlBlance;

    /** contractSettlOpemo */
    private String contractSettlOpemo;

    /** contractSettlOpno */
    private String contractSettlOpno;

    /** contractSettlPmoney */
    private BigDecimal contractSettlPmoney;

    /** contractSettlType */
    private String contractSettlType;

    /**
     * The balance is stored as a String, not a number, so any arithmetic needs parsing first. That
     * parsing fails on non-numeric text.
     */
    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    /**
     * The paid amount is the only BigDecimal field; it starts null and is not checked against the
     * balance.
     */
    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    /**
     * The type is free text, and no set of allowed values is enforced here.
     */
    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }
}
