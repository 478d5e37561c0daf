package com.altelio.laser.controller.facade.mpr.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户价格阶梯
 */
public class MpMpriceStairDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mpMpriceStairId;

	/** 代码 */
	@ColumnName("代码")
	private String mpMpriceStairCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getMpMpriceStairId() {
		return mpMpriceStairId;
	}

	public void setMpMpriceStairId(Integer mpMpriceStairId) {
		this.mpMpriceStairId = mpMpriceStairId;
	}

	public String getMpMpriceStairCode() {
		return mpMpriceStairCode;
	}

	public void setMpMpriceStairCode(String mpMpriceStairCode) {
		this.mpMpriceStairCode = mpMpriceStairCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
