/*
 * Holds one member qualification record as a plain mutable bean: private fields with matching
 * getter/setter pairs, and no validation, parsing or derived values. Most values sit in numbered
 * string slots, userinfoQuaVaule through Vaule7 and userinfoQuaUrl through Url4, whose meaning
 * comes only from their @ColumnName labels. As a result, dates, phone numbers and lists stay as
 * raw text. userinfoQuaId and dataState have no @ColumnName. Accessors are declared out of field
 * order, which has no effect because bean access goes by name.
 */
package com.altelio.laser.controller.facade.rec.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 会员资质Domain类
 *
 */
public class UmUserinfoQuaDomain  extends BaseDomain implements Serializable{
	
	/**  主键*/
	private Integer userinfoQuaId;
	
	/**  代码*/
	@ColumnName("代码")
	private String userinfoQuaCode;
	
	/**  会员代码*/
	@ColumnName("代码")
	private String userinfoCode;
	
	/**  会员名称*/
	@ColumnName("会员名称")
	private String userinfoCompname;
	
	/**  资质代码英文编码*/
	@ColumnName("资质代码英文编码")
	private String qualityCode;
	
	/**  资质,多个用,分割*/
	@ColumnName("资质,多个用,分割")
	private String userinfoQuaKey;
	
	/**  联系人*/
	@ColumnName("联系人")
	private String userinfoQuaVaule;
	
	/**  联系人手机号*/
	@ColumnName("联系人手机号")
	private String userinfoQuaVaule1;
	
	/**  联系人QQ*/
	@ColumnName("联系人QQ")
	private String userinfoQuaVaule2;
	/**  发证日期*/
	@ColumnName("发证日期")
	private String userinfoQuaVaule3;
	/**  有效期*/
	@ColumnName("有效期")
	private String userinfoQuaVaule4;
	/**  发证日期*/
	@ColumnName("发证日期")
	private String userinfoQuaVaule5;
	/**  有效期*/
	@ColumnName("有效期")
	private String userinfoQuaVaule6;
	/**  有效期*/
	@ColumnName("有效期")
	private String userinfoQuaVaule7;
	/**  证件号*/
	@ColumnName("证件号")
	private String userinfoQuaUrl;
	
	/**  证件号1*/
	@ColumnName("证件号1")
	private String userinfoQuaUrl1;
	
	/**  证件号2*/
	@ColumnName("证件号2")
	private String userinfoQuaUrl2;
	/**  证件号2*/
	@ColumnName("证件号2")
	private String userinfoQuaUrl3;
	
	/**  证件号2*/
	@ColumnName("证件号2")
	private String userinfoQuaUrl4;
	
	/**  会员等级*/
	@ColumnName("会员等级")
	private Integer userinfoQuaLevel;
	
	/**  AppCode*/
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/**  租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**  数据状态*/
	private Integer dataState;
	
	

	/**
	 * Url3 and Url4 carry the same label "证件号2" as Url2, so only the field name tells the three
	 * slots apart.
	 */
	public String getUserinfoQuaUrl3() {
		return userinfoQuaUrl3;
	}

	public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
		this.userinfoQuaUrl3 = userinfoQuaUrl3;
	}

	public String getUserinfoQuaUrl4() {
		return userinfoQuaUrl4;
	}

	public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
		this.userinfoQuaUrl4 = userinfoQuaUrl4;
	}

	/**
	 * Primary key as a boxed Integer; it is null until assigned.
	 */
	public Integer getUserinfoQuaId() {
		return userinfoQuaId;
	}

	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}
	public String getUserinfoQuaCode() {
		return userinfoQuaCode;
	}

	public void setUserinfoQuaCode(String userinfoQuaCode) {
		this.userinfoQuaCode = userinfoQuaCode;
	}
	/**
	 * userinfoCode shares the label "代码" with userinfoQuaCode even though it holds the member
	 * code, so a label-keyed lookup cannot tell the two apart.
	 */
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
	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}
	/**
	 * Returns the comma-separated list as one string; for example, "a,b" stays the single value
	 * "a,b" here. Splitting, trimming and null handling are left to the caller.
	 */
	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}
	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}
	/**
	 * Phone and QQ numbers are kept as strings, so leading zeros and formatting survive, but
	 * nothing checks digits or length.
	 */
	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
	}
	public String getUserinfoQuaVaule2() {
		return userinfoQuaVaule2;
	}

	public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
		this.userinfoQuaVaule2 = userinfoQuaVaule2;
	}
	public String getUserinfoQuaUrl() {
		return userinfoQuaUrl;
	}

	public void setUserinfoQuaUrl(String userinfoQuaUrl) {
		this.userinfoQuaUrl = userinfoQuaUrl;
	}
	public String getUserinfoQuaUrl1() {
		return userinfoQuaUrl1;
	}

	public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
		this.userinfoQuaUrl1 = userinfoQuaUrl1;
	}
	public String getUserinfoQuaUrl2() {
		return userinfoQuaUrl2;
	}

	public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
		this.userinfoQuaUrl2 = userinfoQuaUrl2;
	}
	/**
	 * Level is a boxed Integer with no range check, and it is null until set.
	 */
	public Integer getUserinfoQuaLevel() {
		return userinfoQuaLevel;
	}

	public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
		this.userinfoQuaLevel = userinfoQuaLevel;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Vaule3 and Vaule5 are both labelled "发证日期", and Vaule4, Vaule6 and Vaule7 are all labelled
	 * "有效期". All are text, so neither a date format nor the pairing of an issue date with a
	 * validity value is enforced here.
	 */
	public String getUserinfoQuaVaule3() {
		return userinfoQuaVaule3;
	}

	public void setUserinfoQuaVaule3(String userinfoQuaVaule3) {
		this.userinfoQuaVaule3 = userinfoQuaVaule3;
	}

	public String getUserinfoQuaVaule4() {
		return userinfoQuaVaule4;
	}

	public void setUserinfoQuaVaule4(String userinfoQuaVaule4) {
		this.userinfoQuaVaule4 = userinfoQuaVaule4;
	}

	public String getUserinfoQuaVaule5() {
		return userinfoQuaVaule5;
	}

	public void setUserinfoQuaVaule5(String userinfoQuaVaule5) {
		this.userinfoQuaVaule5 = userinfoQuaVaule5;
	}

	public String getUserinfoQuaVaule6() {
		return userinfoQuaVaule6;
	}

	public void setUserinfoQuaVaule6(String userinfoQuaVaule6) {
		this.userinfoQuaVaule6 = userinfoQuaVaule6;
	}

	public String getUserinfoQuaVaule7() {
		return userinfoQuaVaule7;
	}

	public void setUserinfoQuaVaule7(String userinfoQuaVaule7) {
		this.userinfoQuaVaule7 = userinfoQuaVaule7;
	}
}
