/*
 * Carries one recruiting company record: an id, a code, a tenant code, and the code and name of a
 * user. The user name is stored beside the user code rather than looked up, so the two can drift
 * apart if only one is set.
 */
package com.altelio.laser.controller.facade.qt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 招聘公司
 */
public class QtRecruitCompanyDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer recruitCompanyId;

	/** 代码 */
	@ColumnName("代码")
	private String recruitCompanyCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String userCode;

	/** 用户名称 */
	@ColumnName("用户名称")
	private String userName;

	/**
	 * Null until an id is assigned.
	 */
	public Integer getRecruitCompanyId() {
		return recruitCompanyId;
	}

	public void setRecruitCompanyId(Integer recruitCompanyId) {
		this.recruitCompanyId = recruitCompanyId;
	}

	public String getRecruitCompanyCode() {
		return recruitCompanyCode;
	}

	public void setRecruitCompanyCode(String recruitCompanyCode) {
		this.recruitCompanyCode = recruitCompanyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	/**
	 * Updates only the code; userName keeps its old value.
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Updates only the name; userCode keeps its old value.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
