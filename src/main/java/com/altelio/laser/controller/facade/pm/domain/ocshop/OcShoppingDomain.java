/*
 * Top of a three-level cart tree: the cart holds a list of OcShoppingpackgeDomain packages, each
 * of which holds OcShoppingGoodsDomain lines, and it also carries a BigDecimal pricesetRefrice.
 * PmPromotionEngineServiceRepository.checkPromotionForShoppingList sends a list of these and reads
 * back a list of the same type.
 */
package com.altelio.laser.controller.facade.pm.domain.ocshop;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车
 */
public class OcShoppingDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<OcShoppingpackgeDomain> shoppingpackageList;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    public List<OcShoppingpackgeDomain> getShoppingpackageList() {
        return shoppingpackageList;
    }

    public void setShoppingpackageList(List<OcShoppingpackgeDomain> shoppingpackageList) {
        this.shoppingpackageList = shoppingpackageList;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }
}
