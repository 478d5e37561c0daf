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

}
