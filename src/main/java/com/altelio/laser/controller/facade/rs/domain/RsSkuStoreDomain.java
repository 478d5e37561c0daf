/*
 * Holds a SKU store record's integer id, string code and tenant code, and extends BaseDomain.
 * RsSkuStoreReDomain extends it. Each value is read and written only through its own getter and
 * setter, with no checks or defaults.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品明细流水
 */
public class RsSkuStoreDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 842047308729115671L;

    /**
     * This is an Integer, so it stays null until set, and unboxing a null into int throws
     * NullPointerException.
     */
    private Integer skuStoreId;
    private String skuStoreCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSkuStoreId() {
        return skuStoreId;
    }

    public void setSkuStoreId(Integer skuStoreId) {
        this.skuStoreId = skuStoreId;
    }

    public String getSkuStoreCode() {
        return skuStoreCode;
    }

    public void setSkuStoreCode(String skuStoreCode) {
        this.skuStoreCode = skuStoreCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
