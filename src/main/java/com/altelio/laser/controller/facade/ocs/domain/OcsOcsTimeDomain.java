/*
 * Holds the fields of a service time record: an id, a code, the tenant and the operator, each
 * behind a plain getter and setter.
 */
package com.altelio.laser.controller.facade.ocs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 服务时间
 */
public class OcsOcsTimeDomain extends BaseDomain implements Serializable {

    /**
     * Kept fixed so Java serialization sees the same version id for this class.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer ocstimeId;

    /** 编码 */
    private String ocstimeCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /**
     * Returns null when no id was set, since the field is a boxed Integer.
     */
    public Integer getOcstimeId() {
        return ocstimeId;
    }

    public void setOcstimeId(Integer ocstimeId) {
        this.ocstimeId = ocstimeId;
    }

    public String getOcstimeCode() {
        return ocstimeCode;
    }

    public void setOcstimeCode(String ocstimeCode) {
        this.ocstimeCode = ocstimeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
