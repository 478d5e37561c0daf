/*
 * Carries one user together with the company profile attached to it: login identity and phone,
 * user and userinfo types and level, parent and distribution-channel code/name pairs, employee and
 * role codes, contact and legal-entity details, licence and website, and the tenant. Every getter
 * returns its field and every setter assigns it, with no validation, trimming or derived values,
 * so each field starts null and holds whatever was last set. UmUserReDomainBean extends it with
 * further user fields and record timestamps.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户
 */
public class UmUserDomainBean extends BaseDomain implements Serializable {

	/**
	 * Serialization identity; changing it stops instances serialized with the current value from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer userId;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String userCode;

	/** 用户名 */
	@ColumnName("用户名")
	private String userName;

	/** 真实姓名 */
	@ColumnName("真实姓名")
	private String userRelname;

	/** 手机号 */
	@ColumnName("手机号")
	private String userPhone;

	/** 用户类型 */
	@ColumnName("用户类型")
	private Integer userType;

	/** 所属用户信息代码 */
	@ColumnName("所属用户信息代码")
	private String userPcode;

	/** 公司名称 */
	@ColumnName("公司名称")
	private String userinfoCompname;

	/** 用户资质 */
	@ColumnName("用户资质")
	private String userinfoQuality;

	/** 用户信息类型 */
	@ColumnName("用户信息类型")
	private Integer userinfoType;

	/** 级别 */
	@ColumnName("级别")
	private Integer userinfoLevel;

	/** 上级代码 */
	@ColumnName("上级代码")
	private String userinfoParentCode;

	/** 上级名称 */
	@ColumnName("上级名称")
	private String userinfoParentName;

	/** 分销渠道代码 */
	@ColumnName("分销渠道代码")
	private String userinfoDischannelcode;

	/** 分销渠道名称 */
	@ColumnName("分销渠道名称")
	private String userinfoDischannelname;

	/** 员工代码 */
	@ColumnName("员工代码")
	private String employeeCode;

	/** 角色代码 */
	@ColumnName("角色代码")
	private String roleCode;

	/** 密码 */
	@ColumnName("密码")
	private String userPwsswd;

	/** 法人 */
	@ColumnName("法人")
	private String userinfoCorp;

	/** 证件号 */
	@ColumnName("证件号")
	private String userinfoCoid;

	/** 联系人 */
	@ColumnName("联系人")
	private String userinfoCon;

	/** 联系人电话 */
	@ColumnName("联系人电话")
	private String userinfoConPhone;

	/** 邮箱 */
	@ColumnName("邮箱")
	private String userinfoEmail;

	/** 电话 */
	@ColumnName("电话")
	private String userinfoTel;

	/** 营业执照 */
	@ColumnName("营业执照")
	private String userinfoCertUrl;

	/** 公司地址 */
	@ColumnName("公司地址")
	private String companyAddress;

	/** 网站地址 */
	@ColumnName("网站地址")
	private String webSiteUrl;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * userId is a wrapper Integer that stays null until set, so int id = getUserId() on a fresh
	 * bean throws NullPointerException.
	 */
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	/**
	 * Takes any string, null included; no phone-number format is enforced here, so any checks
	 * belong to the caller.
	 */
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public Integer getUserType() {
		return userType;
	}

	/**
	 * userType, userinfoType and userinfoLevel are Integer codes whose meanings are not defined in
	 * this class; null means unset.
	 */
	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public String getUserPcode() {
		return userPcode;
	}

	/**
	 * userPcode is separate from userinfoParentCode: both are independent fields, and setting one
	 * leaves the other as it was.
	 */
	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public Integer getUserinfoLevel() {
		return userinfoLevel;
	}

	public void setUserinfoLevel(Integer userinfoLevel) {
		this.userinfoLevel = userinfoLevel;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	/**
	 * Code and name of the parent are kept as two fields; setting the code neither looks up nor
	 * clears userinfoParentName, so callers keep the pair consistent.
	 */
	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	/**
	 * Same pairing as the parent fields: the channel code and userinfoDischannelname are set
	 * separately and never synchronized here.
	 */
	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	/**
	 * The password is an ordinary non-transient field, so it is stored exactly as passed and is
	 * included whenever this object is serialized.
	 */
	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	/**
	 * The certificate number is a String, so leading zeros and letters are kept exactly as given.
	 */
	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoCon() {
		return userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	/**
	 * The contact phone, userPhone and userinfoTel are three independent fields; none is derived
	 * from or copied into another.
	 */
	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoTel() {
		return userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	/**
	 * The licence value is a String stored as given; nothing here checks that it is a reachable
	 * address.
	 */
	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Labeled as a tenant ID but held as a String code; null until set, with no default tenant.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
