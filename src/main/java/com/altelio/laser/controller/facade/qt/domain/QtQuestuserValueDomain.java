/*
 * Carries one user data value: a numeric id, a code and a tenant code. The class holds no field
 * that points to a user data record.
 */
package com.altelio.laser.controller.facade.qt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户数据值
 */
public class QtQuestuserValueDomain extends BaseDomain implements Serializable {

	/**
	 * Version id pinned at 1 for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer questuserValueId;

	/** 代码 */
	@ColumnName("代码")
	private String questuserValueCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Returns null until an id has been set.
	 */
	public Integer getQuestuserValueId() {
		return questuserValueId;
	}

	public void setQuestuserValueId(Integer questuserValueId) {
		this.questuserValueId = questuserValueId;
	}

	public String getQuestuserValueCode() {
		return questuserValueCode;
	}

	public void setQuestuserValueCode(String questuserValueCode) {
		this.questuserValueCode = questuserValueCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
