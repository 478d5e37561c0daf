/*
 * Holds one price stair: its key, code and tenant, a start and end bound, and a market price and
 * price for that band. Every value is a plain field behind a getter and setter. Nothing here
 * orders the bounds, checks for overlap between stairs, or picks a stair for a quantity; that is
 * left to whatever consumes the records.
 */
package com.altelio.laser.controller.facade.mpr.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户价格阶梯
 */
public class MpMpriceStairDomain extends BaseDomain implements Serializable {

	/**
	 * The explicit serial version keeps serialized forms stable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mpriceStairId;

	/** 代码 */
	@ColumnName("代码")
	private String mpriceStairCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 阶梯结束 */
	@ColumnName("阶梯结束")
	private BigDecimal mpriceStairEnd;

	/** 阶梯市场价 */
	@ColumnName("阶梯市场价")
	private BigDecimal mpriceStairMprice;

	/** 阶梯价格 */
	@ColumnName("阶梯价格")
	private BigDecimal mpriceStairPrice;

	/** 阶梯开始 */
	@ColumnName("阶梯开始")
	private BigDecimal mpriceStairStart;

	public Integer getMpriceStairId() {
		return mpriceStairId;
	}

	public void setMpriceStairId(Integer mpriceStairId) {
		this.mpriceStairId = mpriceStairId;
	}

	public String getMpriceStairCode() {
		return mpriceStairCode;
	}

	public void setMpriceStairCode(String mpriceStairCode) {
		this.mpriceStairCode = mpriceStairCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Nothing here requires end to be at least start, or fixes whether either bound is inclusive.
	 * A stair with start 10 and end 5 is stored as given.
	 */
	public BigDecimal getMpriceStairEnd() {
		return mpriceStairEnd;
	}

	public void setMpriceStairEnd(BigDecimal mpriceStairEnd) {
		this.mpriceStairEnd = mpriceStairEnd;
	}

	/**
	 * The stair's market price and price are kept separately, with no scale or rounding applied,
	 * and neither falls back to the other when null.
	 */
	public BigDecimal getMpriceStairMprice() {
		return mpriceStairMprice;
	}

	public void setMpriceStairMprice(BigDecimal mpriceStairMprice) {
		this.mpriceStairMprice = mpriceStairMprice;
	}

	public BigDecimal getMpriceStairPrice() {
		return mpriceStairPrice;
	}

	public void setMpriceStairPrice(BigDecimal mpriceStairPrice) {
		this.mpriceStairPrice = mpriceStairPrice;
	}

	/**
	 * A null start is accepted, and no default lower bound is filled in.
	 */
	public BigDecimal getMpriceStairStart() {
		return mpriceStairStart;
	}

	public void setMpriceStairStart(BigDecimal mpriceStairStart) {
		this.mpriceStairStart = mpriceStairStart;
	}
}
