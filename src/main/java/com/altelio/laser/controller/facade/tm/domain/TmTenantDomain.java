/*
 * Holds a tenant code and a product code, both labelled by @ColumnName, plus an unlabelled Integer
 * id and a tenantOpuser String, over BaseDomain. Each accessor just stores or returns its field.
 */
package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 租户
 */
public class TmTenantDomain extends BaseDomain implements Serializable {

    /**
     * Keep fixed so serialized instances stay compatible.
     */
    private static final long serialVersionUID = 142588885896909611L;

    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("产品代码")
    private String proappCode;
    /**
     * A boxed Integer, so it is null until assigned.
     */
    private Integer tenantId;
    private String tenantOpuser;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantOpuser() {
        return tenantOpuser;
    }

    /**
     * Stores any String, null or empty included, with no check.
     */
    public void setTenantOpuser(String tenantOpuser) {
        this.tenantOpuser = tenantOpuser;
    }
}
