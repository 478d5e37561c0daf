/*
 * Serializable payment-confirmation data that holds only the payment channel code, which is null
 * until set.
 */
package com.altelio.laser.controller.pay.bean;

import java.io.Serializable;

/**
 * @Description: 支付确认信息
 */
public class PayCommit implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 支付渠道代码 */
    private String fchannelCode;

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }
}
