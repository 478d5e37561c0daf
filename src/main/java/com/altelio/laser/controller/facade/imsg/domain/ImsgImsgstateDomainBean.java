/*
 * A small serializable bean of an integer id, a string code and a tenant code, extended by
 * ImsgImsgstateReDomainBean with audit fields. Only the tenant field carries a @ColumnName label.
 */
package com.altelio.laser.controller.facade.imsg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 站内信
 */
public class ImsgImsgstateDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer imsgstateId;
    private String imsgstateCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getImsgstateId() {
        return imsgstateId;
    }

    public void setImsgstateId(Integer imsgstateId) {
        this.imsgstateId = imsgstateId;
    }

    public String getImsgstateCode() {
        return imsgstateCode;
    }

    public void setImsgstateCode(String imsgstateCode) {
        this.imsgstateCode = imsgstateCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
