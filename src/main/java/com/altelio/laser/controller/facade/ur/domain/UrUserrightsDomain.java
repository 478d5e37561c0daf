/*
 * Base record for a user-rights entry, holding an ID, a rights code and a tenant code.
 * UrUserrightsReDomain extends it with audit fields and a list of detail rows, and the repository
 * sends this base type for save and update.
 */
package com.altelio.laser.controller.facade.ur.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户权益
 */
public class UrUserrightsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**权益ID*/
    @ColumnName("权益ID")
    private Integer userrightsId;

    /**权益代码*/
    @ColumnName("权益代码")
    private String userrightsCode;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * userrightsId matches the userrightsId argument that the state-change, delete and get calls
     * in UrUserrightsServiceRepository take.
     */
    public Integer getUserrightsId() {
        return userrightsId;
    }

    public void setUserrightsId(Integer userrightsId) {
        this.userrightsId = userrightsId;
    }

    public String getUserrightsCode() {
        return userrightsCode;
    }

    public void setUserrightsCode(String userrightsCode) {
        this.userrightsCode = userrightsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
