/*
 * Carries one record's values as a mutable bean: each private field has a matching getter that
 * returns it and a setter that stores the argument without checks. Every field except the serial
 * version id carries a ColumnName label. The class extends BaseDomain and is Serializable, so
 * instances can pass through Java serialization. No method reads another field, so calls may come
 * in any order, and a field that was never set reads as null.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmsTginfoDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed serial version id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -2873230542021740616L;
	
	/**
	 * Labelled as the primary key; it is a boxed Integer, so it is null until set rather than
	 * zero.
	 */
	@ColumnName("主键")
	private Integer tginfoId;
	
	@ColumnName("代码")
	private String tginfoCode;
	
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/**
	 * Business state held as a nullable Integer; no range is checked here, so any integer or null
	 * is accepted.
	 */
	@ColumnName("业务状态")
	private Integer dataOpbillstate;

	@ColumnName("模板代码")
	private String mmodelCode;
	
	@ColumnName("WAP(手机),WEB(PC)")
	private String oauthEnvCode;

	/**
	 * Per its label, 0 means tenant and 1 means user, but the setter accepts any Integer or null,
	 * so callers must keep to those two values.
	 */
	@ColumnName("类型0租户1用户")
	private Integer tginfoType;
	
	/**
	 * Its label ties it to type 0, but nothing here clears or checks it when tginfoType is 1, so
	 * both may be set together.
	 */
	@ColumnName("产品代码（类型==0）")
	private String proappCode;

	@ColumnName("名称")
	private String tginfoName;

	@ColumnName("公司域名")
	private String tginfoCompanyurl;
	
	@ColumnName("二级域名")
	private String tginfoExchangeurl;
	
	@ColumnName("LOGO")
	private String tginfoLogo;
	
	@ColumnName("LOGOIoc")
	private String tginfoIoc;
	
	@ColumnName("微信图片")
	private String tginfoWeixinUrl;
	
	/**
	 * This field and the next two share the same label, so the label alone does not tell them
	 * apart; only the field name does.
	 */
	@ColumnName("图片扩展")
	private String tginfoUrl;
	
	@ColumnName("图片扩展")
	private String tginfoUrl1;
	@ColumnName("图片扩展")
	private String tginfoUrl2;
	@ColumnName("网站关键字")
	private String tginfoKey;
	/**
	 * Labelled with its own field name rather than a description.
	 */
	@ColumnName("tginfoFoot")
	private String tginfoFoot;
	@ColumnName("网站描述")
	private String tginfoDecription;
	@ColumnName("经营范围")
	private String tginfoScope;
	/**
	 * The tenant code is kept as a String, unlike the Integer primary key, even though its label
	 * calls it an ID.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	
	@ColumnName("联系方式")
	private String tginfoLink;

	public Integer getTginfoId() {
		return tginfoId;
	}

	public void setTginfoId(Integer tginfoId) {
		this.tginfoId = tginfoId;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	/**
	 * Returns null when the type was never set, so a caller comparing it with 0 or 1 by unboxing
	 * would get a NullPointerException unless it guards first.
	 */
	public Integer getTginfoType() {
		return tginfoType;
	}

	public void setTginfoType(Integer tginfoType) {
		this.tginfoType = tginfoType;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTginfoName() {
		return tginfoName;
	}

	public void setTginfoName(String tginfoName) {
		this.tginfoName = tginfoName;
	}

	public String getTginfoCompanyurl() {
		return tginfoCompanyurl;
	}

	public void setTginfoCompanyurl(String tginfoCompanyurl) {
		this.tginfoCompanyurl = tginfoCompanyurl;
	}

	public String getTginfoExchangeurl() {
		return tginfoExchangeurl;
	}

	public void setTginfoExchangeurl(String tginfoExchangeurl) {
		this.tginfoExchangeurl = tginfoExchangeurl;
	}

	public String getTginfoLogo() {
		return tginfoLogo;
	}

	public void setTginfoLogo(String tginfoLogo) {
		this.tginfoLogo = tginfoLogo;
	}

	public String getTginfoIoc() {
		return tginfoIoc;
	}

	public void setTginfoIoc(String tginfoIoc) {
		this.tginfoIoc = tginfoIoc;
	}

	public String getTginfoWeixinUrl() {
		return tginfoWeixinUrl;
	}

	public void setTginfoWeixinUrl(String tginfoWeixinUrl) {
		this.tginfoWeixinUrl = tginfoWeixinUrl;
	}

	public String getTginfoUrl() {
		return tginfoUrl;
	}

	public void setTginfoUrl(String tginfoUrl) {
		this.tginfoUrl = tginfoUrl;
	}

	public String getTginfoUrl1() {
		return tginfoUrl1;
	}

	public void setTginfoUrl1(String tginfoUrl1) {
		this.tginfoUrl1 = tginfoUrl1;
	}

	public String getTginfoUrl2() {
		return tginfoUrl2;
	}

	public void setTginfoUrl2(String tginfoUrl2) {
		this.tginfoUrl2 = tginfoUrl2;
	}

	public String getTginfoKey() {
		return tginfoKey;
	}

	public void setTginfoKey(String tginfoKey) {
		this.tginfoKey = tginfoKey;
	}

	public String getTginfoFoot() {
		return tginfoFoot;
	}

	public void setTginfoFoot(String tginfoFoot) {
		this.tginfoFoot = tginfoFoot;
	}

	public String getTginfoDecription() {
		return tginfoDecription;
	}

	public void setTginfoDecription(String tginfoDecription) {
		this.tginfoDecription = tginfoDecription;
	}

	public String getTginfoScope() {
		return tginfoScope;
	}

	public void setTginfoScope(String tginfoScope) {
		this.tginfoScope = tginfoScope;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getTginfoLink() {
		return tginfoLink;
	}

	public void setTginfoLink(String tginfoLink) {
		this.tginfoLink = tginfoLink;
	}
}
