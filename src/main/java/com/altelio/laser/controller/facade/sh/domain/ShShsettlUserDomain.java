/*
 * Holds one distribution user as an Integer id, a code and a tenant code.
 * ShShsettlUserServiceRepository sends it as the payload of saveShsettlUser and updateShsettlUser,
 * and ShShsettlUserReDomain extends it for reads.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分销用户
 */
public class ShShsettlUserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer shsettlUserId;

	/** 代码 */
	@ColumnName("代码")
	private String shsettlUserCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * The id is boxed, so it is null until set. The repository's get, delete and state calls take
	 * the id as a separate argument instead.
	 */
	public Integer getShsettlUserId() {
		return shsettlUserId;
	}

	public void setShsettlUserId(Integer shsettlUserId) {
		this.shsettlUserId = shsettlUserId;
	}

	public String getShsettlUserCode() {
		return shsettlUserCode;
	}

	public void setShsettlUserCode(String shsettlUserCode) {
		this.shsettlUserCode = shsettlUserCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
