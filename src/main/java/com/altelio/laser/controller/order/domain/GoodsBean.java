/*
 * Holds one goods line (SKU code, shopping type, quantity, weight, contract) as a mutable bean;
 * main builds a one-item list and prints it as JSON through JsonUtil's normal binder.
 */
package com.altelio.laser.controller.order.domain;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsBean {

	private String skuCode;
	private String shoppingType;
	/**
	 * BigDecimal keeps decimal quantities and weights exact; both stay null until set.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeght;
	private String goodsContract;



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

	public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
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

	public static void main(String[] args) {
		List<GoodsBean> list =new ArrayList<>();
		GoodsBean goodsBean =new GoodsBean();
		// The bean is added before its fields are set, but the list holds the same reference, so
		// the later setter calls still show in the JSON.
		list.add(goodsBean);
		goodsBean.setShoppingType("08");
		goodsBean.setSkuCode("0ed8523b9bb84e11a9e517eb4041b399");
		goodsBean.setGoodsNum(new BigDecimal("1"));
		goodsBean.setGoodsWeght(new BigDecimal("1"));
		// goodsContract is never set here, so it is still null when the list is serialized.
		String str= JsonUtil.buildNormalBinder().toJson(list);
		System.out.println(str);


	}

}
