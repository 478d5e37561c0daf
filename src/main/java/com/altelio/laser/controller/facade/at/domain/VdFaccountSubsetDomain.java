/*
 * Holds one sub-account's balance snapshot: its account number and name, sub-account number, title
 * code, fund type, currency, balance and fund directions, amount, portion, price and tenant code.
 * Every instance field is private, with a plain getter and setter pair and no validation or
 * defaults. VdFaccountOuterSubsetDomain extends it and adds outer-account fields beside these.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class VdFaccountSubsetDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization id; changing it makes previously serialized instances of this class fail
	 * to deserialize, while the subclass keeps its own id.
	 */
	private static final long serialVersionUID = 1204974409648514904L;

	@ColumnName("账号")
    private String faccountNo;//账号

    @ColumnName("账户名")
    private String faccountName;//账户名

    @ColumnName("属性账号")
	private String faccountSubsetNo;//子账号

    @ColumnName("科目代码")
	private String faccountTitileCode;//科目代码

    @ColumnName("资金属性")
	private String fundType;//资金属性

    @ColumnName("币种")
	private String currencyCode;//币种

    /**
     * currencyDirection marks the side of the current balance and faccountDirection the side of
     * the fund movement, both as String codes, 1 for debit and 2 for credit; nothing here checks
     * that they agree.
     */
    @ColumnName("当前余额方向1:借2:贷")
	private String currencyDirection ;	//当前余额方向（借1，贷2）

    @ColumnName("1:借2:贷")
	private String faccountDirection;	//资金方向（借1贷2）

    /**
     * Amount, portion and price are stored independently as BigDecimal, with no scale set and no
     * recomputation, so if 10 portions at price 1.5 must match an amount of 15, the caller has to
     * keep them in step.
     */
    @ColumnName("金额")
	private BigDecimal faccountAmount;//金额

    @ColumnName("份额")
	private BigDecimal faccountPortion;//份额

    @ColumnName("单价")
	private BigDecimal  faccountPrice ;//单价

    /**
     * Tenant code held as a String, with no check or default here.
     */
    @ColumnName("租户ID")
	private String 	tenantCode;//租户

    /**
     * The accessors store and return field values unchanged, including null.
     */
    public String getFaccountNo() {
        return faccountNo;
    }

    public void setFaccountNo(String faccountNo) {
        this.faccountNo = faccountNo;
    }

    public String getFaccountSubsetNo() {
        return faccountSubsetNo;
    }

    public void setFaccountSubsetNo(String faccountSubsetNo) {
        this.faccountSubsetNo = faccountSubsetNo;
    }

    public String getFaccountTitileCode() {
        return faccountTitileCode;
    }

    public void setFaccountTitileCode(String faccountTitileCode) {
        this.faccountTitileCode = faccountTitileCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyDirection() {
        return currencyDirection;
    }

    public void setCurrencyDirection(String currencyDirection) {
        this.currencyDirection = currencyDirection;
    }

    public String getFaccountDirection() {
        return faccountDirection;
    }

    public void setFaccountDirection(String faccountDirection) {
        this.faccountDirection = faccountDirection;
    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public BigDecimal getFaccountPortion() {
        return faccountPortion;
    }

    public void setFaccountPortion(BigDecimal faccountPortion) {
        this.faccountPortion = faccountPortion;
    }

    public BigDecimal getFaccountPrice() {
        return faccountPrice;
    }

    public void setFaccountPrice(BigDecimal faccountPrice) {
        this.faccountPrice = faccountPrice;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * The name accessors come last although faccountName is declared second; their position has no
     * effect on behaviour.
     */
    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }
}
