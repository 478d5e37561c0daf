/*
 * Carries a refund request as it arrives: order and refund numbers, refund type, amount, two
 * texts, an address code and the order amount. It also holds a list of proof entries as loose maps
 * and a list of item lines. Setters store whatever they receive without validation. Both lists are
 * kept by reference, so if a caller keeps modifying a list after passing it in, this request
 * changes too.
 */
package com.altelio.laser.controller.facade.oc.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 退款申请
 */
public class OcRefundBean implements Serializable {

    /**
     * This fixed serialization version belongs to this class alone. Changing it breaks
     * deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 1L;

    /** 订单号 */
    private String contractBillcode;
    /** 退单号 */
    private String refundCode;
    /** 退款类型 */
    private String refundType;
    /** 退款金额 */
    private BigDecimal refundMoney;
    /** 退款说明 */
    private String refundEx;
    /** 退款备注 */
    private String refundMeo;
    /** 地址代码 */
    private String addressCode;
    /** 订单金额 */
    private String orderAmount;
    /** 退款凭证 */
    private List<Map<String, Object>> ocRefundFileDomainList;
    /** 退款商品 */
    private List<OcRefundGoodsBean> ocRefundGoodsBeanList;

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

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundEx() {
        return refundEx;
    }

    public void setRefundEx(String refundEx) {
        this.refundEx = refundEx;
    }

    public String getRefundMeo() {
        return refundMeo;
    }

    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    /**
     * Unlike refundMoney, the order amount is held as text. A value such as "12.50" must first be
     * parsed, for example with new BigDecimal("12.50"), before it can be compared with the refund
     * amount or subtracted from it.
     */
    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Each entry maps string keys to untyped values. Readers must know which keys to expect and
     * must cast the values themselves.
     */
    public List<Map<String, Object>> getOcRefundFileDomainList() {
        return ocRefundFileDomainList;
    }

    public void setOcRefundFileDomainList(List<Map<String, Object>> ocRefundFileDomainList) {
        this.ocRefundFileDomainList = ocRefundFileDomainList;
    }

    public List<OcRefundGoodsBean> getOcRefundGoodsBeanList() {
        return ocRefundGoodsBeanList;
    }

    public void setOcRefundGoodsBeanList(List<OcRefundGoodsBean> ocRefundGoodsBeanList) {
        this.ocRefundGoodsBeanList = ocRefundGoodsBeanList;
    }
}
