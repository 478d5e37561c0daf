/*
 * Holds one goods entry of a regular-purchase list: its id and code, the tenant, the member code
 * and the SKU code, each with a getter and setter. OcRegularGoodsReDomain adds audit fields to it.
 */
package com.altelio.laser.controller.facade.regular.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 常购清单商品
 */
public class OcRegularGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 for Java serialization; changing it makes earlier serialized instances fail to
	 * load.
	 */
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

	/** 会员代码 */
	@ColumnName("会员代码")
	private String memberCode;

	/** SKU代码 */
	@ColumnName("SKU代码")
	private String skuCode;

	public Integer getRegularGoodsId() {
		return regularGoodsId;
	}

	/**
	 * The id is an Integer object, so a new entry can carry null here until an id is set.
	 */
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

	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * memberCode and skuCode are separate plain Strings. Nothing in this class ties them together,
	 * and no setter validates its input.
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
}
