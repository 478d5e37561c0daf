/*
 * A mutable holder for one record's id, code and tenant code. It extends BaseDomain and is
 * Serializable, and MnsAcceptSettingServiceRepository serializes it to JSON for save and update
 * calls. Each field has a plain getter and setter with no validation, so any field may be null.
 */
package com.altelio.laser.controller.facade.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 消息接收者管理
 */
public class MnsAcceptSettingDomainBean extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so that serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer acceptSettingId;

	/** 代码 */
	@ColumnName("代码")
	private String acceptSettingCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getAcceptSettingId() {
		return acceptSettingId;
	}

	/**
	 * Any Integer, including null, is stored as given.
	 */
	public void setAcceptSettingId(Integer acceptSettingId) {
		this.acceptSettingId = acceptSettingId;
	}

	public String getAcceptSettingCode() {
		return acceptSettingCode;
	}

	public void setAcceptSettingCode(String acceptSettingCode) {
		this.acceptSettingCode = acceptSettingCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
