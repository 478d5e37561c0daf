/*
 * Identifies one reconciliation by an Integer id, a statement code and a tenant code;
 * DisStatementReDomain extends it with audit fields.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 对账
 */
public class DisStatementDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 对账ID */
    @ColumnName("对账ID")
    private Integer statementId;

    /** 对账代码 */
    @ColumnName("对账代码")
    private String statementCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * statementId is an Integer, so an id that was never set reads as null, and unboxing it to int
     * throws NullPointerException.
     */
    public Integer getStatementId() {
        return statementId;
    }

    public void setStatementId(Integer statementId) {
        this.statementId = statementId;
    }

    public String getStatementCode() {
        return statementCode;
    }

    public void setStatementCode(String statementCode) {
        this.statementCode = statementCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
