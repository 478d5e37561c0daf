/*
 * Carries one goods line's codes, specification, barcode, classification, prices and currency as a
 * flat serializable bean. Unlike the other types here it extends only Object, so it has none of
 * BaseDomain's members, and none of its fields carries a @ColumnName label. It declares no
 * serialVersionUID, so the serialization runtime computes one from the class structure, and adding
 * or removing a member changes that value.
 */
package com.altelio.laser.controller.facade.oc.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品信息
 */
public class OcContractGoodsBean implements Serializable {

    /** 商品代码 */
    private String goodsCode;

    /** SKU编号 */
    private String skuCode;

    /** goodsSpec1 */
    private String goodsSpec1;

    /** 条形码 */
    private String skuBarcode;

    /** contractGoodsPrice */
    private BigDecimal contractGoodsPrice;

    /** pricesetCurrency */
    private String pricesetCurrency;

    /** 当前价/挂牌价 */
    private BigDecimal pricesetNprice;

    /** goodsPro */
    private String goodsPro;

    /** 分类代码 */
    private String classtreeCode;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    /**
     * contractGoodsPrice and pricesetNprice are two separate prices with no link between them;
     * setting one leaves the other as it was, and either may be null.
     */
    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    /**
     * The currency is free text, and no check here ties it to either price.
     */
    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }
}
