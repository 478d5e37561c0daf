/*
 * Holds the core of a userinfo record: an Integer key, its code, company name, an Integer type and
 * a tenant code, each set and returned unchanged with no checks. UmUserinfoReDomainBean extends it
 * with many more profile and account fields.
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
	 * Serialization identity for this class; its subclass declares its own.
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

	public Integer getUserinfoId() {
		return userinfoId;
	}

	/**
	 * userinfoId is a wrapper Integer, null until set; unboxing it before a value is assigned
	 * throws NullPointerException.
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
}
