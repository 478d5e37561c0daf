/*
 * Serializable description of one financial product: its number, its name, and the lowest and
 * highest down-payment ratios. The ratios are strings, so neither their format nor the rule that
 * the minimum does not exceed the maximum is checked here.
 */
package com.altelio.laser.controller.order.response;

import java.io.Serializable;

/**
 * 金融产品
 */
public class FinancialProductsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 产品编号 */
    private String productNo;
    /** 产品名称 */
    private String productName;
    /** 最低首付比例 */
    private String minPaymentRadio;
    /** 最高首付比例 */
    private String maxPaymentRadio;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMinPaymentRadio() {
        return minPaymentRadio;
    }

    public void setMinPaymentRadio(String minPaymentRadio) {
        this.minPaymentRadio = minPaymentRadio;
    }

    public String getMaxPaymentRadio() {
        return maxPaymentRadio;
    }

    public void setMaxPaymentRadio(String maxPaymentRadio) {
        this.maxPaymentRadio = maxPaymentRadio;
    }
}
