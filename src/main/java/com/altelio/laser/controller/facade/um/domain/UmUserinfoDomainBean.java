/*
 * Holds one user-information record as plain mutable properties on top of BaseDomain, so callers
 * can fill it and pass it whole to the user repository's saveUserinfo and updateUserinfo calls.
 * The first five fields carry a @ColumnName label and the later ones have none. Every field is
 * reached only through its paired getter and setter, which do no checks, so a null is stored and
 * read back as given.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UmUserinfoDomainBean extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; if it changes, instances serialized under the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer userinfoId;

	/** 用户信息代码 */
	@ColumnName("用户信息代码")
	private String userinfoCode;

	/** 公司名称 */
	@ColumnName("公司名称")
	private String userinfoCompname;

	/** 用户信息类型 */
	@ColumnName("用户信息类型")
	private Integer userinfoType;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** userinfoQuality */
	private String userinfoQuality;

	/** sendPermission */
	private Integer sendPermission;

	/** userinfoCoid */
	private String userinfoCoid;

	/** userinfoCert1No */
	private String userinfoCert1No;

	/** userinfoPhone */
	private String userinfoPhone;

	/** userinfoCertUrl */
	private String userinfoCertUrl;

	/** userinfoCert1Url */
	private String userinfoCert1Url;

	/** userinfoParentCode */
	private String userinfoParentCode;

	/** userinfoGroup */
	private String userinfoGroup;

	/**
	 * The accessors neither validate nor default, so an unset field reads back as null, the
	 * Integer fields included; callers that unbox userinfoId, userinfoType or sendPermission must
	 * check for null first.
	 */
	public Integer getUserinfoId() {
		return userinfoId;
	}

	/**
	 * Overwrites the key with no check, and the repository's save and update calls send the bean
	 * with whatever value is present here.
	 */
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
	 * userinfoType is boxed as well, so null here means it was never set.
	 */
	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	/**
	 * Integer rather than int, so an unset permission is null and can be told apart from zero.
	 */
	public Integer getSendPermission() {
		return sendPermission;
	}

	public void setSendPermission(Integer sendPermission) {
		this.sendPermission = sendPermission;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoGroup() {
		return userinfoGroup;
	}

	public void setUserinfoGroup(String userinfoGroup) {
		this.userinfoGroup = userinfoGroup;
	}
}
