/*
 * Holds a user bank account record as a serializable BaseDomain bean with a numeric ID, a code and
 * a tenant code. It has the same three-field shape as CpBankCardDomain, and only tenantCode
 * carries a @ColumnName label. CpUserbankReDomain extends it.
 */
package com.altelio.laser.controller.facade.cp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户银行账户
 */
public class CpUserbankDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer wrapper, so an unsaved record can leave it null.
     */
    private Integer userbankId;
    private String userbankCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getUserbankId() {
        return userbankId;
    }

    public void setUserbankId(Integer userbankId) {
        this.userbankId = userbankId;
    }

    public String getUserbankCode() {
        return userbankCode;
    }

    public void setUserbankCode(String userbankCode) {
        this.userbankCode = userbankCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
