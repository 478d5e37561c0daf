/*
 * Describes one service area of a recruitment as a flat mutable bean extending BaseDomain
 * directly, so it declares the id, its own code, the recruitment code, the tenant code, the
 * timestamps, the memo and the state itself. Each field has a getter and setter that store or
 * return the value as given, with no checks. Every field starts as null.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 招募服务区域ReDomain类
 */
public class RecRecruitServiceAreaReDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized areas stay compatible after compatible field changes; changing it
	 * breaks reading older data.
	 */
	private static final long serialVersionUID = 1L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer recruitServiceAreaId;

	/** 代码 */
	@ColumnName("代码")
	private String recruitServiceAreaCode;

	/** 招募代码 */
	@ColumnName("招募代码")
	private String recruitCode;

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
	public Integer getRecruitServiceAreaId() {
		return recruitServiceAreaId;
	}

	public void setRecruitServiceAreaId(Integer recruitServiceAreaId) {
		this.recruitServiceAreaId = recruitServiceAreaId;
	}

	public String getRecruitServiceAreaCode() {
		return recruitServiceAreaCode;
	}

	public void setRecruitServiceAreaCode(String recruitServiceAreaCode) {
		this.recruitServiceAreaCode = recruitServiceAreaCode;
	}

	/**
	 * Ties the area to its recruitment only through this code string, not through an object
	 * reference.
	 */
	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this area's creation
	 * time.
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
	 * State is a boxed Integer, so null means unset rather than a default.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
