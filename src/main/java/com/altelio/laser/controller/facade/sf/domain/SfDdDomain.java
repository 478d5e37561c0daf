/*
 * Carries a data dictionary entry's id, code and tenant code as a serializable BaseDomain
 * subclass, each field labelled through ColumnName and exposed through unchecked getters and
 * setters.
 */
package com.altelio.laser.controller.facade.sf.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 数据字典
 */
public class SfDdDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps previously serialized entries readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer ddId;

	/** 代码 */
	@ColumnName("代码")
	private String ddCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * ddId is a boxed Integer, so an unsaved entry can carry null instead of zero.
	 */
	public Integer getDdId() {
		return ddId;
	}

	public void setDdId(Integer ddId) {
		this.ddId = ddId;
	}

	public String getDdCode() {
		return ddCode;
	}

	public void setDdCode(String ddCode) {
		this.ddCode = ddCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * tenantCode is stored as given, null included.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
