/*
 * One package within a cart: shoppingGoodsList holds its OcShoppingGoodsDomain lines, and the
 * package also carries a promotion code and name, the disMoney and sumMoney amounts, and the
 * tenant. OcShoppingDomain holds a list of these. Nothing here sums the goods or applies a
 * discount, so both amounts stay exactly as set.
 */
package com.altelio.laser.controller.facade.pm.domain.ocshop;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车包裹
 */
public class OcShoppingpackgeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    private List<OcShoppingGoodsDomain> shoppingGoodsList;

    private BigDecimal disMoney;

    /** 营销Code */
    @ColumnName("营销Code")
    private String promotionCode;

    private String promotionName;

    private BigDecimal sumMoney;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<OcShoppingGoodsDomain> getShoppingGoodsList() {
        return shoppingGoodsList;
    }

    public void setShoppingGoodsList(List<OcShoppingGoodsDomain> shoppingGoodsList) {
        this.shoppingGoodsList = shoppingGoodsList;
    }

    public BigDecimal getDisMoney() {
        return disMoney;
    }

    public void setDisMoney(BigDecimal disMoney) {
        this.disMoney = disMoney;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public BigDecimal getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(BigDecimal sumMoney) {
        this.sumMoney = sumMoney;
    }
}
