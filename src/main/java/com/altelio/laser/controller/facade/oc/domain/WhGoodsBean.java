/*
 * Pairs a SKU code with a whole-number goods count as a serializable bean. goodsNum is a boxed
 * Integer, so it can be null and cannot hold fractional quantities.
 */
package com.altelio.laser.controller.facade.oc.domain;

import java.io.Serializable;

/**
 * 仓库商品
 */
public class WhGoodsBean implements Serializable {

    /** skuEocode */
    private String skuEocode;

    /** 数量 */
    private Integer goodsNum;

    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }
}
