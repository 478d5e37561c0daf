package com.altelio.laser.controller.facade.dis.domain;

import java.io.Serializable;

/**
 * 渠道商品信息
 */
public class GoodsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** rsResourceGoods */
    private String rsResourceGoods;

    /** rsSku */
    private String rsSku;

    public String getRsResourceGoods() {
        return rsResourceGoods;
    }

    public void setRsResourceGoods(String rsResourceGoods) {
        this.rsResourceGoods = rsResourceGoods;
    }

    public String getRsSku() {
        return rsSku;
    }

    public void setRsSku(String rsSku) {
        this.rsSku = rsSku;
    }
}
