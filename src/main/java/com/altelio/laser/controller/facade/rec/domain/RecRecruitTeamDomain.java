/*
 * Describes a team as a mutable bean: an id, its own code, a name, a source, a founding date,
 * recruitment code and name, owning-party code and name, a tenant code, a state, and a list of its
 * personnel as RecRecruitPersonnelDomain beans. Each field has a getter and setter that store or
 * return the value as given. The personnel list carries no ColumnName label, unlike the other
 * fields, and is null until set. RecRecruitTeamReDomain extends this class with timestamps, a memo
 * and a second personnel list.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 班组Domain类
 */
public class RecRecruitTeamDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized teams, together with their personnel lists, stay readable after
	 * compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitTeamId;

	/** 代码 */
	@ColumnName("代码")
	private String recruitTeamCode;

	/** 班组名称 */
	@ColumnName("班组名称")
	private String recruitTeamName;

	/** 来源（0：平台招募，1：手动新增） */
	@ColumnName("来源（0：平台招募，1：手动新增）")
	private String recruitTeamOrgin;

	/** 成立时间 */
	@ColumnName("成立时间")
	private Date recruitTeamSdate;

	/** 招募代码 */
	@ColumnName("招募代码")
	private String mschannelCode;

	/** 招募名称 */
	@ColumnName("招募名称")
	private String mschannelName;

	/** 所属方代码 */
	@ColumnName("所属方代码")
	private String memberCode;

	/** 所属方名称 */
	@ColumnName("所属方名称")
	private String memberName;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/** 班组人员列表 */
	private List<RecRecruitPersonnelDomain> recRecruitPersonnelDomainList;

	/**
	 * Returns null until set; unboxing a null Integer throws NullPointerException.
	 */
	public Integer getRecruitTeamId() {
		return recruitTeamId;
	}

	public void setRecruitTeamId(Integer recruitTeamId) {
		this.recruitTeamId = recruitTeamId;
	}

	public String getRecruitTeamCode() {
		return recruitTeamCode;
	}

	public void setRecruitTeamCode(String recruitTeamCode) {
		this.recruitTeamCode = recruitTeamCode;
	}

	public String getRecruitTeamName() {
		return recruitTeamName;
	}

	public void setRecruitTeamName(String recruitTeamName) {
		this.recruitTeamName = recruitTeamName;
	}

	/**
	 * The ColumnName label lists 0 for platform recruitment and 1 for manual addition, but the
	 * field is a String, so compare it with "0" or "1", not with a number.
	 */
	public String getRecruitTeamOrgin() {
		return recruitTeamOrgin;
	}

	public void setRecruitTeamOrgin(String recruitTeamOrgin) {
		this.recruitTeamOrgin = recruitTeamOrgin;
	}

	/**
	 * Returns the stored founding Date reference, so mutating it changes this team's value.
	 */
	public Date getRecruitTeamSdate() {
		return recruitTeamSdate;
	}

	public void setRecruitTeamSdate(Date recruitTeamSdate) {
		this.recruitTeamSdate = recruitTeamSdate;
	}

	/**
	 * Per the ColumnName labels, mschannelCode and mschannelName hold the recruitment's code and
	 * name.
	 */
	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	/**
	 * Per the ColumnName labels, memberCode and memberName identify the owning party, not a team
	 * member.
	 */
	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	/**
	 * Returns the stored list itself, or null if none was set, so adding to it changes this team's
	 * personnel.
	 */
	public List<RecRecruitPersonnelDomain> getRecRecruitPersonnelDomainList() {
		return recRecruitPersonnelDomainList;
	}

	/**
	 * Keeps the caller's list without copying it, so later changes to that list show through the
	 * getter.
	 */
	public void setRecRecruitPersonnelDomainList(List<RecRecruitPersonnelDomain> recRecruitPersonnelDomainList) {
		this.recRecruitPersonnelDomainList = recRecruitPersonnelDomainList;
	}
}
