/*
 * Links a refund to a goods code and a promotion code. Each link row has its own id and code and a
 * tenant. Every field carries a ColumnName caption, and the accessors pass values through without
 * checks.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 退单商品营销
 */
public class OcRefundPmGoodsDomain extends BaseDomain implements Serializable {

    /**
     * The version is fixed, and changing it breaks deserialization of earlier instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id is an Integer wrapper and is null until assigned.
     */
    @ColumnName("ID")
    private Integer refundPmgoodsId;
    @ColumnName("代码")
    private String refundPmgoodsCode;
    /**
     * The refund is linked through this code alone. No object reference to the refund record is
     * held.
     */
    @ColumnName("退单号")
    private String refundCode;
    @ColumnName("商品代码")
    private String goodsCode;
    /**
     * The promotion code is stored exactly as given. Nothing here checks that it exists or that it
     * matches goodsCode.
     */
    @ColumnName("营销代码")
    private String pmPromotionCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getRefundPmgoodsId() {
        return refundPmgoodsId;
    }

    public void setRefundPmgoodsId(Integer refundPmgoodsId) {
        this.refundPmgoodsId = refundPmgoodsId;
    }

    public String getRefundPmgoodsCode() {
        return refundPmgoodsCode;
    }

    public void setRefundPmgoodsCode(String refundPmgoodsCode) {
        this.refundPmgoodsCode = refundPmgoodsCode;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getPmPromotionCode() {
        return pmPromotionCode;
    }

    public void setPmPromotionCode(String pmPromotionCode) {
        this.pmPromotionCode = pmPromotionCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
