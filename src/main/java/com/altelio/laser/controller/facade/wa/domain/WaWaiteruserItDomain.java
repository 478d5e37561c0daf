/*
 * Holds one record's id, code and tenant code, a waiteruserCode and a sort value, on top of
 * BaseDomain. WaWaiteruserItServiceRepository takes it for save and update, and
 * WaWaiteruserItReDomain extends it for reads.
 */
package com.altelio.laser.controller.facade.wa.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 服务人员排期
 */
public class WaWaiteruserItDomain extends BaseDomain implements Serializable {

	/**
	 * Set to 1L, and serialized data written under another value is rejected on reading.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer waiteruserItId;

	/** 代码 */
	@ColumnName("代码")
	private String waiteruserItCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 服务人员代码 */
	@ColumnName("服务人员代码")
	private String waiteruserCode;

	/** 排序 */
	@ColumnName("排序")
	private String waiteruserItSort;

	public Integer getWaiteruserItId() {
		return waiteruserItId;
	}

	public void setWaiteruserItId(Integer waiteruserItId) {
		this.waiteruserItId = waiteruserItId;
	}

	public String getWaiteruserItCode() {
		return waiteruserItCode;
	}

	public void setWaiteruserItCode(String waiteruserItCode) {
		this.waiteruserItCode = waiteruserItCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWaiteruserCode() {
		return waiteruserCode;
	}

	public void setWaiteruserCode(String waiteruserCode) {
		this.waiteruserCode = waiteruserCode;
	}

	/**
	 * Typed as String, not a number, so if the values are compared as text, "10" comes before "9".
	 */
	public String getWaiteruserItSort() {
		return waiteruserItSort;
	}

	public void setWaiteruserItSort(String waiteruserItSort) {
		this.waiteruserItSort = waiteruserItSort;
	}
}
