/*
 * Holds one attachment row of a recruitment: its id and code, the recruitCode of its owner, a
 * display name and a location string, plus tenant and state. RecRecruitReDomain carries lists of
 * it, and RecRecruitFileServiceRepository returns pages of it.
 */
package com.altelio.laser.controller.facade.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 招募附件Domain类
 */
public class RecRecruitFileDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L, so serialized copies still load after fields are added, with the new fields
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitFileId;

	/** 代码 */
	@ColumnName("代码")
	private String recruitFileCode;

	/** 招募代码 */
	@ColumnName("招募代码")
	private String recruitCode;

	/** 附件名称 */
	@ColumnName("附件名称")
	private String recruitFileName;

	/** 附件地址 */
	@ColumnName("附件地址")
	private String recruitFileUrl;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getRecruitFileId() {
		return recruitFileId;
	}

	public void setRecruitFileId(Integer recruitFileId) {
		this.recruitFileId = recruitFileId;
	}

	public String getRecruitFileCode() {
		return recruitFileCode;
	}

	public void setRecruitFileCode(String recruitFileCode) {
		this.recruitFileCode = recruitFileCode;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	/**
	 * Ties the attachment to its recruitment by code rather than by integer id.
	 */
	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getRecruitFileName() {
		return recruitFileName;
	}

	public void setRecruitFileName(String recruitFileName) {
		this.recruitFileName = recruitFileName;
	}

	/**
	 * Returns the location exactly as stored. It is a plain String, not parsed or checked as a URL
	 * here.
	 */
	public String getRecruitFileUrl() {
		return recruitFileUrl;
	}

	/**
	 * Any string is accepted, null or empty included. Validation, if any, has to happen before
	 * this setter.
	 */
	public void setRecruitFileUrl(String recruitFileUrl) {
		this.recruitFileUrl = recruitFileUrl;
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
