/*
 * A plain mutable holder, with no base class, no Serializable interface and no ColumnName labels.
 * It stores a member code and name, a price, a money amount, a code, two dates, a price value, a
 * rule type string, a data state string and two Boolean flags. It has no behaviour beyond
 * returning what its setters receive.
 */
package com.altelio.laser.controller.facade.at.domain;

import java.math.BigDecimal;
import java.util.Date;

public class AuctionGinfoBean {
	private String auctionGinfoMem;
	private String auctionGinfoMemname;
	private BigDecimal auctionGinfoPrice;
	/**
	 * Boxed Boolean, so it is null until set, and testing it directly in an if unboxes it and
	 * throws NullPointerException.
	 */
	private Boolean flag;
	private String auctionGinfoCode;
	private BigDecimal auctionGinfoMoney;
	private Date atAuctionEndDate;
	private Date atauctionDate;
	private BigDecimal atauctionprice;
	/**
	 * A String, the same type as AtAuctionruleDomain's auctionruleType, so the value copies across
	 * without conversion.
	 */
	private String auctionruleType;
	/**
	 * A String here but an Integer in AtCapitalBusinessDomain, so moving a data state between the
	 * two needs an explicit conversion.
	 */
	private String dataState;
	/**
	 * Also a boxed Boolean, so callers should treat null as a third state rather than as false.
	 */
	private Boolean endFlag;
	public Boolean getEndFlag() {
		return endFlag;
	}
	public void setEndFlag(Boolean endFlag) {
		this.endFlag = endFlag;
	}
	public String getDataState() {
		return dataState;
	}
	public void setDataState(String dataState) {
		this.dataState = dataState;
	}
	public String getAuctionruleType() {
		return auctionruleType;
	}
	public void setAuctionruleType(String auctionruleType) {
		this.auctionruleType = auctionruleType;
	}
	public BigDecimal getAtauctionprice() {
		return atauctionprice;
	}
	public void setAtauctionprice(BigDecimal atauctionprice) {
		this.atauctionprice = atauctionprice;
	}
	public String getAuctionGinfoMem() {
		return auctionGinfoMem;
	}
	public void setAuctionGinfoMem(String auctionGinfoMem) {
		this.auctionGinfoMem = auctionGinfoMem;
	}
	public String getAuctionGinfoMemname() {
		return auctionGinfoMemname;
	}
	public void setAuctionGinfoMemname(String auctionGinfoMemname) {
		this.auctionGinfoMemname = auctionGinfoMemname;
	}
	public BigDecimal getAuctionGinfoPrice() {
		return auctionGinfoPrice;
	}
	public void setAuctionGinfoPrice(BigDecimal auctionGinfoPrice) {
		this.auctionGinfoPrice = auctionGinfoPrice;
	}
	public Boolean getFlag() {
		return flag;
	}
	public void setFlag(Boolean flag) {
		this.flag = flag;
	}
	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}
	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}
	public BigDecimal getAuctionGinfoMoney() {
		return auctionGinfoMoney;
	}
	public void setAuctionGinfoMoney(BigDecimal auctionGinfoMoney) {
		this.auctionGinfoMoney = auctionGinfoMoney;
	}
	public Date getAtAuctionEndDate() {
		return atAuctionEndDate;
	}
	public void setAtAuctionEndDate(Date atAuctionEndDate) {
		this.atAuctionEndDate = atAuctionEndDate;
	}
	public Date getAtauctionDate() {
		return atauctionDate;
	}
	public void setAtauctionDate(Date atauctionDate) {
		this.atauctionDate = atauctionDate;
	}
	
}
