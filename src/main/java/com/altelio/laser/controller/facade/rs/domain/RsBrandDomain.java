/*
 * Plain serializable bean for a goods brand, holding a numeric id, brand code, brand name and
 * tenant code, with accessors and no logic. RsBrandReDomain extends it with creation and
 * modification times, a memo and a data state.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品品牌
 */
public class RsBrandDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 416038480098692017L;

    private Integer brandId;
    @ColumnName("品牌代码")
    private String brandCode;
    @ColumnName("品牌名称")
    private String brandName;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
