package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退款商品
 */
public class OcRefundGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer refundGoodsId;

    /** 编码 */
    private String refundGoodsCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 销售考核价 */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    public Integer getRefundGoodsId() {
        return refundGoodsId;
    }

    public void setRefundGoodsId(Integer refundGoodsId) {
        this.refundGoodsId = refundGoodsId;
    }

    public String getRefundGoodsCode() {
        return refundGoodsCode;
    }

    public void setRefundGoodsCode(String refundGoodsCode) {
        this.refundGoodsCode = refundGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }
}
