/*
 * Holds the id, code and tenant code of an order evaluation's detail, with a plain getter and
 * setter for each. ResEvaluateScopeReDomain adds the audit fields.
 */
package com.altelio.laser.controller.facade.res.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 订单评价详细信息
 */
public class ResEvaluateScopeDomain extends BaseDomain implements Serializable {

    /**
     * Explicit serialization id; altering it makes previously serialized instances incompatible.
     */
    private static final long serialVersionUID = 4482190567735416096L;

    @ColumnName("主键")
    private Integer evaluateScopeId;
    @ColumnName("代码")
    private String evaluateScopeCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getEvaluateScopeId() {
        return evaluateScopeId;
    }

    /**
     * A boxed Integer id, so it stays null until set.
     */
    public void setEvaluateScopeId(Integer evaluateScopeId) {
        this.evaluateScopeId = evaluateScopeId;
    }

    public String getEvaluateScopeCode() {
        return evaluateScopeCode;
    }

    public void setEvaluateScopeCode(String evaluateScopeCode) {
        this.evaluateScopeCode = evaluateScopeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
