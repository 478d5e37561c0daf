/*
 * Holds one other-info row attached to a recruitment with its own id and code, the owner's
 * recruitCode, tenant and state. RecRecruitReDomain carries lists of it, and
 * RecRecruitOtherServiceRepository returns pages of it.
 */
package com.altelio.laser.controller.facade.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 招募其他信息Domain类
 */
public class RecRecruitOtherDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L, so serialized copies still load after fields are added, with the new fields
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitOtherId;

	/** 代码 */
	@ColumnName("代码")
	private String recruitOtherCode;

	/** 招募代码 */
	@ColumnName("招募代码")
	private String recruitCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getRecruitOtherId() {
		return recruitOtherId;
	}

	public void setRecruitOtherId(Integer recruitOtherId) {
		this.recruitOtherId = recruitOtherId;
	}

	public String getRecruitOtherCode() {
		return recruitOtherCode;
	}

	public void setRecruitOtherCode(String recruitOtherCode) {
		this.recruitOtherCode = recruitOtherCode;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	/**
	 * Links this row to its recruitment by code. Several rows may share one code, which is how a
	 * recruitment gets a list of them.
	 */
	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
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
