/*
 * Serializable settings holder on top of BaseDomain with an integer id, a code and a tenant code.
 * Getters and setters pass values straight through with no validation. The code and tenant code
 * are annotated with @ColumnName labels, while the id carries no annotation at all.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 流量商品关键词设置
 */
public class KeywordsGoodsRankDomain extends BaseDomain implements Serializable {

    /**
     * Pinned so serialized forms remain compatible; a new value makes previously serialized
     * objects fail to load.
     */
    private static final long serialVersionUID = 943484527874314644L;

    /** 主键id */
    private Integer keywordsGoodsRankId;

    /** 编码 */
    @ColumnName("流量商品关键词编码")
    private String keywordsGoodsRankCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getKeywordsGoodsRankId() {
        return keywordsGoodsRankId;
    }

    /**
     * Accepts null or any integer; neither uniqueness nor sign is checked here.
     */
    public void setKeywordsGoodsRankId(Integer keywordsGoodsRankId) {
        this.keywordsGoodsRankId = keywordsGoodsRankId;
    }

    public String getKeywordsGoodsRankCode() {
        return keywordsGoodsRankCode;
    }

    public void setKeywordsGoodsRankCode(String keywordsGoodsRankCode) {
        this.keywordsGoodsRankCode = keywordsGoodsRankCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
