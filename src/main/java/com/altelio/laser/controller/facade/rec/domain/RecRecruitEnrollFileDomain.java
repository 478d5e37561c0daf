/*
 * Holds one attachment of an enrollment as a mutable bean: an id, its own code, the code of the
 * enrollment it belongs to, a file name, a file address, a tenant code and a state. Each field is
 * private and has a getter and setter that return or store the value exactly as given, with no
 * checks, so any field stays null until it is set. The class extends BaseDomain and is
 * Serializable, and RecRecruitEnrollFileReDomain builds on it by adding timestamps and a memo.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 报名附件Domain类
 */
public class RecRecruitEnrollFileDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so that serialized instances stay readable after compatible changes to the fields;
	 * changing the number makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitEnrollFileId;

	/** 代码 */
	@ColumnName("代码")
	private String recruitEnrollFileCode;

	/** 报名代码 */
	@ColumnName("报名代码")
	private String recruitEnrollCode;

	/** 附件名称 */
	@ColumnName("附件名称")
	private String recruitEnrollFileName;

	/** 附件地址 */
	@ColumnName("附件地址")
	private String recruitEnrollFileUrl;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Returns null until a value is set; assigning that null to an int unboxes it and throws
	 * NullPointerException.
	 */
	public Integer getRecruitEnrollFileId() {
		return recruitEnrollFileId;
	}

	public void setRecruitEnrollFileId(Integer recruitEnrollFileId) {
		this.recruitEnrollFileId = recruitEnrollFileId;
	}

	public String getRecruitEnrollFileCode() {
		return recruitEnrollFileCode;
	}

	public void setRecruitEnrollFileCode(String recruitEnrollFileCode) {
		this.recruitEnrollFileCode = recruitEnrollFileCode;
	}

	/**
	 * The attachment points to its enrollment by this code string, not by holding the enrollment
	 * object.
	 */
	public String getRecruitEnrollCode() {
		return recruitEnrollCode;
	}

	public void setRecruitEnrollCode(String recruitEnrollCode) {
		this.recruitEnrollCode = recruitEnrollCode;
	}

	public String getRecruitEnrollFileName() {
		return recruitEnrollFileName;
	}

	public void setRecruitEnrollFileName(String recruitEnrollFileName) {
		this.recruitEnrollFileName = recruitEnrollFileName;
	}

	public String getRecruitEnrollFileUrl() {
		return recruitEnrollFileUrl;
	}

	public void setRecruitEnrollFileUrl(String recruitEnrollFileUrl) {
		this.recruitEnrollFileUrl = recruitEnrollFileUrl;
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
