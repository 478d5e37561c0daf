/*
 * One SKU line of an order: id and code, quantity and weight, a contract reference, memo, buyer
 * code, gift flag and group-buy price. OrderDomain and PackageDomain hold lists of it, and the
 * bean does no checking or defaulting.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SkuDomain extends BaseDomain implements Serializable{
	
	private static final long serialVersionUID = -8267488615079066308L;
	//skuId
	@ColumnName("skuId")
	private Integer skuId;
	
	private String skuCode;
	
	/**
	 * BigDecimal allows fractional quantities such as 1.5, and nothing here enforces a positive
	 * value.
	 */
	private BigDecimal goodsNum;
	
	private BigDecimal goodsWeght;
	
	private String goodsContract;
	
	private String memo;
	
	@ColumnName("买家代码")
	private String memberBcode;
	
	//赠品标志(0否1是) ,0：该sku商品则不作为礼品赠送
	private Integer giftFlag;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	/**
	 * Per the field comment, 0 means not a gift and 1 means gift. The value is null when unset, so
	 * flag == 1 throws NullPointerException, while Integer.valueOf(1).equals(flag) does not.
	 */
	public Integer getGiftFlag() {
		return giftFlag;
	}

	public void setGiftFlag(Integer giftFlag) {
		this.giftFlag = giftFlag;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}


	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeght() {
		return goodsWeght;
	}

	public void setGoodsWeght(BigDecimal goodsWeght) {
		this.goodsWeght = goodsWeght;
	}

	/** 拼团价 */
	@ColumnName("拼团价")
	private BigDecimal goodsPinprice;

	/**
	 * Group-buy price. It is stored next to the fields above and is null until set.
	 */
	public BigDecimal getGoodsPinprice() {
		return goodsPinprice;
	}

	public void setGoodsPinprice(BigDecimal goodsPinprice) {
		this.goodsPinprice = goodsPinprice;
	}
}
