/*
 * Models one posting in full, either supply or purchase by type code: item details, contact
 * channels, poster identity, and the review outcome with its time, remark, state and reviewer.
 * Every setter stores its argument unchanged and each getter returns its own field, except
 * getDataState, which returns applyState. It declares no serialVersionUID, so Java derives one
 * from the field layout and any field change stops older serialized copies from being read.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class CmsSupplyDomain extends BaseDomain implements Serializable {
	private Integer supplyId;

	@ColumnName("名称")
	private String supplyName;

	/**
	 * The type is an unchecked Integer; the codes in the label are not enforced, and null is
	 * allowed.
	 */
	@ColumnName("类型1供求2求购")
	private Integer supplyType;

	@ColumnName("型号")
	private String supplyModel;

	/**
	 * The price is text, so no parsing, rounding or currency handling happens here; "12.50" and
	 * "12.5" are stored as different values.
	 */
	@ColumnName("单价(元)")
	private String supplyPrice;

	/**
	 * Boxed Integer: a missing quantity stays null, and unboxing it to int throws
	 * NullPointerException.
	 */
	@ColumnName("数量")
	private Integer supplyNum;

	@ColumnName("描述")
	private String supplyDesc;

	private String supplyImg;

	@ColumnName("联系人")
	private String supplyContact;

	@ColumnName("用户发布的类型")
	private String supplyClass;

	@ColumnName("联系电话")
	private String supplyMobile;

	@ColumnName("微信号")
	private String supplyWxno;

	@ColumnName("发布人userid")
	private Integer supplyUserId;

	@ColumnName("发布人微信昵称")
	private String supplyUserNickname;

	@ColumnName("发布人微信头像")
	private String supplyUserHeader;

	/**
	 * This review time and the publish time below are Date objects held by reference; mutating the
	 * one passed in or returned changes this posting's stored time.
	 */
	@ColumnName("审核时间")
	private Date applyGmtTime;

	@ColumnName("审核备注原因")
	private String applyDesc;

	/**
	 * Setting applyState also changes what getDataState reports, since that getter reads this
	 * field.
	 */
	@ColumnName("审核状态1待审核2审核拒绝3审核通过/以上架4下架")
	private Integer applyState;

	@ColumnName("审核userid")
	private Integer applyAdminId;

	@ColumnName("发布时间")
	private Date gmtCreate;

	@ColumnName("同applyState")
	private Integer dataState;

	@ColumnName("userPcode")
	private String userPcode;
	
	@ColumnName("发布人supplyUserAccount")
	private String supplyUserAccount;

	/**
	 * supplyId, like supplyImg, has no ColumnName label; it is a boxed Integer and may be null.
	 */
	public Integer getSupplyId() {
		return supplyId;
	}

	public void setSupplyId(Integer supplyId) {
		this.supplyId = supplyId;
	}

	public String getSupplyName() {
		return supplyName;
	}

	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}

	public Integer getSupplyType() {
		return supplyType;
	}

	public void setSupplyType(Integer supplyType) {
		this.supplyType = supplyType;
	}

	public String getSupplyModel() {
		return supplyModel;
	}

	public void setSupplyModel(String supplyModel) {
		this.supplyModel = supplyModel;
	}

	public String getSupplyPrice() {
		return supplyPrice;
	}

	public void setSupplyPrice(String supplyPrice) {
		this.supplyPrice = supplyPrice;
	}

	public Integer getSupplyNum() {
		return supplyNum;
	}

	public void setSupplyNum(Integer supplyNum) {
		this.supplyNum = supplyNum;
	}

	public String getSupplyDesc() {
		return supplyDesc;
	}

	public void setSupplyDesc(String supplyDesc) {
		this.supplyDesc = supplyDesc;
	}

	public String getSupplyImg() {
		return supplyImg;
	}

	public void setSupplyImg(String supplyImg) {
		this.supplyImg = supplyImg;
	}

	public String getSupplyContact() {
		return supplyContact;
	}

	public void setSupplyContact(String supplyContact) {
		this.supplyContact = supplyContact;
	}

	public String getSupplyClass() {
		return supplyClass;
	}

	public void setSupplyClass(String supplyClass) {
		this.supplyClass = supplyClass;
	}

	public String getSupplyMobile() {
		return supplyMobile;
	}

	/**
	 * The mobile number is stored as given, with no trim or format check.
	 */
	public void setSupplyMobile(String supplyMobile) {
		this.supplyMobile = supplyMobile;
	}

	public String getSupplyWxno() {
		return supplyWxno;
	}

	public void setSupplyWxno(String supplyWxno) {
		this.supplyWxno = supplyWxno;
	}

	public Integer getSupplyUserId() {
		return supplyUserId;
	}

	public void setSupplyUserId(Integer supplyUserId) {
		this.supplyUserId = supplyUserId;
	}

	public String getSupplyUserNickname() {
		return supplyUserNickname;
	}

	public void setSupplyUserNickname(String supplyUserNickname) {
		this.supplyUserNickname = supplyUserNickname;
	}

	public String getSupplyUserHeader() {
		return supplyUserHeader;
	}

	public void setSupplyUserHeader(String supplyUserHeader) {
		this.supplyUserHeader = supplyUserHeader;
	}

	public Date getApplyGmtTime() {
		return applyGmtTime;
	}

	public void setApplyGmtTime(Date applyGmtTime) {
		this.applyGmtTime = applyGmtTime;
	}

	public String getApplyDesc() {
		return applyDesc;
	}

	public void setApplyDesc(String applyDesc) {
		this.applyDesc = applyDesc;
	}

	public Integer getApplyState() {
		return applyState;
	}

	public void setApplyState(Integer applyState) {
		this.applyState = applyState;
	}

	public Integer getApplyAdminId() {
		return applyAdminId;
	}

	public void setApplyAdminId(Integer applyAdminId) {
		this.applyAdminId = applyAdminId;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Integer getDataState() {
		return applyState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getSupplyUserAccount() {
		return supplyUserAccount;
	}

	/**
	 * Stored unchanged, like every other field in this class; nothing here links the account to
	 * supplyUserId.
	 */
	public void setSupplyUserAccount(String supplyUserAccount) {
		this.supplyUserAccount = supplyUserAccount;
	}

	
}
