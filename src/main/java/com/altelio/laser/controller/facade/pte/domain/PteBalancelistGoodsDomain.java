/*
 * Holds the id, code and tenant code of a settlement goods line on top of BaseDomain.
 * PteBalancelistGoodsReDomain extends it with timestamps, memo and state, so this class holds the
 * fields that both share.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 结算流水商品
 */
public class PteBalancelistGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Stays at 1L; each subclass declares its own value, which Java serialization checks
     * separately per class.
     */
    private static final long serialVersionUID = 1L;

    /** 结算流水商品ID */
    @ColumnName("结算流水商品ID")
    private Integer balancelistGoodsId;

    /** 结算流水商品代码 */
    @ColumnName("结算流水商品代码")
    private String balancelistGoodsCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getBalancelistGoodsId() {
        return balancelistGoodsId;
    }

    public void setBalancelistGoodsId(Integer balancelistGoodsId) {
        this.balancelistGoodsId = balancelistGoodsId;
    }

    public String getBalancelistGoodsCode() {
        return balancelistGoodsCode;
    }

    public void setBalancelistGoodsCode(String balancelistGoodsCode) {
        this.balancelistGoodsCode = balancelistGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
