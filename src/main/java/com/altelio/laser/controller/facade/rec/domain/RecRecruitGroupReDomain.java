/*
 * Describes one team member as a flat mutable bean that extends BaseDomain directly and so
 * declares every field itself, including the timestamps, memo, tenant code and state. Its fields
 * cover identity codes, an ID number and two document fields, two certificate fields, a source,
 * contact details, a join date, and member and owning-party codes and names. Each field has a
 * getter and setter that store or return the value exactly as given, so nothing is validated or
 * normalised here. All fields start as null, and the Date fields are shared by reference with
 * callers.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 团队成员ReDomain类
 */
public class RecRecruitGroupReDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized members stay readable after compatible field changes; changing it
	 * makes older serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitGroupId;

	/** 代码 */
	@ColumnName("代码")
	private String recruitGroupCode;

	/** 身份证号 */
	@ColumnName("身份证号")
	private String recruitGroupCertno;

	/** 证件正面 */
	@ColumnName("证件正面")
	private String recruitGroupCert1no;

	/** 证件反面 */
	@ColumnName("证件反面")
	private String recruitGroupCert2no;

	/** 资格证书代码 */
	@ColumnName("资格证书代码")
	private String recruitGroupCert1url;

	/** 资格证书 */
	@ColumnName("资格证书")
	private String recruitGroupCert2url;

	/** 来源 */
	@ColumnName("来源")
	private String recruitGroupOrgin;

	/** 电话 */
	@ColumnName("电话")
	private String recruitGroupPhone;

	/** 邮箱 */
	@ColumnName("邮箱")
	private String recruitGroupEmail;

	/** 加入时间 */
	@ColumnName("加入时间")
	private Date recruitGroupSdate;

	/** 成员代码 */
	@ColumnName("成员代码")
	private String memberCode;

	/** 成员名称 */
	@ColumnName("成员名称")
	private String memberName;

	/** 所属方代码 */
	@ColumnName("所属方代码")
	private String memberBcode;

	/** 所属方名称 */
	@ColumnName("所属方名称")
	private String memberBname;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 修改时间 */
	@ColumnName("修改时间")
	private Date gmtModified;

	/** 备注 */
	@ColumnName("备注")
	private String memo;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Returns null until set; unboxing a null Integer into an int throws NullPointerException.
	 */
	public Integer getRecruitGroupId() {
		return recruitGroupId;
	}

	public void setRecruitGroupId(Integer recruitGroupId) {
		this.recruitGroupId = recruitGroupId;
	}

	public String getRecruitGroupCode() {
		return recruitGroupCode;
	}

	public void setRecruitGroupCode(String recruitGroupCode) {
		this.recruitGroupCode = recruitGroupCode;
	}

	/**
	 * Carries the ID number as a String, so leading zeros and any letter in it are kept as
	 * written.
	 */
	public String getRecruitGroupCertno() {
		return recruitGroupCertno;
	}

	public void setRecruitGroupCertno(String recruitGroupCertno) {
		this.recruitGroupCertno = recruitGroupCertno;
	}

	/**
	 * Its ColumnName label marks this field as the front of the identity document, while
	 * getRecruitGroupCert2no holds the back.
	 */
	public String getRecruitGroupCert1no() {
		return recruitGroupCert1no;
	}

	public void setRecruitGroupCert1no(String recruitGroupCert1no) {
		this.recruitGroupCert1no = recruitGroupCert1no;
	}

	public String getRecruitGroupCert2no() {
		return recruitGroupCert2no;
	}

	public void setRecruitGroupCert2no(String recruitGroupCert2no) {
		this.recruitGroupCert2no = recruitGroupCert2no;
	}

	/**
	 * Its ColumnName label marks it as the qualification-certificate code, and
	 * getRecruitGroupCert2url carries the certificate itself.
	 */
	public String getRecruitGroupCert1url() {
		return recruitGroupCert1url;
	}

	public void setRecruitGroupCert1url(String recruitGroupCert1url) {
		this.recruitGroupCert1url = recruitGroupCert1url;
	}

	public String getRecruitGroupCert2url() {
		return recruitGroupCert2url;
	}

	public void setRecruitGroupCert2url(String recruitGroupCert2url) {
		this.recruitGroupCert2url = recruitGroupCert2url;
	}

	/**
	 * The source is a free String with no set of allowed values checked here.
	 */
	public String getRecruitGroupOrgin() {
		return recruitGroupOrgin;
	}

	public void setRecruitGroupOrgin(String recruitGroupOrgin) {
		this.recruitGroupOrgin = recruitGroupOrgin;
	}

	/**
	 * Phone and email are stored as given; format checks, if any, do not happen in this class.
	 */
	public String getRecruitGroupPhone() {
		return recruitGroupPhone;
	}

	public void setRecruitGroupPhone(String recruitGroupPhone) {
		this.recruitGroupPhone = recruitGroupPhone;
	}

	public String getRecruitGroupEmail() {
		return recruitGroupEmail;
	}

	public void setRecruitGroupEmail(String recruitGroupEmail) {
		this.recruitGroupEmail = recruitGroupEmail;
	}

	/**
	 * Returns the stored join Date itself, so mutating it changes this member's value.
	 */
	public Date getRecruitGroupSdate() {
		return recruitGroupSdate;
	}

	public void setRecruitGroupSdate(Date recruitGroupSdate) {
		this.recruitGroupSdate = recruitGroupSdate;
	}

	/**
	 * Per the ColumnName labels, memberCode and memberName identify the member, while memberBcode
	 * and memberBname identify the owning party.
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
	 * Tenant code is a String stored as given, with no default when unset.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored creation Date reference without copying it.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * State is a boxed Integer, so null means unset and unboxing it throws NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
