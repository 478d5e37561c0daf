/*
 * Holds one supplier archive record as a plain mutable bean. Each private field is read and
 * written only through its matching getter/setter pair, with no validation, defaults or derived
 * values. Every instance field except dataState carries a @ColumnName label for whatever reads
 * that annotation. Status-like values are kept as raw codes and callers interpret them: type,
 * source and blacklist are strings, while application state is an Integer. The class extends
 * BaseDomain and is Serializable, so its field names and types are part of the serialized form.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 供应商档案表Domain类
 *
 */
public class RecSupplierDomain  extends BaseDomain implements Serializable{

	/**
	 * Pinned so that serialized instances stay readable after compatible field changes; changing
	 * this number makes earlier serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 551150160100978492L;
/**  自增列*/
	@ColumnName("自增列")
	private Integer supplierId;
	
	/**  代码*/
	@ColumnName("代码")
	private String supplierCode;
	
	/**  供应商名称*/
	@ColumnName("供应商名称")
	private String supplierName;
	
	/**  供应商代码*/
	@ColumnName("供应商代码")
	private String userinfoCode;
	
	/**  分类（00：人员，01：供应商）*/
	@ColumnName("分类（00：人员，01：供应商）")
	private String supplierType;
	
	/**  招募单Code*/
	@ColumnName("招募单Code")
	private String recruitCode;
	
	/**  入库来源（0：平台招募，1：手动新增）*/
	@ColumnName("入库来源（0：平台招募1：手动新增）")
	private String supplierSource;
	
	/**  供应商分类code*/
	@ColumnName("供应商分类code")
	private String suppliersortCode;
	
	/**  供应商标签code１*/
	@ColumnName("供应商标签code１")
	private String supplierlableCode;
	
	/**  供应商标签code2*/
	@ColumnName("供应商标签code2")
	private String supplierlableCode2;
	
	/**  供应商标签code3*/
	@ColumnName("供应商标签code3")
	private String supplierlableCode3;
	
	/**  是否是黑名单（0：是，1：不是）*/
	@ColumnName("是否是黑名单（0：是，1：不是）")
	private String supplierBlack;
	
	/**  加入黑名单原因*/
	@ColumnName("加入黑名单原因")
	private String supplierBlackcause;
	
	/**  加入黑名单时间*/
	@ColumnName("加入黑名单时间")
	private String supplierBlackgmt;
	
	/**  租户id*/
	@ColumnName("租户id")
	private String tenantCode;
	
	/**  appcode*/
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/**  买家code*/
	@ColumnName("买家code")
	private String memberCode;
	
	/**  买家名称*/
	@ColumnName("买家名称")
	private String memberName;
	
	/**  供应商code*/
	@ColumnName("供应商code")
	private String memberCcode;
	
	/**  供应商名称*/
	@ColumnName("供应商名称")
	private String memberCname;
	
	/**  买家code*/
	@ColumnName("买家code")
	private String memberBcode;
	
	/**  卖家名称*/
	@ColumnName("卖家名称")
	private String memberBname;
	
	/**  渠道名称*/
	@ColumnName("渠道名称")
	private String channelName;
	
	/**  渠道code*/
	@ColumnName("渠道code")
	private String channelCode;
	
	/**  申请入库状态（0：待审核，1：成功，-1：失败）*/
	@ColumnName("申请入库状态（0：待审核，1：成功，-1：失败）")
	private Integer supplierApplyState;
	
	/**  数据状态*/
	private Integer dataState;
	
	/**  附件*/
	@ColumnName("附件")
	private String supplierApplyUrl;
	
	/**  附件*/
	@ColumnName("附件")
	private String supplierApplyUrl1;
	
	/**  备注*/
	@ColumnName("备注")
	private String supplierApplyRemark;
	
	/**  备注*/
	@ColumnName("备注")
	private String supplierApplyRemark1;


