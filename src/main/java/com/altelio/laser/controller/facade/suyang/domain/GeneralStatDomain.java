/*
 * Holds the base row of a home-page statistics setting with an integer id, a code and the tenant
 * code. It has no state, date or memo fields, unlike the Rec beans.
 */
package com.altelio.laser.controller.facade.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 首页通用数据统计设置
 */
public class GeneralStatDomain extends BaseDomain implements Serializable {

    /**
     * Fixed explicit value, so older serialized copies still load after compatible field changes.
     */
    private static final long serialVersionUID = -1118180457119260818L;

    /** 主键id */
    private Integer generalStatId;

    /** 编码 */
    @ColumnName("首页通用数据统计编码")
    private String generalStatCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getGeneralStatId() {
        return generalStatId;
    }

    /**
     * The id field has no ColumnName annotation, unlike the code and tenant fields.
     */
    public void setGeneralStatId(Integer generalStatId) {
        this.generalStatId = generalStatId;
    }

    public String getGeneralStatCode() {
        return generalStatCode;
    }

    public void setGeneralStatCode(String generalStatCode) {
        this.generalStatCode = generalStatCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
