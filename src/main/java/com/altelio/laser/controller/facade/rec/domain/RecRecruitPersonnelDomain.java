/*
 * Describes one person within a team as a mutable bean: an id, its own code, the team code it
 * belongs to, the person's code and name, a certificate code and certificate, a tenant code and a
 * state. RecRecruitTeamDomain holds a list of these beans, and RecRecruitPersonnelReDomain extends
 * this class with timestamps and a memo. Each getter and setter returns or stores the value
 * exactly as given, with no checks.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 班组人员Domain类
 */
public class RecRecruitPersonnelDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized instances, including those inside a team's list, stay compatible
	 * after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitPersonnelId;

	/** 代码 */
	@ColumnName("代码")
	private String recruitPersonnelCode;

	/** 班组代码 */
	@ColumnName("班组代码")
	private String recruitCode;

	/** 人员代码 */
	@ColumnName("人员代码")
	private String memberBcode;

	/** 人员名称 */
	@ColumnName("人员名称")
	private String memberBname;

	/** 资格证书代码 */
	@ColumnName("资格证书代码")
	private String memberCcode;

	/** 资格证书 */
	@ColumnName("资格证书")
	private String memberCname;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Returns null until set; unboxing a null Integer throws NullPointerException.
	 */
	public Integer getRecruitPersonnelId() {
		return recruitPersonnelId;
	}

	public void setRecruitPersonnelId(Integer recruitPersonnelId) {
		this.recruitPersonnelId = recruitPersonnelId;
	}

	public String getRecruitPersonnelCode() {
		return recruitPersonnelCode;
	}

	public void setRecruitPersonnelCode(String recruitPersonnelCode) {
		this.recruitPersonnelCode = recruitPersonnelCode;
	}

	/**
	 * Although named recruitCode, its ColumnName label marks it as the team code that links this
	 * person to a team.
	 */
	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	/**
	 * Per the ColumnName labels, memberBcode and memberBname carry the person's code and name.
	 */
	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	/**
	 * Per the ColumnName labels, memberCcode is the qualification-certificate code and memberCname
	 * the certificate.
	 */
	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * State is a boxed Integer, so null means unset.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
