/*
 * Base customer relation record on BaseDomain, carrying an operator code, a tenant code, an
 * auto-increment id and the customer code; the fields are declared next to their accessor pairs
 * rather than grouped at the top, and each accessor simply stores or returns its field.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 客户关系
 */
public class CtCustrelDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /** 自增列 */
    @ColumnName("自增列")
    private Integer custrelId;

    /**
     * Integer rather than int, so the id stays null until something assigns it.
     */
    public Integer getCustrelId() {
        return custrelId;
    }

    public void setCustrelId(Integer custrelId) {
        this.custrelId = custrelId;
    }

    /** 客户代码 */
    @ColumnName("客户代码")
    private String custrelCode;

    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }
}
