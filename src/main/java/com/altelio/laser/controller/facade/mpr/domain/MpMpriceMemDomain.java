/*
 * Holds one member entry attached to a user price setting: its own key and code, tenant, the
 * parent setting's code, and a term, type, value and display name for the value. All fields are
 * plain strings except the Integer key, each behind a getter and setter with no validation. The
 * entry links to its parent only through the mpriceCode string, which nothing here checks against
 * an existing setting.
 */
package com.altelio.laser.controller.facade.mpr.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户价格设置会员
 */
public class MpMpriceMemDomain extends BaseDomain implements Serializable {

	/**
	 * The explicit serial version keeps serialized forms stable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mpriceMemId;

	/** 代码 */
	@ColumnName("代码")
	private String mpriceMemCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 用户价格设置代码 */
	@ColumnName("用户价格设置代码")
	private String mpriceCode;

	/** 会员条件 */
	@ColumnName("会员条件")
	private String mpriceMemTerm;

	/** 会员类型 */
	@ColumnName("会员类型")
	private String mpriceMemType;

	/** 会员值 */
	@ColumnName("会员值")
	private String mpriceMemValue;

	/** 会员值名称 */
	@ColumnName("会员值名称")
	private String mpriceMemValuen;

	public Integer getMpriceMemId() {
		return mpriceMemId;
	}

	public void setMpriceMemId(Integer mpriceMemId) {
		this.mpriceMemId = mpriceMemId;
	}

	public String getMpriceMemCode() {
		return mpriceMemCode;
	}

	public void setMpriceMemCode(String mpriceMemCode) {
		this.mpriceMemCode = mpriceMemCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMpriceMemTerm() {
		return mpriceMemTerm;
	}

	public void setMpriceMemTerm(String mpriceMemTerm) {
		this.mpriceMemTerm = mpriceMemTerm;
	}

	public String getMpriceMemType() {
		return mpriceMemType;
	}

	public void setMpriceMemType(String mpriceMemType) {
		this.mpriceMemType = mpriceMemType;
	}

	public String getMpriceMemValue() {
		return mpriceMemValue;
	}

	public void setMpriceMemValue(String mpriceMemValue) {
		this.mpriceMemValue = mpriceMemValue;
	}

	/**
	 * The value and its display name are stored separately, so updating the value leaves the name
	 * stale unless both setters are called.
	 */
	public String getMpriceMemValuen() {
		return mpriceMemValuen;
	}

	public void setMpriceMemValuen(String mpriceMemValuen) {
		this.mpriceMemValuen = mpriceMemValuen;
	}

	/**
	 * This parent-setting code is the only link back to MpMpriceDomain; it shares that class's
	 * field name and type, but no reference or check ties the two together.
	 */
	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}
}
