package com.altelio.laser.controller.facade.mpr.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户价格设置配置
 */
public class MpMpriceConfDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mpMpriceConfId;

	/** 代码 */
	@ColumnName("代码")
	private String mpMpriceConfCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getMpMpriceConfId() {
		return mpMpriceConfId;
	}

	public void setMpMpriceConfId(Integer mpMpriceConfId) {
		this.mpMpriceConfId = mpMpriceConfId;
	}

	public String getMpMpriceConfCode() {
		return mpMpriceConfCode;
	}

	public void setMpMpriceConfCode(String mpMpriceConfCode) {
		this.mpMpriceConfCode = mpMpriceConfCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
