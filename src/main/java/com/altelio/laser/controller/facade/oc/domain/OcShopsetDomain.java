/*
 * Holds a cart display setting identified by a numeric ID and a string code and scoped by a tenant
 * code, with plain accessors only.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 购物车显示设置
 */
public class OcShopsetDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer shopsetId;

    /** 编码 */
    private String shopsetCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Boxed Integer ID, so null marks an unset ID. This class checks neither uniqueness nor sign.
     */
    public Integer getShopsetId() {
        return shopsetId;
    }

    public void setShopsetId(Integer shopsetId) {
        this.shopsetId = shopsetId;
    }

    public String getShopsetCode() {
        return shopsetCode;
    }

    public void setShopsetCode(String shopsetCode) {
        this.shopsetCode = shopsetCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
