/*
 * Pairs a date, kept as text, with a BigDecimal total for that date; both fields start null and
 * are stored and returned unchanged.
 */
package com.altelio.laser.controller.facade.at.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单数据返回对象
 */
public class PriceBigDataReDomain implements Serializable {
    private static final long serialVersionUID = -114224683281520266L;
    /**
     * 日期数据
     */
    private String dateValue;
    /**
     * 日期总量（数量、订单量、金额等）
     */
    private BigDecimal countValue;

    public String getDateValue() {
        return dateValue;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    /**
     * Compare totals with compareTo, not equals: 5.0 and 5.00 are unequal under equals.
     */
    public BigDecimal getCountValue() {
        return countValue;
    }

    public void setCountValue(BigDecimal countValue) {
        this.countValue = countValue;
    }
}
