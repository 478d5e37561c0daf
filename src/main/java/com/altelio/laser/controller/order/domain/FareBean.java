/*
 * Input carrier for freight calculation that holds shopping goods ids, SKU ids and an area code,
 * each as a String, with plain getters and setters that do no validation or parsing.
 */
package com.altelio.laser.controller.order.domain;

/**
 * @description:运费计算参数
 *
 */
public class FareBean {
    private String shoppingGoodsIdStr ;
    private String skuIdStr ;
    private String areaCode ;
	public String getShoppingGoodsIdStr() {
		return shoppingGoodsIdStr;
	}
	public void setShoppingGoodsIdStr(String shoppingGoodsIdStr) {
		this.shoppingGoodsIdStr = shoppingGoodsIdStr;
	}
	public String getSkuIdStr() {
		return skuIdStr;
	}
	public void setSkuIdStr(String skuIdStr) {
		this.skuIdStr = skuIdStr;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
