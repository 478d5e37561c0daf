/*
 * Holds one user information record as a mutable bean: an id, its own code, a company name, a
 * qualification, employee code and name, a tenant code and a state. Each field has a getter and
 * setter that store or return the value as given, with no checks. UmUserInfoReDomain extends it
 * with more fields, and RecSupplierReDomain holds lists of those subclass beans.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 简历表Domain类
 */
public class UmUserInfoDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized records stay readable after compatible field changes; altering it
	 * breaks reading older data.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer userinfoId;

	/** 代码 */
	@ColumnName("代码")
	private String userinfoCode;

	/** 公司名称 */
	@ColumnName("公司名称")
	private String userinfoCompname;

	/** 用户资质 */
	@ColumnName("用户资质")
	private String userinfoQuality;

	/** 员工代码 */
	@ColumnName("员工代码")
	private String employeeCode;

	/** 员工名称 */
	@ColumnName("员工名称")
	private String employeeName;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Returns null until set; unboxing a null Integer throws NullPointerException.
	 */
	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	/**
	 * Qualification is a free String with no allowed values checked here.
	 */
	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	/**
	 * Per the ColumnName labels, employeeCode and employeeName identify the employee linked to
	 * this record.
	 */
	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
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
