/*
 * Holds the keys of a mapping record: an integer id, a string code and a tenant code, each with a
 * ColumnName label. SfMappingServiceRepository passes it on save and update, and SfMappingReDomain
 * adds the audit fields on top of it.
 */
package com.altelio.laser.controller.facade.sf.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 映射关系设置
 */
public class SfMappingDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mappingId;

	/** 代码 */
	@ColumnName("代码")
	private String mappingCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getMappingId() {
		return mappingId;
	}

	/**
	 * The id is boxed, so it may be null; SfMappingServiceRepository's get, state and delete calls
	 * take the same Integer.
	 */
	public void setMappingId(Integer mappingId) {
		this.mappingId = mappingId;
	}

	public String getMappingCode() {
		return mappingCode;
	}

	public void setMappingCode(String mappingCode) {
		this.mappingCode = mappingCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
