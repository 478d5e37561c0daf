/*
 * Holds one distribution setting condition as three mutable fields on BaseDomain: an Integer id, a
 * code and a tenant code. Nothing here validates or links them, and ShShsettlConReDomain extends
 * this class with audit columns.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分销设置条件
 */
public class ShShsettlConDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer shsettlConId;

	/** 代码 */
	@ColumnName("代码")
	private String shsettlConCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * The id is boxed, so one that was never set reads as null, not 0.
	 */
	public Integer getShsettlConId() {
		return shsettlConId;
	}

	public void setShsettlConId(Integer shsettlConId) {
		this.shsettlConId = shsettlConId;
	}

	public String getShsettlConCode() {
		return shsettlConCode;
	}

	public void setShsettlConCode(String shsettlConCode) {
		this.shsettlConCode = shsettlConCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
