/*
 * Describes one spec entry of a project: spec code, name and value as strings, tied to the project
 * by projectCode and to a tenant by tenantCode. Instances sit in ProProjectDomain's spec list.
 */
package com.altelio.laser.controller.facade.pro.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 项目规格
 */
public class ProProjectSpecDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version number for serialization; altering it breaks loading earlier copies.
     */
    private static final long serialVersionUID = 1L;

    /** 项目代码 */
    @ColumnName("项目代码")
    private String projectCode;

    /** 规格代码 */
    @ColumnName("规格代码")
    private String specCode;

    /** 规格名称 */
    @ColumnName("规格名称")
    private String specName;

    /** 规格值 */
    @ColumnName("规格值")
    private String specValueValue;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    /**
     * The value is free text; nothing checks it against specCode or specName, so a spec named
     * "color" may carry any string.
     */
    public String getSpecValueValue() {
        return specValueValue;
    }

    public void setSpecValueValue(String specValueValue) {
        this.specValueValue = specValueValue;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
