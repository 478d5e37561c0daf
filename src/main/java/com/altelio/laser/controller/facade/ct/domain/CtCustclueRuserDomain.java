/*
 * Request-side holder for a rule user entry under a clue rule, with a tenant code, a numeric id
 * and a code stored exactly as set. CtCustclueRuserReDomain extends it with audit fields.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 线索规则用户
 */
public class CtCustclueRuserDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /** 自增列 */
    @ColumnName("自增列")
    private Integer custclueRuserId;

    /**
     * The id is an Integer, so null means not yet assigned, and assigning it to an int on an unset
     * object throws NullPointerException.
     */
    public Integer getCustclueRuserId() {
        return custclueRuserId;
    }

    public void setCustclueRuserId(Integer custclueRuserId) {
        this.custclueRuserId = custclueRuserId;
    }

    /** 代码 */
    @ColumnName("代码")
    private String custclueRuserCode;

    public String getCustclueRuserCode() {
        return custclueRuserCode;
    }

    public void setCustclueRuserCode(String custclueRuserCode) {
        this.custclueRuserCode = custclueRuserCode;
    }
}
