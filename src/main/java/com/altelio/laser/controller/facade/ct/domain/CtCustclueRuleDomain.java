/*
 * Request-side holder for a clue allocation rule: a tenant code, a numeric id and a rule code,
 * each stored and returned with no checks. CtCustclueRuleReDomain adds audit fields on top of it.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 线索分配规则
 */
public class CtCustclueRuleDomain extends BaseDomain implements Serializable {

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
    private Integer custclueRuleId;

    public Integer getCustclueRuleId() {
        return custclueRuleId;
    }

    public void setCustclueRuleId(Integer custclueRuleId) {
        this.custclueRuleId = custclueRuleId;
    }

    /** 规则代码 */
    @ColumnName("规则代码")
    private String custclueRuleCode;

    /**
     * The rule code is a free String, and nothing here enforces uniqueness or format, so two
     * objects may hold equal codes.
     */
    public String getCustclueRuleCode() {
        return custclueRuleCode;
    }

    public void setCustclueRuleCode(String custclueRuleCode) {
        this.custclueRuleCode = custclueRuleCode;
    }
}
