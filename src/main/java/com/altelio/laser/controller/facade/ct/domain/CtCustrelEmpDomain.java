/*
 * Base record for an employee within a customer relation, on BaseDomain, holding a tenant code, an
 * auto-increment id and a code string; the accessors store and return values without validation.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 客户关系员工
 */
public class CtCustrelEmpDomain extends BaseDomain implements Serializable {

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
    private Integer custrelEmpId;

    /**
     * Returns null rather than 0 when no id has been set, because the field is a boxed Integer.
     */
    public Integer getCustrelEmpId() {
        return custrelEmpId;
    }

    public void setCustrelEmpId(Integer custrelEmpId) {
        this.custrelEmpId = custrelEmpId;
    }

    /** 代码 */
    @ColumnName("代码")
    private String custrelEmpCode;

    public String getCustrelEmpCode() {
        return custrelEmpCode;
    }

    public void setCustrelEmpCode(String custrelEmpCode) {
        this.custrelEmpCode = custrelEmpCode;
    }
}
