/*
 * Holds the id, code and tenant code of a regular-purchase list on top of BaseDomain, with a
 * getter and setter for each. OcRegularReDomain extends it with audit fields.
 */
package com.altelio.laser.controller.facade.regular.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 常购清单
 */
public class OcRegularDomain extends BaseDomain implements Serializable {

	/**
	 * Set to 1; Java serialization compares this value, so changing it rejects instances
	 * serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer regularId;

	/** 代码 */
	@ColumnName("代码")
	private String regularCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getRegularId() {
		return regularId;
	}

	/**
	 * The id is a boxed Integer, so it can stay null on an object that has not yet been assigned
	 * one.
	 */
	public void setRegularId(Integer regularId) {
		this.regularId = regularId;
	}

	public String getRegularCode() {
		return regularCode;
	}

	public void setRegularCode(String regularCode) {
		this.regularCode = regularCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
