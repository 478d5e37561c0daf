/*
 * Carries one user price setting: key, code, tenant and member codes, four BigDecimal amounts, a
 * property string, type, sync flag, version and three operation codes. It also aggregates child
 * records in three lists (configuration, member and stair entries) and a map from string keys to
 * stair lists. Every field except the serial version is a plain private member behind a getter and
 * setter. Nothing is validated, defaulted or copied, so each collection or amount stays null until
 * a setter assigns it, and each getter returns the exact reference that was stored.
 */
package com.altelio.laser.controller.facade.mpr.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 用户价格设置
 */
public class MpMpriceDomain extends BaseDomain implements Serializable {

	/**
	 * The explicit serial version stops the computed default from changing when the class is
	 * recompiled, as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mpriceId;

	/** 代码 */
	@ColumnName("代码")
	private String mpriceCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String memberCode;

	/** 会员名称 */
	@ColumnName("会员名称")
	private String memberName;

	/** 价格配置列表 */
	@ColumnName("价格配置列表")
	private List<MpMpriceConfDomain> mpMpriceConfDomainList;

	/** 价格会员列表 */
	@ColumnName("价格会员列表")
	private List<MpMpriceMemDomain> mpMpriceMemDomainList;

	/** 价格阶梯列表 */
	@ColumnName("价格阶梯列表")
	private List<MpMpriceStairDomain> mpMpriceStairDomainList;

	/** 市场价 */
	@ColumnName("市场价")
	private BigDecimal mpriceMprice;

	/** 默认市场价 */
	@ColumnName("默认市场价")
	private BigDecimal mpriceMpricedef;

	/** 价格 */
	@ColumnName("价格")
	private BigDecimal mpricePrice;

	/** 默认价格 */
	@ColumnName("默认价格")
	private BigDecimal mpricePricedef;

	/** 属性 */
	@ColumnName("属性")
	private String mpricePro;

	/** 阶梯价格映射 */
	@ColumnName("阶梯价格映射")
	private Map<String, List<MpMpriceStairDomain>> mpriceStairDomainListMap;

	/** 同步 */
	@ColumnName("同步")
	private String mpriceSync;

	/** 类型 */
	@ColumnName("类型")
	private String mpriceType;

	/** 版本 */
	@ColumnName("版本")
	private Integer mpriceVer;

	/** 操作代码2 */
	@ColumnName("操作代码2")
	private String mpriceOpcode2;

	/** 操作代码 */
	@ColumnName("操作代码")
	private String mpriceOpcode;

	/** 操作代码1 */
	@ColumnName("操作代码1")
	private String mpriceOpcode1;

	/**
	 * The key is a boxed Integer, so it reads null until assigned; unboxing it to int before then
	 * throws NullPointerException.
	 */
	public Integer getMpriceId() {
		return mpriceId;
	}

	public void setMpriceId(Integer mpriceId) {
		this.mpriceId = mpriceId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this record's contents.
	 */
	public List<MpMpriceConfDomain> getMpMpriceConfDomainList() {
		return mpMpriceConfDomainList;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list show
	 * through this object; passing null clears it.
	 */
	public void setMpMpriceConfDomainList(List<MpMpriceConfDomain> mpMpriceConfDomainList) {
		this.mpMpriceConfDomainList = mpMpriceConfDomainList;
	}

	/**
	 * Like the configuration list, the member list is returned as stored, so edits made through it
	 * affect this record.
	 */
	public List<MpMpriceMemDomain> getMpMpriceMemDomainList() {
		return mpMpriceMemDomainList;
	}

	public void setMpMpriceMemDomainList(List<MpMpriceMemDomain> mpMpriceMemDomainList) {
		this.mpMpriceMemDomainList = mpMpriceMemDomainList;
	}

	/**
	 * This flat stair list and the keyed map of stair lists are separate fields; filling one never
	 * fills or syncs the other.
	 */
	public List<MpMpriceStairDomain> getMpMpriceStairDomainList() {
		return mpMpriceStairDomainList;
	}

	public void setMpMpriceStairDomainList(List<MpMpriceStairDomain> mpMpriceStairDomainList) {
		this.mpMpriceStairDomainList = mpMpriceStairDomainList;
	}

	/**
	 * Amounts are kept exactly as set, with no scale, rounding or null check. Compare them with
	 * compareTo, because BigDecimal.equals also compares scale and treats 5.0 and 5.00 as
	 * different.
	 */
	public BigDecimal getMpriceMprice() {
		return mpriceMprice;
	}

	public void setMpriceMprice(BigDecimal mpriceMprice) {
		this.mpriceMprice = mpriceMprice;
	}

	/**
	 * The default market price lives apart from the current market price; setting either one
	 * leaves the other untouched.
	 */
	public BigDecimal getMpriceMpricedef() {
		return mpriceMpricedef;
	}

	public void setMpriceMpricedef(BigDecimal mpriceMpricedef) {
		this.mpriceMpricedef = mpriceMpricedef;
	}

	public BigDecimal getMpricePrice() {
		return mpricePrice;
	}

	public void setMpricePrice(BigDecimal mpricePrice) {
		this.mpricePrice = mpricePrice;
	}

	/**
	 * The default price is independent of mpricePrice in the same way; nothing here falls back
	 * from one to the other when a value is null.
	 */
	public BigDecimal getMpricePricedef() {
		return mpricePricedef;
	}

	public void setMpricePricedef(BigDecimal mpricePricedef) {
		this.mpricePricedef = mpricePricedef;
	}

	public String getMpricePro() {
		return mpricePro;
	}

	public void setMpricePro(String mpricePro) {
		this.mpricePro = mpricePro;
	}

	/**
	 * Returns the map as stored, so putting or removing keys through it changes this record
	 * directly.
	 */
	public Map<String, List<MpMpriceStairDomain>> getMpriceStairDomainListMap() {
		return mpriceStairDomainListMap;
	}

	public void setMpriceStairDomainListMap(Map<String, List<MpMpriceStairDomain>> mpriceStairDomainListMap) {
		this.mpriceStairDomainListMap = mpriceStairDomainListMap;
	}

	public String getMpriceSync() {
		return mpriceSync;
	}

	public void setMpriceSync(String mpriceSync) {
		this.mpriceSync = mpriceSync;
	}

	public String getMpriceType() {
		return mpriceType;
	}

	public void setMpriceType(String mpriceType) {
		this.mpriceType = mpriceType;
	}

	/**
	 * The version is a boxed Integer with no increment logic here, so it only changes when a
	 * caller sets it.
	 */
	public Integer getMpriceVer() {
		return mpriceVer;
	}

	public void setMpriceVer(Integer mpriceVer) {
		this.mpriceVer = mpriceVer;
	}

	/**
	 * The three operation-code fields are unrelated strings; setting one does not affect the other
	 * two.
	 */
	public String getMpriceOpcode2() {
		return mpriceOpcode2;
	}

	public void setMpriceOpcode2(String mpriceOpcode2) {
		this.mpriceOpcode2 = mpriceOpcode2;
	}

	public String getMpriceOpcode() {
		return mpriceOpcode;
	}

	public void setMpriceOpcode(String mpriceOpcode) {
		this.mpriceOpcode = mpriceOpcode;
	}

	public String getMpriceOpcode1() {
		return mpriceOpcode1;
	}

	public void setMpriceOpcode1(String mpriceOpcode1) {
		this.mpriceOpcode1 = mpriceOpcode1;
	}
}
