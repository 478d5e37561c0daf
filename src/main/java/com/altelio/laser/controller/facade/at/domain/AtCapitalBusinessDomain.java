/*
 * Holds one capital business record: a buyer, an account with its type, an amount, and separate
 * collection and examination steps. Each step has its own actor code and name, time and state. The
 * record also carries an auction type, creation and modification times, a file location, a memo, a
 * data state and a tenant. Fields carry ColumnName labels and are reached through plain getters
 * and setters that store exactly what they receive. No explicit serialVersionUID is declared, so
 * the JVM derives one from the class structure and any field change alters it.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AtCapitalBusinessDomain  extends BaseDomain implements Serializable {

	@ColumnName("业务ID")
    private Integer businessId;
	@ColumnName("业务编号")
	private String businessCode;
	@ColumnName("买家编号")
	private String userinfoCode;
	@ColumnName("买家名称")
	private String userinfoName;
	/**
	 * Kept as a String because the codes "01" and "02" have a leading zero that a numeric type
	 * would drop, turning "01" into 1.
	 */
	@ColumnName("业务类型：01-解冻；02-罚没")
	private String businessType;
	@ColumnName("业务账户")
	private String faccountOuterNo;
	@ColumnName("业务账户名称")
	private String faccountOuterName;
	/**
	 * A String code such as "101" or "205"; per the label, the values are account types defined in
	 * a separate account table.
	 */
	@ColumnName("vd_faccount_outer表账户类型：101-个基本户；201-企业基本户；102-个人基本户冻结账户；202-企业基本户冻结账户；105-个人挂牌账户；205企业挂牌账户")
	private String faccountType;
	/**
	 * BigDecimal, so compare amounts with compareTo; equals treats 10.0 and 10.00 as different.
	 */
	@ColumnName("业务金额")
	private BigDecimal businessValue;
	@ColumnName("收取人编码，对应user_info表的userinfo_code")
	private String collectorCode;
	@ColumnName("收取人名称")
	private String collectorName;
	/**
	 * A mutable Date, and the getter hands out this same instance, so a caller who changes it also
	 * changes this record.
	 */
	@ColumnName("收取时间")
	private Date collectTime;
	/**
	 * Boxed Integer, so null (never set) is distinct from 0, which the label calls pending
	 * collection.
	 */
	@ColumnName("收取状态：0-待收取；1-已收取；")
	private Integer collectState;
	@ColumnName("审核人,对应user_info表的userinfo_code")
	private String examineCode;
	@ColumnName("审核人名称")
	private String examineName;
	@ColumnName("审核时间")
	private Date examineTime;
	/**
	 * Three states per the label, including -1 for failure, so code that only tests for 0 or 1
	 * misses rejected records.
	 */
	@ColumnName("审核状态：0-待审核；1-审核通过；-1-审核失败")
	private Integer examineState;
	/**
	 * The codes mix a letter and digits (J01, G02, D03) and are compared as exact strings.
	 */
	@ColumnName("竞价类型：J01-竞价；G02-挂牌；D03-单品竞价")
	private String auctionType;
	@ColumnName("创建时间")
	private Date gmtCreate;
	@ColumnName("修改时间")
	private Date gmtModified;
	@ColumnName("上传文件地址")
	private String fileUrl;
	@ColumnName("备注")
	private String memo;
	@ColumnName("状态：")
	private Integer dataState;
	@ColumnName("租户号")
	private String tenantCode;
	public Integer getBusinessId() {
		return businessId;
	}
	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}
	public String getBusinessCode() {
		return businessCode;
	}
	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getUserinfoName() {
		return userinfoName;
	}
	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}
	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}
	public String getFaccountOuterName() {
		return faccountOuterName;
	}
	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName;
	}
	public String getFaccountType() {
		return faccountType;
	}
	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}
	public BigDecimal getBusinessValue() {
		return businessValue;
	}
	public void setBusinessValue(BigDecimal businessValue) {
		this.businessValue = businessValue;
	}
	public String getCollectorCode() {
		return collectorCode;
	}
	public void setCollectorCode(String collectorCode) {
		this.collectorCode = collectorCode;
	}
	public String getCollectorName() {
		return collectorName;
	}
	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}
	/**
	 * Returns the stored Date itself, not a copy; the other Date getters in this class behave the
	 * same way.
	 */
	public Date getCollectTime() {
		return collectTime;
	}
	public void setCollectTime(Date collectTime) {
		this.collectTime = collectTime;
	}
	public Integer getCollectState() {
		return collectState;
	}
	public void setCollectState(Integer collectState) {
		this.collectState = collectState;
	}
	public String getExamineCode() {
		return examineCode;
	}
	public void setExamineCode(String examineCode) {
		this.examineCode = examineCode;
	}
	public String getExamineName() {
		return examineName;
	}
	public void setExamineName(String examineName) {
		this.examineName = examineName;
	}
	public Date getExamineTime() {
		return examineTime;
	}
	public void setExamineTime(Date examineTime) {
		this.examineTime = examineTime;
	}
	public Integer getExamineState() {
		return examineState;
	}
	public void setExamineState(Integer examineState) {
		this.examineState = examineState;
	}
	public String getAuctionType() {
		return auctionType;
	}
	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType;
	}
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
	public String getFileUrl() {
		return fileUrl;
	}
	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
