/*
 * Serializable holder for a single BigDecimal total, sumMoney, with a plain getter and setter.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单消费汇总
 */
public class OcConsumeBigData extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal sumMoney;

    /**
     * Null until set. Compare totals with compareTo, because BigDecimal equals also checks scale,
     * so 10.0 and 10.00 are not equal under equals.
     */
    public BigDecimal getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(BigDecimal sumMoney) {
        this.sumMoney = sumMoney;
    }
}
