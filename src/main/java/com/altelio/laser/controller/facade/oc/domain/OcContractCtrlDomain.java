/*
 * Holds an id, a code and a tenant code behind plain accessors, and is the parent of
 * OcContractCtrlReDomain. Of the three fields, only tenantCode is labelled with @ColumnName.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 流程节点定义
 */
public class OcContractCtrlDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer contractCtrlId;

    /** 编码 */
    private String contractCtrlCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getContractCtrlId() {
        return contractCtrlId;
    }

    public void setContractCtrlId(Integer contractCtrlId) {
        this.contractCtrlId = contractCtrlId;
    }

    /**
     * The setter stores the string as given, with no trimming or blank check, so an empty or
     * padded code is kept exactly as passed.
     */
    public String getContractCtrlCode() {
        return contractCtrlCode;
    }

    public void setContractCtrlCode(String contractCtrlCode) {
        this.contractCtrlCode = contractCtrlCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
