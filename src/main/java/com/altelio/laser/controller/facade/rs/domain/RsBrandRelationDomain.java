/*
 * Bean for a brand relation record holding its own id and code, a tenant code and a brand code. It
 * has accessors only, with no checks or derived values.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品品牌关联
 */
public class RsBrandRelationDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 211892489729227522L;

    private Integer brandRelationId;
    private String brandRelationCode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Holds the brand as a String code, not as an RsBrandDomain object.
     */
    @ColumnName("品牌代码")
    private String brandCode;

    public Integer getBrandRelationId() {
        return brandRelationId;
    }

    public void setBrandRelationId(Integer brandRelationId) {
        this.brandRelationId = brandRelationId;
    }

    public String getBrandRelationCode() {
        return brandRelationCode;
    }

    public void setBrandRelationCode(String brandRelationCode) {
        this.brandRelationCode = brandRelationCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }
}
