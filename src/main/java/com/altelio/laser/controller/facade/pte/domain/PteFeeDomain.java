/*
 * Holds a fee setting's numeric id, code and tenant code on top of BaseDomain, each with a
 * @ColumnName label, and PteFeeReDomain extends it with audit fields and state.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 费用设置
 */
public class PteFeeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 费用设置ID */
    @ColumnName("费用设置ID")
    private Integer feeId;

    /** 费用设置代码 */
    @ColumnName("费用设置代码")
    private String feeCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Integer rather than int, so an unset id is null and auto-unboxing it throws a
     * NullPointerException.
     */
    public Integer getFeeId() {
        return feeId;
    }

    public void setFeeId(Integer feeId) {
        this.feeId = feeId;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
