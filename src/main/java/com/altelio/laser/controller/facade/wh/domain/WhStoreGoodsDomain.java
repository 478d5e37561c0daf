/*
 * Groups a warehouse code and name and a tenant code with a list of WhStoreSkuDomain rows.
 * WhStoreGoodsServiceRepository.saveGoodsToStoreGoods sends the whole object in one call. Each SKU
 * row also carries its own tenant and warehouse fields, and nothing here keeps those in step with
 * the values on this object.
 */
package com.altelio.laser.controller.facade.wh.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 库存商品信息
 */
public class WhStoreGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("租户ID")
    private String tenantCode;
    private List<WhStoreSkuDomain> whStoreSkuDomainList;
    @ColumnName("代码")
    private String warehouseCode;
    @ColumnName("仓库名称")
    private String warehouseName;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<WhStoreSkuDomain> getWhStoreSkuDomainList() {
        return whStoreSkuDomainList;
    }

    public void setWhStoreSkuDomainList(List<WhStoreSkuDomain> whStoreSkuDomainList) {
        this.whStoreSkuDomainList = whStoreSkuDomainList;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
