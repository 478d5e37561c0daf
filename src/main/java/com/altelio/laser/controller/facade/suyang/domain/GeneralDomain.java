/*
 * Holds the base row for a traffic overview setting: an integer id, a code and the tenant code.
 * GeneralReDomain adds dates, memo and the data state, which this base class lacks, unlike the Rec
 * beans.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 流量总览设置
 */
public class GeneralDomain extends BaseDomain implements Serializable {

    /**
     * Fixed explicit value, so serialized copies still load after compatible field changes.
     */
    private static final long serialVersionUID = 1498465765592003020L;

    /** 主键id */
    private Integer generalId;

    /** 编码 */
    @ColumnName("流量总览编码")
    private String generalCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGeneralId() {
        return generalId;
    }

    /**
     * The id field has no ColumnName annotation, unlike the code and tenant fields.
     */
    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }

    public String getGeneralCode() {
        return generalCode;
    }

    public void setGeneralCode(String generalCode) {
        this.generalCode = generalCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
