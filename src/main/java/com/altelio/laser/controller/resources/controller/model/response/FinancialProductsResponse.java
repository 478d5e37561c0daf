/*
 * Serializable holder for one financial product's number and name. It has getters and setters
 * only, so either field stays null until set, and it carries no behaviour beyond storing the two
 * strings.
 */
package com.altelio.laser.controller.resources.controller.model.response;

import java.io.Serializable;

/**
 * 金融产品信息
 */
public class FinancialProductsResponse implements Serializable {

    private static final long serialVersionUID = -1894217602935481166L;

    /** 产品编号 */
    private String productNo;
    /** 产品名称 */
    private String productName;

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
}
