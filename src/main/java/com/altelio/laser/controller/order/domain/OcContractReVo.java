/*
 * Adds delivery, payment and small-order deduction details to the fields inherited from
 * OcContractReDomain. Each added field carries a @ColumnName label string that is read by whatever
 * processes that annotation, and its plain accessors store values unchanged.
 */
package com.altelio.laser.controller.order.domain;

import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractReVo extends OcContractReDomain implements Serializable {
    @ColumnName("收货时间")
    private String receivingTime;

    @ColumnName("发货时间")
    private String deliverTime;

    /**
     * Unlike the two time fields above, which are strings, this one is a Long. It stays null until
     * set, so unboxing it to a primitive before it is set throws NullPointerException.
     */
    @ColumnName("订单支付时间")
    private Long payDateTime;

    @ColumnName("抵扣小订订单号")
    private  String smallOrderNo;

    /**
     * Kept as BigDecimal, so the amount stays exact with no rounding, unlike the String amounts in
     * OrderDomainBean.
     */
    @ColumnName("小订抵用金额")
    private BigDecimal discountAmount;

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public Long getPayDateTime() {
        return payDateTime;
    }

    public void setPayDateTime(Long payDateTime) {
        this.payDateTime = payDateTime;
    }

    public String getSmallOrderNo() {
        return smallOrderNo;
    }

    public void setSmallOrderNo(String smallOrderNo) {
        this.smallOrderNo = smallOrderNo;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }
}
