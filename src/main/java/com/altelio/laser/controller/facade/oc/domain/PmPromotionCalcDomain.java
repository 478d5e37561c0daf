/*
 * Pairs a promotion code with the SKU lines it applies to. Each line is a SkuInfoDomain holding a
 * code, a selection flag and a quantity.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class PmPromotionCalcDomain extends BaseDomain implements Serializable {

	/**
	 * Same value as SkuInfoDomain's id. The id only needs to stay stable for each class, so the
	 * two do not interact.
	 */
	private static final long serialVersionUID = 787709025077180966L;
	
	@ColumnName("营销Code")
	private String promotionCode;
	
	/**
	 * The setter keeps the caller's list itself; it is null until set.
	 */
	@ColumnName("商品信息列表")
	private  List<SkuInfoDomain> skuList;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public List<SkuInfoDomain> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<SkuInfoDomain> skuList) {
		this.skuList = skuList;
	}
}
