/*
 * Carries the id, code, tenant and ltuserNum of an ltuser record. updateLtuser sends it through
 * putParamToJson, and LtLtuserReDomain adds the audit fields used for reads.
 */
package com.altelio.laser.controller.facade.lt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户抽奖
 */
public class LtLtuserDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ltuserId is the only value that getLtuser, deleteLtuser and updateLtuserState use to address
     * the record.
     */
    private Integer ltuserId;
    private String ltuserCode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * ltuserNum is an Integer, so an unset value is null rather than zero.
     */
    private Integer ltuserNum;

    public Integer getLtuserId() {
        return ltuserId;
    }

    public void setLtuserId(Integer ltuserId) {
        this.ltuserId = ltuserId;
    }

    public String getLtuserCode() {
        return ltuserCode;
    }

    public void setLtuserCode(String ltuserCode) {
        this.ltuserCode = ltuserCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getLtuserNum() {
        return ltuserNum;
    }

    public void setLtuserNum(Integer ltuserNum) {
        this.ltuserNum = ltuserNum;
    }
}
