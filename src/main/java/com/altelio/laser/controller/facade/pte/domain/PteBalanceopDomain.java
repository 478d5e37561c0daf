/*
 * Holds a pending settlement record's numeric id, code, tenant code and merchant code as a
 * BaseDomain subclass, and PteBalanceopReDomain builds on it with timestamps, memo and state.
 * Setters overwrite without checks, so null and empty values pass through unchanged.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 待结算流水
 */
public class PteBalanceopDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 待结算流水ID */
    @ColumnName("待结算流水ID")
    private Integer balanceopId;

    /** 待结算流水代码 */
    @ColumnName("待结算流水代码")
    private String balanceopCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 商户代码 */
    @ColumnName("商户代码")
    private String memberCode;

    /**
     * The id is an Integer and starts as null rather than zero.
     */
    public Integer getBalanceopId() {
        return balanceopId;
    }

    public void setBalanceopId(Integer balanceopId) {
        this.balanceopId = balanceopId;
    }

    public String getBalanceopCode() {
        return balanceopCode;
    }

    public void setBalanceopCode(String balanceopCode) {
        this.balanceopCode = balanceopCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
