/*
 * Describes one goods SKU that has not synced for a channel price definition. It holds SKU and
 * goods identifiers and names, the channel version and channel sync version, and a sync message,
 * and is the element type of DpriceSkuBean's unsynced list.
 */
package com.altelio.laser.controller.dis.controller;

import java.io.Serializable;

/**
 * 渠道价格定义对应的未同步商品（由商品SKU复制）
 */
public class DpriceSkuListBean implements Serializable {

    /**
     * Fixed version id for serialized copies; changing it makes older serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** SKU代码 */
    private String skuCode;

    /** SKU编号 */
    private String skuNo;

    /** SKU名称 */
    private String skuName;

    /** 商品代码 */
    private String goodsCode;

    /** 商品编号 */
    private String goodsNo;

    /** 商品名称 */
    private String goodsName;

    /** 渠道版本 */
    private Integer channelVer;

    /** 渠道同步版本 */
    private Integer channelTver;

    /** 同步信息 */
    private String synmsg;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * channelVer and channelTver are boxed and may be null. Compare them with equals after a null
     * check rather than with ==, because == on Integer compares identity and can fail outside the
     * small cached range.
     */
    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    /**
     * Returned as stored with no link to channelVer; nothing in this class keeps the two versions
     * consistent.
     */
    public Integer getChannelTver() {
        return channelTver;
    }

    public void setChannelTver(Integer channelTver) {
        this.channelTver = channelTver;
    }

    /**
     * Plain text with no fixed format in this class; it is null unless the code recording the
     * failure sets it.
     */
    public String getSynmsg() {
        return synmsg;
    }

    public void setSynmsg(String synmsg) {
        this.synmsg = synmsg;
    }
}
