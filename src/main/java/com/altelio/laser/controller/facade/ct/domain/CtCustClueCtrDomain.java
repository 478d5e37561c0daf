/*
 * Request-side holder for a clue allocation control record: a tenant code, a numeric id and a
 * string code, each with a getter and setter and no checks. Each field is declared next to its
 * accessors rather than at the top, and CtCustClueCtrReDomain extends this class with audit
 * fields.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 线索分配控制
 */
public class CtCustClueCtrDomain extends BaseDomain implements Serializable {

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
    private Integer custclueCtrId;

    /**
     * The id is an Integer, not an int, so an id that was never set reads as null rather than 0.
     */
    public Integer getCustclueCtrId() {
        return custclueCtrId;
    }

    public void setCustclueCtrId(Integer custclueCtrId) {
        this.custclueCtrId = custclueCtrId;
    }

    /** 代码 */
    @ColumnName("代码")
    private String custclueCtrCode;

    public String getCustclueCtrCode() {
        return custclueCtrCode;
    }

    public void setCustclueCtrCode(String custclueCtrCode) {
        this.custclueCtrCode = custclueCtrCode;
    }
}
