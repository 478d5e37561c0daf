/*
 * Serializable settings record built on BaseDomain, holding an integer id, a code and a tenant
 * code. Accessors pass values straight through without checks. The code and tenant code have
 * @ColumnName labels; the id has none.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 商品销售统计设置
 */
public class GoodsSaleStatDomain extends BaseDomain implements Serializable {

    /**
     * Fixed to keep serialized forms compatible; changing it makes earlier serialized objects fail
     * to deserialize.
     */
    private static final long serialVersionUID = 4509583685492649142L;

    /** 主键id */
    private Integer goodsSaleStatId;

    /** 编码 */
    @ColumnName("商品销售统计编码")
    private String goodsSaleStatCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGoodsSaleStatId() {
        return goodsSaleStatId;
    }

    /**
     * Null is accepted; neither sign nor uniqueness of the id is checked here.
     */
    public void setGoodsSaleStatId(Integer goodsSaleStatId) {
        this.goodsSaleStatId = goodsSaleStatId;
    }

    public String getGoodsSaleStatCode() {
        return goodsSaleStatCode;
    }

    public void setGoodsSaleStatCode(String goodsSaleStatCode) {
        this.goodsSaleStatCode = goodsSaleStatCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
