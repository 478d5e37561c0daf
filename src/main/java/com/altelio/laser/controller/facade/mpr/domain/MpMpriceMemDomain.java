package com.altelio.laser.controller.facade.mpr.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户价格设置会员
 */
public class MpMpriceMemDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mpMpriceMemId;

	/** 代码 */
	@ColumnName("代码")
	private String mpMpriceMemCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getMpMpriceMemId() {
		return mpMpriceMemId;
	}

	public void setMpMpriceMemId(Integer mpMpriceMemId) {
		this.mpMpriceMemId = mpMpriceMemId;
	}

	public String getMpMpriceMemCode() {
		return mpMpriceMemCode;
	}

	public void setMpMpriceMemCode(String mpMpriceMemCode) {
		this.mpMpriceMemCode = mpMpriceMemCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
