/*
 * Plain record over BaseDomain holding an Integer id, a tmsceneCode and a tenant code, with only
 * the last labelled by @ColumnName. Accessors pass values through unchanged.
 */
package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 租户选择场景
 */
public class TmTmsceneDomain extends BaseDomain implements Serializable {

    /**
     * Keep constant, because altering it rejects earlier serialized instances.
     */
    private static final long serialVersionUID = 317259608600311652L;

    private Integer tmsceneId;
    private String tmsceneCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getTmsceneId() {
        return tmsceneId;
    }

    public void setTmsceneId(Integer tmsceneId) {
        this.tmsceneId = tmsceneId;
    }

    public String getTmsceneCode() {
        return tmsceneCode;
    }

    /**
     * Null until set; no format or emptiness check is made.
     */
    public void setTmsceneCode(String tmsceneCode) {
        this.tmsceneCode = tmsceneCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
