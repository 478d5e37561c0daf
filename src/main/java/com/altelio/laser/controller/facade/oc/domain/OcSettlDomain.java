/*
 * Holds a cash settlement record with an id, a code and a tenant. Only the tenant carries a
 * ColumnName caption, and every value passes through unchecked.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 现金结算
 */
public class OcSettlDomain extends BaseDomain implements Serializable {

    /**
     * The version is fixed, and altering it breaks deserialization of earlier instances.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer settlId;

    /** 编码 */
    private String settlCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The id is an Integer wrapper and stays null until it is assigned.
     */
    public Integer getSettlId() {
        return settlId;
    }

    public void setSettlId(Integer settlId) {
        this.settlId = settlId;
    }

    public String getSettlCode() {
        return settlCode;
    }

    public void setSettlCode(String settlCode) {
        this.settlCode = settlCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
