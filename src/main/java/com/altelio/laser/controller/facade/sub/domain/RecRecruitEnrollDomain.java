/*
 * Holds one user enrollment row with its own id and code, the recruitCode of the recruitment it
 * belongs to, a review state, tenant and data state. Lists of it hang off RecRecruitReDomain, and
 * RecRecruitEnrollServiceRepository returns pages of it.
 */
package com.altelio.laser.controller.facade.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户报名Domain类
 */
public class RecRecruitEnrollDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L, so serialized copies still load after fields are added, with the new fields
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitEnrollId;

	/** 报名代码 */
	@ColumnName("报名代码")
	private String recruitEnrollCode;

	/** 招募代码 */
	@ColumnName("招募代码")
	private String recruitCode;

	/** 审核状态 */
	@ColumnName("审核状态")
	private Integer recruitEnrollQstate;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getRecruitEnrollId() {
		return recruitEnrollId;
	}

	public void setRecruitEnrollId(Integer recruitEnrollId) {
		this.recruitEnrollId = recruitEnrollId;
	}

	public String getRecruitEnrollCode() {
		return recruitEnrollCode;
	}

	public void setRecruitEnrollCode(String recruitEnrollCode) {
		this.recruitEnrollCode = recruitEnrollCode;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	/**
	 * Links the enrollment to a recruitment by its string code. No check here confirms that such a
	 * recruitment exists.
	 */
	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	/**
	 * This is the per-enrollment review state. RecRecruitReDomain uses the same property name for
	 * a count of approved enrollments, so copying properties by name between the two types would
	 * move a state into a count.
	 */
	public Integer getRecruitEnrollQstate() {
		return recruitEnrollQstate;
	}

	public void setRecruitEnrollQstate(Integer recruitEnrollQstate) {
		this.recruitEnrollQstate = recruitEnrollQstate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
