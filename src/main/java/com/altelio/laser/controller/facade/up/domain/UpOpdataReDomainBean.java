/*
 * Holds an opdata code, a product code and a tenant code as plain strings on a BaseDomain bean.
 * Unlike the other ReDomainBean types in this package, it extends BaseDomain directly and not a
 * matching base bean. As a result it has no audit date, memo or data state fields.
 */
package com.altelio.laser.controller.facade.up.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 数据权限
 */
public class UpOpdataReDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the two fields below, this field carries no ColumnName annotation.
     */
    private String opdataCode;

    /** 产品代码 */
    @ColumnName("产品代码")
    private String proappCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getOpdataCode() {
        return opdataCode;
    }

    public void setOpdataCode(String opdataCode) {
        this.opdataCode = opdataCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
