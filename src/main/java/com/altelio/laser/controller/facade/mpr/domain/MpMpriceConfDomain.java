/*
 * A mutable, Serializable BaseDomain bean for one price configuration row. It holds an id, a code,
 * a tenant code and a parent mpriceCode, four BigDecimal amounts (market price, price and a
 * default for each), and three strings plus a display name for the configured value. Every field
 * has a plain getter and setter. Nothing ties a price to its default or checks sign or scale, so
 * each amount can be set, or left null, on its own.
 */
package com.altelio.laser.controller.facade.mpr.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户价格设置配置
 */
public class MpMpriceConfDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so that compatible changes keep earlier serialized forms readable.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mpriceConfId;

	/** 代码 */
	@ColumnName("代码")
	private String mpriceConfCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 用户价格设置代码 */
	@ColumnName("用户价格设置代码")
	private String mpriceCode;

	/** 市场价 */
	@ColumnName("市场价")
	private BigDecimal mpriceConfMprice;

	/** 默认市场价 */
	@ColumnName("默认市场价")
	private BigDecimal mpriceConfMpricedef;

	/** 价格 */
	@ColumnName("价格")
	private BigDecimal mpriceConfPrice;

	/** 默认价格 */
	@ColumnName("默认价格")
	private BigDecimal mpriceConfPricedef;

	/** 配置条件 */
	@ColumnName("配置条件")
	private String mpriceConfTerm;

	/** 配置类型 */
	@ColumnName("配置类型")
	private String mpriceConfType;

	/** 配置值 */
	@ColumnName("配置值")
	private String mpriceConfValue;

	/** 配置值名称 */
	@ColumnName("配置值名称")
	private String mpriceConfValuen;

	public Integer getMpriceConfId() {
		return mpriceConfId;
	}

	/**
	 * Any Integer, null included, is stored without a check.
	 */
	public void setMpriceConfId(Integer mpriceConfId) {
		this.mpriceConfId = mpriceConfId;
	}

	public String getMpriceConfCode() {
		return mpriceConfCode;
	}

	public void setMpriceConfCode(String mpriceConfCode) {
		this.mpriceConfCode = mpriceConfCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored BigDecimal itself; since BigDecimal is immutable, a caller cannot alter
	 * this bean through the returned value.
	 */
	public BigDecimal getMpriceConfMprice() {
		return mpriceConfMprice;
	}

	/**
	 * No sign, scale or rounding is applied, so 10.5 and 10.50 are both kept as given and differ
	 * under BigDecimal.equals although compareTo treats them as equal.
	 */
	public void setMpriceConfMprice(BigDecimal mpriceConfMprice) {
		this.mpriceConfMprice = mpriceConfMprice;
	}

	public BigDecimal getMpriceConfMpricedef() {
		return mpriceConfMpricedef;
	}

	/**
	 * Setting the default market price leaves mpriceConfMprice untouched; the two values are
	 * independent.
	 */
	public void setMpriceConfMpricedef(BigDecimal mpriceConfMpricedef) {
		this.mpriceConfMpricedef = mpriceConfMpricedef;
	}

	public BigDecimal getMpriceConfPrice() {
		return mpriceConfPrice;
	}

	/**
	 * Stored exactly as passed, so any rounding must happen before this call.
	 */
	public void setMpriceConfPrice(BigDecimal mpriceConfPrice) {
		this.mpriceConfPrice = mpriceConfPrice;
	}

	public BigDecimal getMpriceConfPricedef() {
		return mpriceConfPricedef;
	}

	/**
	 * Independent of mpriceConfPrice; a null default does not fall back to the price.
	 */
	public void setMpriceConfPricedef(BigDecimal mpriceConfPricedef) {
		this.mpriceConfPricedef = mpriceConfPricedef;
	}

	public String getMpriceConfTerm() {
		return mpriceConfTerm;
	}

	/**
	 * A free string with no format check.
	 */
	public void setMpriceConfTerm(String mpriceConfTerm) {
		this.mpriceConfTerm = mpriceConfTerm;
	}

	public String getMpriceConfType() {
		return mpriceConfType;
	}

	/**
	 * Any string, including empty or null, is accepted.
	 */
	public void setMpriceConfType(String mpriceConfType) {
		this.mpriceConfType = mpriceConfType;
	}

	public String getMpriceConfValue() {
		return mpriceConfValue;
	}

	/**
	 * The value is kept as a string, even when it holds a number.
	 */
	public void setMpriceConfValue(String mpriceConfValue) {
		this.mpriceConfValue = mpriceConfValue;
	}

	public String getMpriceConfValuen() {
		return mpriceConfValuen;
	}

	/**
	 * The name is set separately from mpriceConfValue; changing one does not update the other.
	 */
	public void setMpriceConfValuen(String mpriceConfValuen) {
		this.mpriceConfValuen = mpriceConfValuen;
	}

	/**
	 * Accessors for mpriceCode come last although the field is declared fourth; the order has no
	 * effect on behaviour or serialization.
	 */
	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}
}
