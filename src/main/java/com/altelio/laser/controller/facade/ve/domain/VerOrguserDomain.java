/*
 * Holds orgId, orgName and tenantCode on top of BaseDomain; VerOrguserReDomain builds on it.
 */
package com.altelio.laser.controller.facade.ve.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 机构用户
 */
public class VerOrguserDomain extends BaseDomain implements Serializable {

    /**
     * Fixes the serialization version, so altering it breaks reading of data written under the old
     * value.
     */
    private static final long serialVersionUID = -3727311404373052852L;

    /** 主键id */
    private Integer orgId;

    /** 机构名称 */
    @ColumnName("机构名称")
    private String orgName;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * A String, the same type used for tenantCode in the other domain classes of this package.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
