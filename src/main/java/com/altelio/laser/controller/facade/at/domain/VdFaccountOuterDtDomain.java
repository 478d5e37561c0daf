/*
 * Holds one detail row of an outer account's transaction: its ids and sequence numbers, the
 * accounting date and time, voucher references, and the order's direction, amount, portion and
 * price. It also holds the balance direction, amount, portion and price before and after the
 * transaction, plus linked clearing, payment, product and business order references. Every
 * instance field is private and reached only through a plain getter and setter pair, with no
 * validation, defaults or derived values, so any consistency between fields is up to whoever fills
 * the bean. Most fields carry a @ColumnName label in Chinese; the record id, account name,
 * transaction time and memo do not.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class VdFaccountOuterDtDomain extends BaseDomain implements Serializable{


	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * of this class fail to deserialize.
	 */
	private static final long serialVersionUID = -1814095430065680927L;
	
	private Integer faccountOuterDtId;//账户外部ID
	@ColumnName("流水号")
	private String faccountOuterDtSqeno;//账户外部明细流水号
	/**
	 * Sequence number of the original detail row, kept as a separate String from
	 * faccountOuterDtSqeno; nothing here links or checks the two.
	 */
	@ColumnName("原始流水号")
	private String faccountOuterDtOsqeno;//原始账户外部明细流水号
	/**
	 * Accounting date held as a String, so no date format is checked here, unlike txnTime, which
	 * is a java.util.Date.
	 */
	@ColumnName("会计日")
	private String faccountingDate; //会计日期
	@ColumnName("账号")
	private String faccountOuterNo;//账号
    private String faccountOuterName;//户名
	@ColumnName("科目代码")
	private String faccountTitileCode;//科目代码
	/**
	 * Date is mutable, and the setter stores and the getter returns the same reference, so a
	 * caller that later changes that Date object also changes this bean's value.
	 */
	private Date txnTime;//交易日期
	@ColumnName("关联号")
	private String contextVoucherNo;//源头关系凭证号
	private String paymentOrderMemo;//备注
	@ColumnName("凭证号")
	private String voucherNo;//本地凭证号
	/**
	 * Stored as a free String; the label lists the codes 0 normal, 1 red-ink, 2 blue-ink and 9
	 * reversal, but the setter accepts any value, including null.
	 */
	@ColumnName("0:正常1:红字2:蓝字9:抹帐")
	private String txnType;//交易类型:交易类型为正常、红字
	@ColumnName("摘要")
	private String txnDscpt;//摘要
	@ColumnName("币种")
	private String currencyCode;//币种
	@ColumnName("资金属性")
	private String fundType;//资金属性
	/**
	 * Direction as a String code, 1 for debit and 2 for credit per the field comment; nothing here
	 * checks it against the before and after balance directions.
	 */
	@ColumnName("借贷")
	private String orderDc;//资金方向（借1贷2）
	/**
	 * Amount, portion and price are independent BigDecimal values with no scale or rounding
	 * applied and no recomputation, so a portion of 10 at price 1.5 does not force an amount of
	 * 15.
	 */
	@ColumnName("金额")
	private BigDecimal orderAmount;//金额
	@ColumnName("份额")
	private BigDecimal orderPortion;//份额
	@ColumnName("单价")
	private BigDecimal orderPrice;//单价
	/**
	 * The before group (direction, amount, portion, price) and the after group starting at
	 * currencyAfdirection describe the balance around this row; each is set separately, and
	 * nothing here derives the after values from the before values and the order amount.
	 */
	@ColumnName("交易前当前余额方向1:借2:贷")
	private String currencyBfdirection;//交易前币种方向（借1，贷2）
	@ColumnName("交易前金额")
	private BigDecimal faccountBfamount;//交易前金额（余额）
	@ColumnName("交易前份额")
	private BigDecimal faccountBfportion;//交易前份额（余额）
	@ColumnName("交易前单价")
	private BigDecimal faccountBfprice;//交易前单价
	@ColumnName("交易后当前余额方向1:借2:贷")
	private String currencyAfdirection;//交易后币种方向（借1，贷2）
	@ColumnName("交易后金额")
	private BigDecimal faccountAfamount;//交易后金额（余额）
	@ColumnName("交易后份额")
	private BigDecimal faccountAfportion;//交易后份额（余额）
	@ColumnName("交易后单价")
	private BigDecimal faccountAfprice;//交易后单价
	/**
	 * This and the following sequence, product, session and order fields are plain String
	 * references that tie the row to clearing, payment and business orders; none are cross-checked
	 * here.
	 */
	@ColumnName("清算指令流水")
	private String clearOrderSeqno;//清算指令流水（交易流水）
	@ColumnName("支付指令流水")
	private String paymentOrderSeqno;//支付指令流水
	@ColumnName("支付产品编码")
	private String dicPaypdCode;//支付产品编码
	@ColumnName("交易产品编码")
	private String ptradpdeCode;//交易产品编码
	@ColumnName("场次ID")
	private String protEtcDefSeqno;//场次ID
	@ColumnName("业务订单号")
	private String businessOrderno;//业务订单号（支付订单号）
	@ColumnName("业务类型")
	private String businessType;//业务类型
	/**
	 * Per its label, in a batch order payment this holds the specific order number, while
	 * businessOrderno holds the payment order number.
	 */
	@ColumnName("业务号（订单批量支付时这个是具体订单号）")
	private String businessOrder;//订单号（具体订单号）
	@ColumnName("套号")
	private String clearOrderSuitno;//交易订单号（交易套号）
	/**
	 * Tenant code held as a String; the bean itself does no tenant filtering.
	 */
	@ColumnName("租户ID")
	private String tenantCode;//租户

	/**
	 * The accessors below are plain field reads and writes with no null checks or copying, so null
	 * is stored and returned as is.
	 */
	public Integer getFaccountOuterDtId() {
		return faccountOuterDtId;
	}
	public void setFaccountOuterDtId(Integer faccountOuterDtId) {
		this.faccountOuterDtId = faccountOuterDtId;
	}
	public String getFaccountOuterDtSqeno() {
		return faccountOuterDtSqeno;
	}
	public void setFaccountOuterDtSqeno(String faccountOuterDtSqeno) {
		this.faccountOuterDtSqeno = faccountOuterDtSqeno;
	}
	public String getFaccountOuterDtOsqeno() {
		return faccountOuterDtOsqeno;
	}
	public void setFaccountOuterDtOsqeno(String faccountOuterDtOsqeno) {
		this.faccountOuterDtOsqeno = faccountOuterDtOsqeno;
	}
	public String getFaccountingDate() {
		return faccountingDate;
	}
	public void setFaccountingDate(String faccountingDate) {
		this.faccountingDate = faccountingDate;
	}
	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}
	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}
	public String getFaccountOuterName() {
		return faccountOuterName;
	}
	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName;
	}
	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}
	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}
	public Date getTxnTime() {
		return txnTime;
	}
	public void setTxnTime(Date txnTime) {
		this.txnTime = txnTime;
	}
	public String getContextVoucherNo() {
		return contextVoucherNo;
	}
	public void setContextVoucherNo(String contextVoucherNo) {
		this.contextVoucherNo = contextVoucherNo;
	}
	public String getPaymentOrderMemo() {
		return paymentOrderMemo;
	}
	public void setPaymentOrderMemo(String paymentOrderMemo) {
		this.paymentOrderMemo = paymentOrderMemo;
	}
	public String getVoucherNo() {
		return voucherNo;
	}
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}
	public String getTxnType() {
		return txnType;
	}
	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}
	public String getTxnDscpt() {
		return txnDscpt;
	}
	public void setTxnDscpt(String txnDscpt) {
		this.txnDscpt = txnDscpt;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getFundType() {
		return fundType;
	}
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	public String getOrderDc() {
		return orderDc;
	}
	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
	}
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
	public BigDecimal getOrderPortion() {
		return orderPortion;
	}
	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}
	public BigDecimal getOrderPrice() {
		return orderPrice;
	}
	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}
	public String getCurrencyBfdirection() {
		return currencyBfdirection;
	}
	public void setCurrencyBfdirection(String currencyBfdirection) {
		this.currencyBfdirection = currencyBfdirection;
	}
	public BigDecimal getFaccountBfamount() {
		return faccountBfamount;
	}
	public void setFaccountBfamount(BigDecimal faccountBfamount) {
		this.faccountBfamount = faccountBfamount;
	}
	public BigDecimal getFaccountBfportion() {
		return faccountBfportion;
	}
	public void setFaccountBfportion(BigDecimal faccountBfportion) {
		this.faccountBfportion = faccountBfportion;
	}
	public BigDecimal getFaccountBfprice() {
		return faccountBfprice;
	}
	public void setFaccountBfprice(BigDecimal faccountBfprice) {
		this.faccountBfprice = faccountBfprice;
	}
	public String getCurrencyAfdirection() {
		return currencyAfdirection;
	}
	public void setCurrencyAfdirection(String currencyAfdirection) {
		this.currencyAfdirection = currencyAfdirection;
	}
	public BigDecimal getFaccountAfamount() {
		return faccountAfamount;
	}
	public void setFaccountAfamount(BigDecimal faccountAfamount) {
		this.faccountAfamount = faccountAfamount;
	}
	public BigDecimal getFaccountAfportion() {
		return faccountAfportion;
	}
	public void setFaccountAfportion(BigDecimal faccountAfportion) {
		this.faccountAfportion = faccountAfportion;
	}
	public BigDecimal getFaccountAfprice() {
		return faccountAfprice;
	}
	public void setFaccountAfprice(BigDecimal faccountAfprice) {
		this.faccountAfprice = faccountAfprice;
	}
	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}
	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}
	public String getPaymentOrderSeqno() {
		return paymentOrderSeqno;
	}
	public void setPaymentOrderSeqno(String paymentOrderSeqno) {
		this.paymentOrderSeqno = paymentOrderSeqno;
	}
	public String getDicPaypdCode() {
		return dicPaypdCode;
	}
	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
	}
	public String getPtradpdeCode() {
		return ptradpdeCode;
	}
	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}
	public String getProtEtcDefSeqno() {
		return protEtcDefSeqno;
	}
	public void setProtEtcDefSeqno(String protEtcDefSeqno) {
		this.protEtcDefSeqno = protEtcDefSeqno;
	}
	public String getBusinessOrderno() {
		return businessOrderno;
	}
	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getBusinessOrder() {
		return businessOrder;
	}
	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}
	public String getClearOrderSuitno() {
		return clearOrderSuitno;
	}
	public void setClearOrderSuitno(String clearOrderSuitno) {
		this.clearOrderSuitno = clearOrderSuitno;
	}
	/**
	 * The tenant code pair closes the accessors; each instance field declared above has exactly
	 * one getter and one setter here.
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
