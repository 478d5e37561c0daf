/*
 * Holds only the two BigDecimal amounts, contractGoodsMoney and contractGoodsPrice, that
 * PmContractGoodsDomain also carries, without SKU, bill or tenant fields.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 促销商品
 */
public class PmGoodsBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * As in PmContractGoodsDomain, money and price are separate values that nothing here links.
     */
    private BigDecimal contractGoodsMoney;

    private BigDecimal contractGoodsPrice;

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }
}
