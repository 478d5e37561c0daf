/*
 * Holds an Integer key, a code and a tenant code for one OAuth rights record.
 * OsOAuthRightsServiceRepository sends it as JSON for save and update, and
 * OsOAuthRightsReDomainBean extends it with audit and state fields.
 */
package com.altelio.laser.controller.facade.os.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 外键信息
 */
public class OsOAuthRightsDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer oauthRightsId;

	/** 代码 */
	@ColumnName("代码")
	private String oauthRightsCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getOauthRightsId() {
		return oauthRightsId;
	}

	/**
	 * The id is an Integer, so it stays null until set. It is the value the repository's get,
	 * state-update and delete calls use to identify a record.
	 */
	public void setOauthRightsId(Integer oauthRightsId) {
		this.oauthRightsId = oauthRightsId;
	}

	public String getOauthRightsCode() {
		return oauthRightsCode;
	}

	public void setOauthRightsCode(String oauthRightsCode) {
		this.oauthRightsCode = oauthRightsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
