package com.altelio.laser.controller.facade.regular.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 常购清单商品
 */
public class OcRegularGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer regularGoodsId;

	/** 代码 */
	@ColumnName("代码")
	private String regularGoodsCode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getRegularGoodsId() {
		return regularGoodsId;
	}

	public void setRegularGoodsId(Integer regularGoodsId) {
		this.regularGoodsId = regularGoodsId;
	}

	public String getRegularGoodsCode() {
		return regularGoodsCode;
	}

	public void setRegularGoodsCode(String regularGoodsCode) {
		this.regularGoodsCode = regularGoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
