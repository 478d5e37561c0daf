/*
 * Carries a property option's id, code and tenant code on top of BaseDomain, with plain accessors.
 * Only tenantCode has a ColumnName label, so the id and code carry no caption.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品属性选项
 */
public class RsPropertiesOptionDomain extends BaseDomain implements Serializable {

    /**
     * Explicit stream identity for this class; changing it makes earlier serialized forms fail to
     * load.
     */
    private static final long serialVersionUID = 186390699286784920L;

    /**
     * Boxed Integer, so it stays null until set, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer propertiesOptionId;
    private String propertiesOptionCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getPropertiesOptionId() {
        return propertiesOptionId;
    }

    public void setPropertiesOptionId(Integer propertiesOptionId) {
        this.propertiesOptionId = propertiesOptionId;
    }

    public String getPropertiesOptionCode() {
        return propertiesOptionCode;
    }

    public void setPropertiesOptionCode(String propertiesOptionCode) {
        this.propertiesOptionCode = propertiesOptionCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
