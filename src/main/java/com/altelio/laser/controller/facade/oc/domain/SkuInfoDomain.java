/*
 * One cart line sent with a promotion code: SKU code, whether the line is selected, and the bought
 * quantity.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SkuInfoDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 787709025077180966L;

	@ColumnName("SKU编号")
	private String skuCode;
	
	/**
	 * Per the label, 0 means selected and 1 means not selected, the reverse of a true/false
	 * reading of the number.
	 */
	@ColumnName("选择0选择1未选择")
	private Integer shoppingGoodsCheck;

	/**
	 * Quantity as BigDecimal; nothing checks its sign or scale.
	 */
	@ColumnName("购买数量")
	private BigDecimal goodsCamount;

	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}

	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}
}
