/*
 * Holds one account's amount, type code, fund attribute and account number, plus a list of subset
 * records from the at.domain package. Unlike the other domain classes here, it neither extends
 * BaseDomain nor declares a serialVersionUID or ColumnName labels.
 */
package com.altelio.laser.controller.facade.vd.domain;

import com.altelio.laser.controller.facade.at.domain.VdFaccountOuterSubsetDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 虚拟账户信息
 */
public class VdFaccountInfo implements Serializable {

    /** 金额 */
    private BigDecimal faccountAmount;

    /** vd_faccount_outer表账户类型：101-个基本户；201-企业基本户；102-个人基本户冻结账户；202-企业基本户冻结账户；105-个人挂牌账户；205企业挂牌账户 */
    private String faccountType;

    /** 资金属性 */
    private String fundType;

    /** 账号 */
    private String faccountOuterNo;

    /**
     * faccountAmount is a BigDecimal, so compare amounts with compareTo. equals also checks scale,
     * so 1.0 and 1.00 are not equal.
     */
    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public String getFaccountType() {
        return faccountType;
    }

    public void setFaccountType(String faccountType) {
        this.faccountType = faccountType;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFaccountOuterNo() {
        return faccountOuterNo;
    }

    public void setFaccountOuterNo(String faccountOuterNo) {
        this.faccountOuterNo = faccountOuterNo;
    }

    /**
     * This field is declared after the accessors but is otherwise ordinary, and it is null until
     * setSubsetList is called.
     */
    private List<VdFaccountOuterSubsetDomain> subsetList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<VdFaccountOuterSubsetDomain> getSubsetList() {
        return subsetList;
    }

    public void setSubsetList(List<VdFaccountOuterSubsetDomain> subsetList) {
        this.subsetList = subsetList;
    }
}
