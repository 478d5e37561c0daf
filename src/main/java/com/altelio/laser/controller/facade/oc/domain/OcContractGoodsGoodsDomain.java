/*
 * Holds one goods line of a goods combination as a plain data carrier. It has nine private fields,
 * each labelled with a Chinese column caption through @ColumnName, and each exposed by a matching
 * getter and setter with no validation or derived values. Further state comes from BaseDomain, and
 * the class is Serializable, so every field travels with an instance when it is serialized.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品组合明细
 */
public class OcContractGoodsGoodsDomain extends BaseDomain implements Serializable {

    /**
     * The fixed version identifier keeps serialized instances readable after compatible changes
     * such as added fields, as long as the value itself is not changed.
     */
    private static final long serialVersionUID = 1L;

    /** 货号 */
    @ColumnName("货号")
    private String skuNo;

    /** 分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** 最小购买量 */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /** 挂牌数量 */
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    /** 挂牌申请数量 */
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** 销售定价/一口价 */
    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Quantities are BigDecimal and stay null until set, since no field is initialised. Compare
     * them with compareTo rather than equals, because equals also weighs scale, so 5 and 5.0 are
     * unequal.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    /**
     * The setter stores whatever it receives, including null or a negative amount. Nothing here
     * ties the current price to the sales price or to any quantity field.
     */
    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }
}
