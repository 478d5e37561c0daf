/*
 * Holds a frequent-purchase list header: an id, a code, the member code it belongs to and a
 * tenant. Each field carries a ColumnName caption and is read and written without checks.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 常购清单
 */
public class OcRegularDomain extends BaseDomain implements Serializable {

    /**
     * The version is fixed, and changing it breaks deserialization of earlier instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id is a wrapper Integer and is null until assigned.
     */
    @ColumnName("ID")
    private Integer regularId;
    @ColumnName("代码")
    private String regularCode;
    /**
     * The member is linked by this code only. No member object is held, and no check is made that
     * the member exists.
     */
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getRegularId() {
        return regularId;
    }

    public void setRegularId(Integer regularId) {
        this.regularId = regularId;
    }

    public String getRegularCode() {
        return regularCode;
    }

    public void setRegularCode(String regularCode) {
        this.regularCode = regularCode;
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