	/**
	 * Returns the auto-increment key as a boxed Integer, so it is null until set, and unboxing it
	 * into an int before then throws NullPointerException.
	 */
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}
	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}
	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	/**
	 * Labelled "供应商代码" while supplierCode is labelled "代码"; the two values are stored and returned
	 * independently, and nothing here links them.
	 */
	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	/**
	 * Returns the category as a two-character string code such as "00" or "01". Compare it with
	 * equals, because == on strings tests identity. Nothing here rejects other values.
	 */
	public String getSupplierType() {
		return supplierType;
	}

	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}
	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}
	public String getSupplierSource() {
		return supplierSource;
	}

	/**
	 * Stores the source code as given: "0" and "1" are the labelled values, but any string,
	 * including null, is accepted unchanged.
	 */
	public void setSupplierSource(String supplierSource) {
		this.supplierSource = supplierSource;
	}
	public String getSuppliersortCode() {
		return suppliersortCode;
	}

	public void setSuppliersortCode(String suppliersortCode) {
		this.suppliersortCode = suppliersortCode;
	}
	public String getSupplierlableCode() {
		return supplierlableCode;
	}

	public void setSupplierlableCode(String supplierlableCode) {
		this.supplierlableCode = supplierlableCode;
	}
	public String getSupplierlableCode2() {
		return supplierlableCode2;
	}

	public void setSupplierlableCode2(String supplierlableCode2) {
		this.supplierlableCode2 = supplierlableCode2;
	}
	public String getSupplierlableCode3() {
		return supplierlableCode3;
	}

	public void setSupplierlableCode3(String supplierlableCode3) {
		this.supplierlableCode3 = supplierlableCode3;
	}
	/**
	 * Mind the polarity: "0" means the supplier is blacklisted and "1" means it is not, so "1" is
	 * the non-blacklisted case.
	 */
	public String getSupplierBlack() {
		return supplierBlack;
	}

	public void setSupplierBlack(String supplierBlack) {
		this.supplierBlack = supplierBlack;
	}
	public String getSupplierBlackcause() {
		return supplierBlackcause;
	}

	public void setSupplierBlackcause(String supplierBlackcause) {
		this.supplierBlackcause = supplierBlackcause;
	}
	/**
	 * The blacklist time is kept as text rather than a date type, so this class neither parses nor
	 * checks its format.
	 */
	public String getSupplierBlackgmt() {
		return supplierBlackgmt;
	}

	public void setSupplierBlackgmt(String supplierBlackgmt) {
		this.supplierBlackgmt = supplierBlackgmt;
	}
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	/**
	 * Unlike the string flags above, the application state is an Integer (0, 1 or -1 per its
	 * label). null means unset and must be checked before comparing with an int, because
	 * auto-unboxing null throws NullPointerException.
	 */
	public Integer getSupplierApplyState() {
		return supplierApplyState;
	}

	public void setSupplierApplyState(Integer supplierApplyState) {
		this.supplierApplyState = supplierApplyState;
	}
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * The two attachment slots, supplierApplyUrl and supplierApplyUrl1, share the label "附件"; they
	 * are separate fields, and nothing here orders or pairs them.
	 */
	public String getSupplierApplyUrl() {
		return supplierApplyUrl;
	}

	public void setSupplierApplyUrl(String supplierApplyUrl) {
		this.supplierApplyUrl = supplierApplyUrl;
	}
	public String getSupplierApplyUrl1() {
		return supplierApplyUrl1;
	}

	public void setSupplierApplyUrl1(String supplierApplyUrl1) {
		this.supplierApplyUrl1 = supplierApplyUrl1;
	}
	public String getSupplierApplyRemark() {
		return supplierApplyRemark;
	}

	/**
	 * Same pattern as the attachments: both remark fields share the label "备注" and are set
	 * independently.
	 */
	public void setSupplierApplyRemark(String supplierApplyRemark) {
		this.supplierApplyRemark = supplierApplyRemark;
	}
	public String getSupplierApplyRemark1() {
		return supplierApplyRemark1;
	}

	public void setSupplierApplyRemark1(String supplierApplyRemark1) {
		this.supplierApplyRemark1 = supplierApplyRemark1;
	}
}
