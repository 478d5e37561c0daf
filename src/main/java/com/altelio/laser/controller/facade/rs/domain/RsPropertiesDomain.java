/*
 * Carries a product property's id, code and tenant code on top of BaseDomain. Only tenantCode has
 * a ColumnName label, with the caption 租户ID.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品属性
 */
public class RsPropertiesDomain extends BaseDomain implements Serializable {

    /**
     * Explicit stream identity for this class; change it only when old serialized forms should
     * stop loading.
     */
    private static final long serialVersionUID = 301247702349375115L;

    /**
     * Boxed Integer, so it stays null until setPropertiesId is called; check for null before
     * unboxing.
     */
    private Integer propertiesId;
    private String propertiesCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getPropertiesId() {
        return propertiesId;
    }

    public void setPropertiesId(Integer propertiesId) {
        this.propertiesId = propertiesId;
    }

    public String getPropertiesCode() {
        return propertiesCode;
    }

    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
