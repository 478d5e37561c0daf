/*
 * Holds one SKU line of a stock in/out entry: a goods code with its quantity, weight and price,
 * all kept as BigDecimal except the code. WhOpstoreGoodsDomain keeps a list of these, and
 * WhOpstoreSkuReDomain extends it to add record fields for query results.
 */
package com.altelio.laser.controller.facade.wh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 出入库SKU信息
 */
public class WhOpstoreSkuDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("商品代码")
    private String goodsCode;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    /**
     * The label names both a current price and a listed price, so this one field holds whichever
     * of the two the sender puts there.
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }
}
