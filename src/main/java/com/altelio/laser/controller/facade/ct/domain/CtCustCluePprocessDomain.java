/*
 * Request-side holder for a clue follow-up process record, with a tenant code, a numeric id and a
 * string code, each stored and returned as given. CtCustCluePprocessReDomain builds on it by
 * adding audit fields.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 线索跟进流程
 */
public class CtCustCluePprocessDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /** 自增列 */
    @ColumnName("自增列")
    private Integer custcluePprocessId;

    /**
     * The id is a boxed Integer, so an unset id is null, and unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getCustcluePprocessId() {
        return custcluePprocessId;
    }

    public void setCustcluePprocessId(Integer custcluePprocessId) {
        this.custcluePprocessId = custcluePprocessId;
    }

    /** 代码 */
    @ColumnName("代码")
    private String custcluePprocessCode;

    public String getCustcluePprocessCode() {
        return custcluePprocessCode;
    }

    public void setCustcluePprocessCode(String custcluePprocessCode) {
        this.custcluePprocessCode = custcluePprocessCode;
    }
}
