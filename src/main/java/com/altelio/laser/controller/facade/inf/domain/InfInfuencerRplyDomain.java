/*
 * Represents a live replay record extending BaseDomain. It has an Integer id, its own code, a
 * tenant code and the code of the owner it belongs to. Only the tenant code carries a ColumnName
 * label.
 */
package com.altelio.laser.controller.facade.inf.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 直播回放
 */
public class InfInfuencerRplyDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id, replay code and owner code have no ColumnName label. Anything that reads those
     * labels sees only tenantCode.
     */
    private Integer infuencerRplyId;
    private String infuencerRplyCode;
    @ColumnName("租户ID")
    private String tenantCode;

    private String infuencerCode;

    public Integer getInfuencerRplyId() {
        return infuencerRplyId;
    }

    public void setInfuencerRplyId(Integer infuencerRplyId) {
        this.infuencerRplyId = infuencerRplyId;
    }

    public String getInfuencerRplyCode() {
        return infuencerRplyCode;
    }

    public void setInfuencerRplyCode(String infuencerRplyCode) {
        this.infuencerRplyCode = infuencerRplyCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * infuencerCode is the only link to the owning record. It is a plain String that is never
     * checked.
     */
    public String getInfuencerCode() {
        return infuencerCode;
    }

    public void setInfuencerCode(String infuencerCode) {
        this.infuencerCode = infuencerCode;
    }
}
