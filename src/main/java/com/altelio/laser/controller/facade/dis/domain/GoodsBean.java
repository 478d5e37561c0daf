/*
 * Pairs a goods resource from this package with an RsSkuReDomain from the rs package, holding both
 * as plain references behind getters and setters. It implements Serializable but extends no base
 * class.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import java.io.Serializable;

/**
 * 渠道商品信息
 */
public class GoodsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 商品资源 */
    private RsResourceGoodsReDomain rsResourceGoods;

    /** 商品SKU */
    private RsSkuReDomain rsSku;

    public RsResourceGoodsReDomain getRsResourceGoods() {
        return rsResourceGoods;
    }

    public void setRsResourceGoods(RsResourceGoodsReDomain rsResourceGoods) {
        this.rsResourceGoods = rsResourceGoods;
    }

    public RsSkuReDomain getRsSku() {
        return rsSku;
    }

    public void setRsSku(RsSkuReDomain rsSku) {
        this.rsSku = rsSku;
    }
}
