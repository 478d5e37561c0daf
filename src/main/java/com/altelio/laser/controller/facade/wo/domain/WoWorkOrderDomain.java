/*
 * Holds one work order's data as a mutable bean. Each private field carries a @ColumnName label
 * and has a plain getter and setter, with no checks, defaults or derived values.
 * WoWorkOrderServiceRepository serializes an instance to JSON under the key woWorkOrderDomain when
 * it saves or updates a work order, so the remote side receives whatever the setters last stored.
 * Because every numeric field is boxed, each one stays null until it is set.
 */
package com.altelio.laser.controller.facade.wo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable so instances can be written with Java serialization; each field type
 * used here (Integer, String, Date) is itself serializable.
 */
public class WoWorkOrderDomain extends BaseDomain implements Serializable {
	/**
	 * Java compares this fixed serial version on deserialization, so changing it makes instances
	 * that were already serialized fail with InvalidClassException. Adding fields while keeping
	 * the same value leaves them readable.
	 */
	private static final long serialVersionUID = -1769662559669882604L;
	/** ID */
	@ColumnName("ID")
	private Integer workOrderId;
	
	/** 工单CODE */
	@ColumnName("工单CODE")
	private String workOrderCode;
	
	/** 工单类型 */
	@ColumnName("工单类型")
	private Integer orderType;
	
	/** 关联代码1 */
	@ColumnName("关联代码1")
	private String opBillno1;
	
	/** 关联代码2 */
	@ColumnName("关联代码2")
	private String opBillno2;
	
	/** 工单发起人CODE */
	@ColumnName("工单发起人CODE")
	private String orderScode;
	
	/** 工单发起人 */
	@ColumnName("工单发起人")
	private String orderSname;
	
	/** 故障类型 */
	@ColumnName("故障类型")
	private String badCode;
	
	/** 故障描述 */
	@ColumnName("故障描述")
	private String badDesc;
	
	/** 故障发生时间 */
	@ColumnName("故障发生时间")
	private Date badHappenDate;
	
	/** 故障图片路径 */
	@ColumnName("故障图片路径")
	private String badImgUrl;
	
	/** 地址 */
	@ColumnName("地址")
	private String areaAddress;
	
	/** 应用代码 */
	@ColumnName("应用代码")
	private String appmanageIcode;
	
	/** 是否关闭 */
	@ColumnName("是否关闭")
	private Integer hasClose;
	
	/** 关闭人CODE */
	@ColumnName("关闭人CODE")
	private String closeUserCode;
	
	/** 关闭人姓名 */
	@ColumnName("关闭人姓名")
	private String closeUserName;
	
	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;
	
	/** 工单发起公司 */
	@ColumnName("工单发起公司")
	private String companyScode;
	
	/** 工单发起公司名 */
	@ColumnName("工单发起公司名")
	private String companySname;
	
	
	
	/**
	 * Returns the boxed id, which is null until setWorkOrderId is called; unboxing it into an int
	 * on a fresh bean throws NullPointerException.
	 */
	public Integer getWorkOrderId() {
		return this.workOrderId;
	}
	
	/**
	 * Stores the id exactly as given, with no range check; passing null clears it.
	 */
	public void setWorkOrderId(Integer workOrderId) {
		this.workOrderId = workOrderId;
	}
	
	public String getWorkOrderCode() {
		return this.workOrderCode;
	}
	
	public void setWorkOrderCode(String workOrderCode) {
		this.workOrderCode = workOrderCode;
	}
	
	/**
	 * orderType is an Integer code; this bean gives its values no meaning or allowed range.
	 */
	public Integer getOrderType() {
		return this.orderType;
	}
	
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	
	public String getOpBillno1() {
		return this.opBillno1;
	}
	
	public void setOpBillno1(String opBillno1) {
		this.opBillno1 = opBillno1;
	}
	
	public String getOpBillno2() {
		return this.opBillno2;
	}
	
	public void setOpBillno2(String opBillno2) {
		this.opBillno2 = opBillno2;
	}
	
	public String getOrderScode() {
		return this.orderScode;
	}
	
	public void setOrderScode(String orderScode) {
		this.orderScode = orderScode;
	}
	
	public String getOrderSname() {
		return this.orderSname;
	}
	
	public void setOrderSname(String orderSname) {
		this.orderSname = orderSname;
	}
	
	public String getBadCode() {
		return this.badCode;
	}
	
	public void setBadCode(String badCode) {
		this.badCode = badCode;
	}
	
	public String getBadDesc() {
		return this.badDesc;
	}
	
	public void setBadDesc(String badDesc) {
		this.badDesc = badDesc;
	}
	
	/**
	 * Returns the stored Date object itself, not a copy, so a caller that modifies it also changes
	 * this bean's value.
	 */
	public Date getBadHappenDate() {
		return this.badHappenDate;
	}
	
	/**
	 * Keeps the caller's Date reference without copying it, so later changes to that Date object
	 * show up here.
	 */
	public void setBadHappenDate(Date badHappenDate) {
		this.badHappenDate = badHappenDate;
	}
	
	public String getBadImgUrl() {
		return this.badImgUrl;
	}
	
	public void setBadImgUrl(String badImgUrl) {
		this.badImgUrl = badImgUrl;
	}
	
	public String getAreaAddress() {
		return this.areaAddress;
	}
	
	public void setAreaAddress(String areaAddress) {
		this.areaAddress = areaAddress;
	}
	
	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}
	
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	
	/**
	 * hasClose is an Integer flag whose values this class never checks; null means it was never
	 * set.
	 */
	public Integer getHasClose() {
		return this.hasClose;
	}
	
	public void setHasClose(Integer hasClose) {
		this.hasClose = hasClose;
	}
	
	public String getCloseUserCode() {
		return this.closeUserCode;
	}
	
	public void setCloseUserCode(String closeUserCode) {
		this.closeUserCode = closeUserCode;
	}
	
	public String getCloseUserName() {
		return this.closeUserName;
	}
	
	public void setCloseUserName(String closeUserName) {
		this.closeUserName = closeUserName;
	}
	
	/**
	 * tenantCode is held as a String and passed along unchanged, like every other field.
	 */
	public String getTenantCode() {
		return this.tenantCode;
	}
	
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	public String getCompanyScode() {
		return this.companyScode;
	}
	
	public void setCompanyScode(String companyScode) {
		this.companyScode = companyScode;
	}
	
	public String getCompanySname() {
		return this.companySname;
	}
	
	public void setCompanySname(String companySname) {
		this.companySname = companySname;
	}
	

}
