/*
 * Serializable customer record extending BaseDomain that carries a customer name, a member code
 * and a tenant code through plain getters and setters, with no defaults or checks.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * CRM客户信息
 */
public class CrmCustomerInfoDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version id; changing it stops previously serialized copies from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the other two fields, customerName has no ColumnName label.
     */
    private String customerName;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
