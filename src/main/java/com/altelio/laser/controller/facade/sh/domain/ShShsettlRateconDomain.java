/*
 * Holds one distribution goods-ratio condition on BaseDomain as an Integer id, a code, a tenant
 * code and an operation code, all mutable fields with no validation. ShShsettlRateconReDomain
 * extends it with audit columns.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分销商品比例
 */
public class ShShsettlRateconDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer shsettlRateconId;

	/** 代码 */
	@ColumnName("代码")
	private String shsettlRateconCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 操作代码 */
	@ColumnName("操作代码")
	private String shsettlRateconOpcode;

	public Integer getShsettlRateconId() {
		return shsettlRateconId;
	}

	public void setShsettlRateconId(Integer shsettlRateconId) {
		this.shsettlRateconId = shsettlRateconId;
	}

	public String getShsettlRateconCode() {
		return shsettlRateconCode;
	}

	public void setShsettlRateconCode(String shsettlRateconCode) {
		this.shsettlRateconCode = shsettlRateconCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The operation code sits beside shsettlRateconCode but is a separate value. Nothing here
	 * derives one from the other or restricts which strings are allowed.
	 */
	public String getShsettlRateconOpcode() {
		return shsettlRateconOpcode;
	}

	public void setShsettlRateconOpcode(String shsettlRateconOpcode) {
		this.shsettlRateconOpcode = shsettlRateconOpcode;
	}
}
