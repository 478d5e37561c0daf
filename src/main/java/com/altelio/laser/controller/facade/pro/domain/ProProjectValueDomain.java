/*
 * Declares only a project code and a tenant code as its own fields. ProProjectDomain keeps a list
 * of these as the project's value entries.
 */
package com.altelio.laser.controller.facade.pro.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 项目属性值
 */
public class ProProjectValueDomain extends BaseDomain implements Serializable {

    /**
     * Keep unchanged so previously serialized value entries still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 项目代码 */
    @ColumnName("项目代码")
    private String projectCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
