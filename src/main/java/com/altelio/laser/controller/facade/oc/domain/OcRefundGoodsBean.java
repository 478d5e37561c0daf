/*
 * One item line of a refund request. It records which order item, order and refund the line
 * belongs to, along with the quantity and weight being returned as BigDecimal values. Nothing is
 * checked when values are set.
 */
package com.altelio.laser.controller.facade.oc.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退款申请的商品
 */
public class OcRefundGoodsBean implements Serializable {

    /**
     * The serialization version is fixed, and changing it invalidates instances that were
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /** 订单商品代码 */
    private String contractGoodsCode;
    /** 订单号 */
    private String contractBillcode;
    /** 退单号 */
    private String refundCode;
    /** 退货数量 */
    private BigDecimal goodsCamount;
    /** 退货重量 */
    private BigDecimal goodsCweight;

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    /**
     * Quantity and weight are independent values. Nothing here derives one from the other, so
     * either can be null or zero on its own.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }
}
