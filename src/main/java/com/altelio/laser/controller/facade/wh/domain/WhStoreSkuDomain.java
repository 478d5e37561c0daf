/*
 * Holds one SKU kept in stock: the tenant, the warehouse code and name, and the SKU number. It is
 * the base of WhStoreSkuReDomain, which is the row type of
 * WhStoreGoodsServiceRepository.queryStoreSkuPage, and it is also the element type of the list in
 * WhStoreGoodsDomain.
 */
package com.altelio.laser.controller.facade.wh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 库存SKU信息
 */
public class WhStoreSkuDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("仓库名称")
    private String warehouseName;
    @ColumnName("货号")
    private String skuNo;
    /**
     * The label reads only "code"; the field name is what shows that this is the warehouse code.
     */
    @ColumnName("代码")
    private String warehouseCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }
}
