/*
 * Carries the user code, tenant code and a discount price for one order.
 * UrUserrightsServiceRepository sends it through putParamToJson, together with a SKU list, to both
 * the discount-total query and the order commit.
 */
package com.altelio.laser.controller.facade.ur.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单用户权益
 */
public class UrOrderUserDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** discountPrice */
    private BigDecimal discountPrice;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * discountPrice has no ColumnName label, unlike the two code fields, and is a BigDecimal that
     * stays null until set.
     */
    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }
}
