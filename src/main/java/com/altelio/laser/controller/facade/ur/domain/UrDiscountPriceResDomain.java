/*
 * Holds a single BigDecimal total, which getTotalDiscountPrice in UrUserrightsServiceRepository
 * uses as its reply type, on top of whatever BaseDomain carries.
 */
package com.altelio.laser.controller.facade.ur.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 折扣价格结果
 */
public class UrDiscountPriceResDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal totalDiscountPrice;

    public BigDecimal getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(BigDecimal totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }
}
