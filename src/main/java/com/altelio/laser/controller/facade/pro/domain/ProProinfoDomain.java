/*
 * Holds the id, code and tenant code of a project task. ProProinfoReDomain extends it with
 * timestamps, memo and state, and ProProinfoServiceRepository sends it whole as JSON on save and
 * update.
 */
package com.altelio.laser.controller.facade.pro.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 项目任务
 */
public class ProProinfoDomain extends BaseDomain implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable; changing it makes older serialized forms
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 项目任务ID */
    @ColumnName("项目任务ID")
    private Integer proinfoId;

    /** 项目任务代码 */
    @ColumnName("项目任务代码")
    private String proinfoCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getProinfoId() {
        return proinfoId;
    }

    public void setProinfoId(Integer proinfoId) {
        this.proinfoId = proinfoId;
    }

    public String getProinfoCode() {
        return proinfoCode;
    }

    public void setProinfoCode(String proinfoCode) {
        this.proinfoCode = proinfoCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
