/*
 * Request-side holder for a customer clue with a tenant code, a numeric id and a clue code. Unlike
 * the code field, custclueId has no ColumnName label. CtCustclueReDomain extends it with the
 * fields returned for a clue.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 客户线索
 */
public class CtCustclueDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** custclueId */
    private Integer custclueId;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns null until setCustclueId is called, since nothing here assigns an id.
     */
    public Integer getCustclueId() {
        return custclueId;
    }

    public void setCustclueId(Integer custclueId) {
        this.custclueId = custclueId;
    }

    /** 线索代码 */
    @ColumnName("线索代码")
    private String custclueCode;

    public String getCustclueCode() {
        return custclueCode;
    }

    public void setCustclueCode(String custclueCode) {
        this.custclueCode = custclueCode;
    }
}
