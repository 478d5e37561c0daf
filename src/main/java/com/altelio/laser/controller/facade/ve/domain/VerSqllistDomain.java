/*
 * Holds sqlId, versionName and tenantCode on top of BaseDomain; VerSqllistReDomain extends it with
 * audit fields.
 */
package com.altelio.laser.controller.facade.ve.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * SQL版本清单
 */
public class VerSqllistDomain extends BaseDomain implements Serializable {

    /**
     * A different value here would make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -2360047893525190074L;

    /** 主键id */
    private Integer sqlId;

    /** 版本名称 */
    @ColumnName("版本名称")
    private String versionName;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getSqlId() {
        return sqlId;
    }

    public void setSqlId(Integer sqlId) {
        this.sqlId = sqlId;
    }

    /**
     * Returned unchanged; no format rules for the name are applied here.
     */
    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
