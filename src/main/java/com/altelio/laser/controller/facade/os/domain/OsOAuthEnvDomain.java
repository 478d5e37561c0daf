/*
 * Holds an Integer key, a code and a tenant code for one OAuth env record.
 * OsOAuthEnvServiceRepository sends it as JSON for save and update, and OsOAuthEnvReDomain adds
 * audit and state fields.
 */
package com.altelio.laser.controller.facade.os.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 匹配信息
 */
public class OsOAuthEnvDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer oauthEnvId;

	/** 代码 */
	@ColumnName("代码")
	private String oauthEnvCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getOauthEnvId() {
		return oauthEnvId;
	}

	/**
	 * The id is an Integer, so it stays null until set. The repository's get, state-update and
	 * delete calls identify a record by this id.
	 */
	public void setOauthEnvId(Integer oauthEnvId) {
		this.oauthEnvId = oauthEnvId;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
