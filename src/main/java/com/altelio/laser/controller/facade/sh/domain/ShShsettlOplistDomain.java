/*
 * Holds an integer key, a code, a tenant code and a store code as a serializable bean. Each field
 * has a getter and setter that assign it directly, and ShShsettlListReDomain extends it.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分销分佣
 */
public class ShShsettlOplistDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer shsettlOplistId;

	/** 代码 */
	@ColumnName("代码")
	private String shsettlOplistCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 门店代码 */
	@ColumnName("门店代码")
	private String memberBcode;

	/**
	 * shsettlOplistId is a boxed Integer that stays null until set, so callers must null-check it
	 * before unboxing. Compare ids with equals, since == compares Integer references.
	 */
	public Integer getShsettlOplistId() {
		return shsettlOplistId;
	}

	public void setShsettlOplistId(Integer shsettlOplistId) {
		this.shsettlOplistId = shsettlOplistId;
	}

	public String getShsettlOplistCode() {
		return shsettlOplistCode;
	}

	public void setShsettlOplistCode(String shsettlOplistCode) {
		this.shsettlOplistCode = shsettlOplistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * tenantCode is kept exactly as passed, including null or an empty string.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

}
