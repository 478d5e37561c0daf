package com.altelio.laser.controller.facade.mpr.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户价格设置
 */
public class MpMpriceDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mpMpriceId;

	/** 代码 */
	@ColumnName("代码")
	private String mpMpriceCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getMpMpriceId() {
		return mpMpriceId;
	}

	public void setMpMpriceId(Integer mpMpriceId) {
		this.mpMpriceId = mpMpriceId;
	}

	public String getMpMpriceCode() {
		return mpMpriceCode;
	}

	public void setMpMpriceCode(String mpMpriceCode) {
		this.mpMpriceCode = mpMpriceCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
