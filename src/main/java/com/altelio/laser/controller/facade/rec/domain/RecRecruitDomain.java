/*
 * Holds one recruitment record: its id, code, name, type and template code, and its target. It
 * also holds the start and end dates, category name, publisher and buyer codes and names, tenant
 * code and state. All fields are labelled through @ColumnName and accessed through plain getters
 * and setters. Nothing here checks one field against another.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 招募Domain类
 */
public class RecRecruitDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialVersionUID, compared by Java serialization when stored instances are read back.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitId;

	/** 招募代码 */
	@ColumnName("招募代码")
	private String recruitCode;

	/** 招募名称 */
	@ColumnName("招募名称")
	private String recruitName;

	/** 招募类型 */
	@ColumnName("招募类型")
	private String recruitType;

	/** 招募模板代码 */
	@ColumnName("招募模板代码")
	private String recruitTypepro;

	/** 招募对象 */
	@ColumnName("招募对象")
	private String recruitObj;

	/** 开始时间 */
	@ColumnName("开始时间")
	private Date recruitSdate;

	/** 结束时间 */
	@ColumnName("结束时间")
	private Date recruitEdate;

	/** 分类名称 */
	@ColumnName("分类名称")
	private String classtreeName;

	/** 发布方代码 */
	@ColumnName("发布方代码")
	private String memberCode;

	/** 发布方名称 */
	@ColumnName("发布方名称")
	private String memberName;

	/** 买家代码 */
	@ColumnName("买家代码")
	private String memberBcode;

	/** 买家名称 */
	@ColumnName("买家名称")
	private String memberBname;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getRecruitId() {
		return recruitId;
	}

	public void setRecruitId(Integer recruitId) {
		this.recruitId = recruitId;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getRecruitName() {
		return recruitName;
	}

	public void setRecruitName(String recruitName) {
		this.recruitName = recruitName;
	}

	public String getRecruitType() {
		return recruitType;
	}

	public void setRecruitType(String recruitType) {
		this.recruitType = recruitType;
	}

	public String getRecruitTypepro() {
		return recruitTypepro;
	}

	public void setRecruitTypepro(String recruitTypepro) {
		this.recruitTypepro = recruitTypepro;
	}

	public String getRecruitObj() {
		return recruitObj;
	}

	public void setRecruitObj(String recruitObj) {
		this.recruitObj = recruitObj;
	}

	public Date getRecruitSdate() {
		return recruitSdate;
	}

	/**
	 * No check ties recruitSdate to recruitEdate; a start after the end is stored as given.
	 */
	public void setRecruitSdate(Date recruitSdate) {
		this.recruitSdate = recruitSdate;
	}

	public Date getRecruitEdate() {
		return recruitEdate;
	}

	/**
	 * The Date is kept by reference, so mutating the passed Date later changes this record.
	 */
	public void setRecruitEdate(Date recruitEdate) {
		this.recruitEdate = recruitEdate;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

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

	/**
	 * memberBcode is labelled as the buyer here, while RecRecruitEnrollDomain labels its
	 * memberBcode as the publisher. Do not copy these same-named fields from one class to the
	 * other without checking which party each means.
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The state is a nullable Integer, so an unset value stays null.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
