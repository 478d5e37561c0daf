/*
 * Holds a dictionary setting for the order engine: an id, a code and a tenant code, with plain
 * accessors. Only the tenant code carries a @ColumnName caption; the id and code have none.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 订单引擎字典
 */
public class OcDicSettingDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer dicSettingId;

    /** 编码 */
    private String dicSettingCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The id is a boxed Integer, so it reads as null until a setter runs.
     */
    public Integer getDicSettingId() {
        return dicSettingId;
    }

    public void setDicSettingId(Integer dicSettingId) {
        this.dicSettingId = dicSettingId;
    }

    public String getDicSettingCode() {
        return dicSettingCode;
    }

    public void setDicSettingCode(String dicSettingCode) {
        this.dicSettingCode = dicSettingCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
