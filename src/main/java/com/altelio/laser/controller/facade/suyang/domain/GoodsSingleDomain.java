/*
 * Serializable data holder extending BaseDomain with an integer id, a code and a tenant code.
 * Getters and setters move values in and out without validation. Only the code and tenant code are
 * annotated with @ColumnName labels.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 单品分析设置
 */
public class GoodsSingleDomain extends BaseDomain implements Serializable {

    /**
     * Pinned for serialization compatibility; a changed value breaks reading earlier serialized
     * copies.
     */
    private static final long serialVersionUID = -310877406200814454L;

    /** 主键id */
    private Integer goodsSingleId;

    /** 编码 */
    @ColumnName("单品分析编码")
    private String goodsSingleCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGoodsSingleId() {
        return goodsSingleId;
    }

    /**
     * Accepts null or any integer; uniqueness and sign are not checked here.
     */
    public void setGoodsSingleId(Integer goodsSingleId) {
        this.goodsSingleId = goodsSingleId;
    }

    public String getGoodsSingleCode() {
        return goodsSingleCode;
    }

    public void setGoodsSingleCode(String goodsSingleCode) {
        this.goodsSingleCode = goodsSingleCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
