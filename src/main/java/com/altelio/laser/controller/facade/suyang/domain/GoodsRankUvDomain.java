/*
 * Serializable record built on BaseDomain that holds an integer id, a code and a tenant code. Each
 * accessor reads or writes its field directly without validation. The code and tenant code carry
 * @ColumnName labels, while the id is left unannotated.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 商品访客数排行设置
 */
public class GoodsRankUvDomain extends BaseDomain implements Serializable {

    /**
     * Pinned for serialization compatibility; a new value breaks reading earlier serialized
     * copies.
     */
    private static final long serialVersionUID = -1709431140945550770L;

    /** 主键id */
    private Integer goodsRankUvId;

    /** 编码 */
    @ColumnName("商品访客数排行编码")
    private String goodsRankUvCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGoodsRankUvId() {
        return goodsRankUvId;
    }

    /**
     * Accepts null or any integer; no check on sign or uniqueness happens here.
     */
    public void setGoodsRankUvId(Integer goodsRankUvId) {
        this.goodsRankUvId = goodsRankUvId;
    }

    public String getGoodsRankUvCode() {
        return goodsRankUvCode;
    }

    public void setGoodsRankUvCode(String goodsRankUvCode) {
        this.goodsRankUvCode = goodsRankUvCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
