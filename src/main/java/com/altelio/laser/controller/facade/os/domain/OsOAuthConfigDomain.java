/*
 * Holds an Integer key, a code and a tenant code for one OAuth config record.
 * OsOAuthConfigServiceRepository sends it as JSON for its save and update calls, and
 * OsOAuthConfigReDomain extends it with audit and state fields for replies.
 */
package com.altelio.laser.controller.facade.os.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户登录信息
 */
public class OsOAuthConfigDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer oauthConfigId;

	/** 代码 */
	@ColumnName("代码")
	private String oauthConfigCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getOauthConfigId() {
		return oauthConfigId;
	}

	public void setOauthConfigId(Integer oauthConfigId) {
		this.oauthConfigId = oauthConfigId;
	}

	public String getOauthConfigCode() {
		return oauthConfigCode;
	}

	public void setOauthConfigCode(String oauthConfigCode) {
		this.oauthConfigCode = oauthConfigCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
