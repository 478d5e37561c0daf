/*
 * Holds a parameter record with an Integer key, a string code and a tenant code, using plain
 * accessors and no checks. It is a mutable Serializable bean, and unset fields read as null.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分销参数
 */
public class ShShparamDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed version ID; changing it stops Java from deserializing instances written with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer shparamId;

	/** 代码 */
	@ColumnName("代码")
	private String shparamCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getShparamId() {
		return shparamId;
	}

	public void setShparamId(Integer shparamId) {
		this.shparamId = shparamId;
	}

	public String getShparamCode() {
		return shparamCode;
	}

	public void setShparamCode(String shparamCode) {
		this.shparamCode = shparamCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
