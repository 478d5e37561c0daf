/*
 * Carries one user data record: a numeric id, a code and a tenant code, labelled by ColumnName and
 * built on BaseDomain.
 */
package com.altelio.laser.controller.facade.qt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户数据
 */
public class QtQuestuserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer questuserId;

	/** 代码 */
	@ColumnName("代码")
	private String questuserCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getQuestuserId() {
		return questuserId;
	}

	/**
	 * The id is an Integer rather than an int, so a record with no id yet holds null.
	 */
	public void setQuestuserId(Integer questuserId) {
		this.questuserId = questuserId;
	}

	public String getQuestuserCode() {
		return questuserCode;
	}

	public void setQuestuserCode(String questuserCode) {
		this.questuserCode = questuserCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * The tenant code is stored as given, with no check that it is set.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
