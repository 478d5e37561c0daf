/*
 * Holds an id, a code and a tenant code on top of BaseDomain. WaWaiteruserScServiceRepository
 * takes it for save and update, and WaWaiteruserScReDomain extends it.
 */
package com.altelio.laser.controller.facade.wa.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 服务人员范围
 */
public class WaWaiteruserScDomain extends BaseDomain implements Serializable {

	/**
	 * Set to 1L, so serialized data written under another value fails to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer waiteruserScId;

	/** 代码 */
	@ColumnName("代码")
	private String waiteruserScCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * An Integer, so an unset id is null rather than 0.
	 */
	public Integer getWaiteruserScId() {
		return waiteruserScId;
	}

	public void setWaiteruserScId(Integer waiteruserScId) {
		this.waiteruserScId = waiteruserScId;
	}

	public String getWaiteruserScCode() {
		return waiteruserScCode;
	}

	public void setWaiteruserScCode(String waiteruserScCode) {
		this.waiteruserScCode = waiteruserScCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
