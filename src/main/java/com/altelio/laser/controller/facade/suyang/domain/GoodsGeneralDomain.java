/*
 * Plain serializable holder for one settings record, built on BaseDomain. It adds a numeric id, a
 * code and a tenant code, each read and written directly with no validation. The code and tenant
 * code carry @ColumnName labels; the id carries none.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 流量总览设置
 */
public class GoodsGeneralDomain extends BaseDomain implements Serializable {

    /**
     * Pinned so serialized copies stay compatible; altering it breaks reading instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 3864101591367495579L;

    /** 主键id */
    private Integer goodsGeneralId;

    /** 编码 */
    @ColumnName("流量总览编码")
    private String goodsGeneralCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGoodsGeneralId() {
        return goodsGeneralId;
    }

    /**
     * Accepts any Integer, including null; uniqueness and sign are not checked here.
     */
    public void setGoodsGeneralId(Integer goodsGeneralId) {
        this.goodsGeneralId = goodsGeneralId;
    }

    public String getGoodsGeneralCode() {
        return goodsGeneralCode;
    }

    public void setGoodsGeneralCode(String goodsGeneralCode) {
        this.goodsGeneralCode = goodsGeneralCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
