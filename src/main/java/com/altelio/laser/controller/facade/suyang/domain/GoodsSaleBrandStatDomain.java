/*
 * Serializable settings holder extending BaseDomain with an integer id, a code and a tenant code.
 * Setters store their argument unchanged and getters return it, with no checks of any kind. The
 * code and tenant code are annotated with @ColumnName labels; the id has no such annotation.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 品牌销售统计设置
 */
public class GoodsSaleBrandStatDomain extends BaseDomain implements Serializable {

    /**
     * Kept fixed so serialized forms stay compatible; changing it makes previously serialized
     * objects unreadable.
     */
    private static final long serialVersionUID = -835099438491682709L;

    /** 主键id */
    private Integer goodsSaleBrandStatId;

    /** 编码 */
    @ColumnName("品牌销售统计编码")
    private String goodsSaleBrandStatCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGoodsSaleBrandStatId() {
        return goodsSaleBrandStatId;
    }

    /**
     * Null and any integer value are accepted; the id is not checked for sign or uniqueness here.
     */
    public void setGoodsSaleBrandStatId(Integer goodsSaleBrandStatId) {
        this.goodsSaleBrandStatId = goodsSaleBrandStatId;
    }

    public String getGoodsSaleBrandStatCode() {
        return goodsSaleBrandStatCode;
    }

    public void setGoodsSaleBrandStatCode(String goodsSaleBrandStatCode) {
        this.goodsSaleBrandStatCode = goodsSaleBrandStatCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
