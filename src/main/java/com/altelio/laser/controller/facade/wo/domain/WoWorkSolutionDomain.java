/*
 * Holds one solution record for a work order as a mutable bean of @ColumnName-tagged fields, with
 * plain getters and setters and no validation. Its workOrderCode field links the record to a work
 * order by code. WoWorkSolutionServiceRepository serializes instances to JSON when it saves,
 * updates or batch-saves solutions.
 */
package com.altelio.laser.controller.facade.wo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class WoWorkSolutionDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed serial version lets Java deserialization accept instances written earlier; changing
	 * it makes those fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7107675068635605795L;
	/** ID */
	@ColumnName("ID")
	private Integer workSolutionId;
	
	/** 工单解决CODE */
	@ColumnName("工单解决CODE")
	private String workSolutionCode;
	
	/** 工单CODE */
	@ColumnName("工单CODE")
	private String workOrderCode;
	
	/** 处理时间 */
	@ColumnName("处理时间")
	private Date solutionDate;
	
	/** 处理人CODE */
	@ColumnName("处理人CODE")
	private String userCode;
	
	/** 处理人姓名 */
	@ColumnName("处理人姓名")
	private String userName;
	
	/** 解决说明图片URL */
	@ColumnName("解决说明图片URL")
	private String solutionImgUrl;
	
	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;
	
	/** 解决方案 */
	@ColumnName("解决方案")
	private String solutionDesc;
	
	
	
	public Integer getWorkSolutionId() {
		return this.workSolutionId;
	}
	
	public void setWorkSolutionId(Integer workSolutionId) {
		this.workSolutionId = workSolutionId;
	}
	
	public String getWorkSolutionCode() {
		return this.workSolutionCode;
	}
	
	public void setWorkSolutionCode(String workSolutionCode) {
		this.workSolutionCode = workSolutionCode;
	}
	
	/**
	 * The code of the work order this solution belongs to; nothing here checks that such an order
	 * exists.
	 */
	public String getWorkOrderCode() {
		return this.workOrderCode;
	}
	
	public void setWorkOrderCode(String workOrderCode) {
		this.workOrderCode = workOrderCode;
	}
	
	/**
	 * Returns the stored Date itself, not a copy, so a caller that modifies it changes this
	 * record.
	 */
	public Date getSolutionDate() {
		return this.solutionDate;
	}
	
	/**
	 * Keeps the caller's Date reference without copying it, so later changes to that object show
	 * through here.
	 */
	public void setSolutionDate(Date solutionDate) {
		this.solutionDate = solutionDate;
	}
	
	public String getUserCode() {
		return this.userCode;
	}
	
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	
	public String getUserName() {
		return this.userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getSolutionImgUrl() {
		return this.solutionImgUrl;
	}
	
	public void setSolutionImgUrl(String solutionImgUrl) {
		this.solutionImgUrl = solutionImgUrl;
	}
	
	public String getTenantCode() {
		return this.tenantCode;
	}
	
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	public String getSolutionDesc() {
		return this.solutionDesc;
	}
	
	public void setSolutionDesc(String solutionDesc) {
		this.solutionDesc = solutionDesc;
	}
	

}
