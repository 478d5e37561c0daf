/*
 * Carries a contract maintenance record's id, code, tenant code and two extend strings on top of
 * BaseDomain; each method only reads or writes its field, with no validation.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 合同维保
 */
public class RsContractMtDomain extends BaseDomain implements Serializable {

    /**
     * Serialization stream version; changing it stops previously written streams from
     * deserializing.
     */
    private static final long serialVersionUID = 131739759345180363L;

    /**
     * Integer wrapper, so null marks a record whose id has not been assigned.
     */
    private Integer contractMtId;
    private String contractMtCode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * extend and extend1 are independent free strings; nothing in this class gives them a format.
     */
    private String extend;
    private String extend1;

    public Integer getContractMtId() {
        return contractMtId;
    }

    public void setContractMtId(Integer contractMtId) {
        this.contractMtId = contractMtId;
    }

    public String getContractMtCode() {
        return contractMtCode;
    }

    public void setContractMtCode(String contractMtCode) {
        this.contractMtCode = contractMtCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }
}
