/*
 * Holds one distribution setting on BaseDomain as six independent mutable fields: an Integer id, a
 * code, the tenant code, a member code, a member name and a setting name. Member code and name are
 * stored separately, so nothing keeps them consistent with each other. ShShsettlReDomain extends
 * this class with audit columns.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分销设置
 */
public class ShShsettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer shsettlId;

	/** 代码 */
	@ColumnName("代码")
	private String shsettlCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String memberCode;

	/** 会员名称 */
	@ColumnName("会员名称")
	private String memberName;

	/** 分销设置名称 */
	@ColumnName("分销设置名称")
	private String shsettlName;

	/**
	 * The id is boxed, so it reads as null until a caller sets it.
	 */
	public Integer getShsettlId() {
		return shsettlId;
	}

	public void setShsettlId(Integer shsettlId) {
		this.shsettlId = shsettlId;
	}

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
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

	/**
	 * The member name is not looked up from memberCode; setting one never updates the other.
	 */
	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getShsettlName() {
		return shsettlName;
	}

	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}
}
