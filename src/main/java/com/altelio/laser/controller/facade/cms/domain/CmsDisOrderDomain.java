/*
 * Holds one money record as a serializable bean with getter and setter pairs and no logic. Its
 * fields are amount, display note, trade type and its name, date, user pin, account type and two
 * order identifiers. Every field is an object type that starts as null until set, so callers must
 * handle unset values.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class CmsDisOrderDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed stream version stops Java serialization from deriving one from the class shape;
	 * getSerialVersionUID returns it.
	 */
	private static final long serialVersionUID = 712683640825394428L;
	/**
	 * BigDecimal keeps the amount as an exact decimal; no scale or rounding is applied here.
	 */
	private BigDecimal amount;// 余额
	private String notePub;// 流水显示说明
	private String tradeTypeName;// 交易类型(名称)
	/**
	 * The date is kept as a String, so there is no parsing or format check and it holds whatever
	 * the setter received.
	 */
	private String createdDate; // 日期
	private String pin; // 用户
	/**
	 * tradeNo is a Long while jdOrderId is a String; this class never keeps the two in step.
	 */
	private Long tradeNo; // 订单号
	private Integer accountType;// 用户余额类型
	private Long tradeType;// 余额类型
	private String jdOrderId;// 订单号
	
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public String getNotePub() {
		return notePub;
	}
	public void setNotePub(String notePub) {
		this.notePub = notePub;
	}
	public String getTradeTypeName() {
		return tradeTypeName;
	}
	public void setTradeTypeName(String tradeTypeName) {
		this.tradeTypeName = tradeTypeName;
	}
	public String getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public String getPin() {
		return pin;
	}
	public void setPin(String pin) {
		this.pin = pin;
	}
	public Long getTradeNo() {
		return tradeNo;
	}
	public void setTradeNo(Long tradeNo) {
		this.tradeNo = tradeNo;
	}
	public Integer getAccountType() {
		return accountType;
	}
	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}
	public Long getTradeType() {
		return tradeType;
	}
	public void setTradeType(Long tradeType) {
		this.tradeType = tradeType;
	}
	public String getJdOrderId() {
		return jdOrderId;
	}
	public void setJdOrderId(String jdOrderId) {
		this.jdOrderId = jdOrderId;
	}
	
	
}
