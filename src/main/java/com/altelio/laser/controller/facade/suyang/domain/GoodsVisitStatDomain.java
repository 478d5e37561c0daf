/*
 * Serializable record built on BaseDomain holding an integer id, a code and a tenant code. Setters
 * store their argument unchanged and getters return it, without validation. The code and tenant
 * code carry @ColumnName labels, and the id is unannotated.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 商品访问统计设置
 */
public class GoodsVisitStatDomain extends BaseDomain implements Serializable {

    /**
     * Pinned so serialized copies stay compatible; changing it makes previously serialized objects
     * unreadable.
     */
    private static final long serialVersionUID = -3614356325125643192L;

    /** 主键id */
    private Integer goodsVisitStatId;

    /** 编码 */
    @ColumnName("商品访问统计编码")
    private String goodsVisitStatCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGoodsVisitStatId() {
        return goodsVisitStatId;
    }

    /**
     * Any Integer is accepted, including null; the id is not checked for sign or uniqueness here.
     */
    public void setGoodsVisitStatId(Integer goodsVisitStatId) {
        this.goodsVisitStatId = goodsVisitStatId;
    }

    public String getGoodsVisitStatCode() {
        return goodsVisitStatCode;
    }

    public void setGoodsVisitStatCode(String goodsVisitStatCode) {
        this.goodsVisitStatCode = goodsVisitStatCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
