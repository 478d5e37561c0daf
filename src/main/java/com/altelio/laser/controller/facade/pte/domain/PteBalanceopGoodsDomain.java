/*
 * Keeps the id, code and tenant code of a settlement goods entry on top of BaseDomain, each tagged
 * with a @ColumnName label, and PteBalanceopGoodsReDomain adds the audit fields. No field has a
 * default, so every value is null until its setter runs.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 结算商品
 */
public class PteBalanceopGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 结算商品ID */
    @ColumnName("结算商品ID")
    private Integer balanceopGoodsId;

    /** 结算商品代码 */
    @ColumnName("结算商品代码")
    private String balanceopGoodsCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Returns the boxed Integer, so callers comparing ids should use equals rather than ==, which
     * only matches within the small cached range.
     */
    public Integer getBalanceopGoodsId() {
        return balanceopGoodsId;
    }

    public void setBalanceopGoodsId(Integer balanceopGoodsId) {
        this.balanceopGoodsId = balanceopGoodsId;
    }

    public String getBalanceopGoodsCode() {
        return balanceopGoodsCode;
    }

    public void setBalanceopGoodsCode(String balanceopGoodsCode) {
        this.balanceopGoodsCode = balanceopGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
