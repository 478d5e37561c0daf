/*
 * Holds one distribution goods-ratio user row in a single flat class. It extends BaseDomain
 * directly instead of a separate base type, so its Integer id, code and tenant code sit beside
 * creation time, modification time, memo and an integer data state. Every field is a plain mutable
 * value behind a getter and setter, with no checks and no derived values.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 分销商品比例用户
 */
public class ShShsettlRateconuReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer shsettlRateconuId;

	/** 代码 */
	@ColumnName("代码")
	private String shsettlRateconuCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 修改时间 */
	@ColumnName("修改时间")
	private Date gmtModified;

	/** 备注 */
	@ColumnName("备注")
	private String memo;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * The id is boxed, so it is null until set.
	 */
	public Integer getShsettlRateconuId() {
		return shsettlRateconuId;
	}

	public void setShsettlRateconuId(Integer shsettlRateconuId) {
		this.shsettlRateconuId = shsettlRateconuId;
	}

	public String getShsettlRateconuCode() {
		return shsettlRateconuCode;
	}

	public void setShsettlRateconuCode(String shsettlRateconuCode) {
		this.shsettlRateconuCode = shsettlRateconuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returns an Integer, so a row read without a state stays null; unboxing it to int without a
	 * check throws NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
