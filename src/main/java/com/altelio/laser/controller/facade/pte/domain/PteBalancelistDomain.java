/*
 * Carries a settlement record's id, code, tenant code and merchant code as a BaseDomain subclass,
 * with each field labelled through @ColumnName. The getters and setters store and return values
 * without checks, so any field may be null.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 结算流水
 */
public class PteBalancelistDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L; Java serialization rejects stored instances whose value differs, so changing it
     * breaks reading of earlier serialized forms.
     */
    private static final long serialVersionUID = 1L;

    /** 结算流水ID */
    @ColumnName("结算流水ID")
    private Integer balancelistId;

    /** 结算流水代码 */
    @ColumnName("结算流水代码")
    private String balancelistCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 商户代码 */
    @ColumnName("商户代码")
    private String memberCode;

    public Integer getBalancelistId() {
        return balancelistId;
    }

    public void setBalancelistId(Integer balancelistId) {
        this.balancelistId = balancelistId;
    }

    public String getBalancelistCode() {
        return balancelistCode;
    }

    public void setBalancelistCode(String balancelistCode) {
        this.balancelistCode = balancelistCode;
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
