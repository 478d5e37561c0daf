/*
 * Maps each live-stream goods type value to a mini-program goods page path that ends in
 * "skuCode=".
 */
package com.altelio.laser.controller.inf.controller.utils;

/**
 * 直播商品类型：商品类型值与小程序商品页路径
 */
public enum LiveGoodsEnum {

    /** 平台商品加入直播间 */
    LIVE_GOODS("0", "pages/goods/goodsDetail?skuCode="),
    /** 微信直播间商品 */
    LIVE_GOODS_WX("999", "pages/goods/goodsDetail?skuCode=");

    private final String type;
    /**
     * Both constants hold the same path. Appending a SKU code such as A1 gives
     * pages/goods/goodsDetail?skuCode=A1.
     */
    private final String goodsPath;

    LiveGoodsEnum(String type, String goodsPath) {
        this.type = type;
        this.goodsPath = goodsPath;
    }

    public String getType() {
        return type;
    }

    public String getGoodsPath() {
        return goodsPath;
    }
}
