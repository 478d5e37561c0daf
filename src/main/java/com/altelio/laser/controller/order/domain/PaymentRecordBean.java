/*
 * Serializable record of one payment: its method, time and amount. All three are kept as strings,
 * so no date or number format is checked here, and callers must parse them whenever they need real
 * dates or amounts.
 */
package com.altelio.laser.controller.order.domain;

import java.io.Serializable;

/**
 * 付款记录
 */
public class PaymentRecordBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 付款方式 */
    private String paymentMethod;
    /** 付款时间 */
    private String paymentDate;
    /** 付款金额 */
    private String paymentAmount;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
