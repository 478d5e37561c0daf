/*
 * A mutable, Serializable BaseDomain bean holding an id, a code and a tenant code, each with a
 * plain getter and setter. MnsblistServiceRepository sends it as JSON on save and update. No field
 * is checked, so any field may be null when it is sent.
 */
package com.altelio.laser.controller.facade.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 已发送消息管理
 */
public class MnsMnsblistDomainBean extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so compatible changes to the fields do not break reading earlier serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mnsblistId;

	/** 代码 */
	@ColumnName("代码")
	private String mnsblistCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getMnsblistId() {
		return mnsblistId;
	}

	/**
	 * No range or null check; the value is stored as given.
	 */
	public void setMnsblistId(Integer mnsblistId) {
		this.mnsblistId = mnsblistId;
	}

	public String getMnsblistCode() {
		return mnsblistCode;
	}

	public void setMnsblistCode(String mnsblistCode) {
		this.mnsblistCode = mnsblistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
