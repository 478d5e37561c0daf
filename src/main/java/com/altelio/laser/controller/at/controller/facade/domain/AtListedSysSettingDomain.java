/*
 * Holds one tenant's listing-deposit system settings: an id, a code, the entry threshold and the
 * minimum deposit for taking part in listed sales. It is a serializable domain object built on
 * BaseDomain, and each field is tagged by ColumnName with a Chinese label.
 */
package com.altelio.laser.controller.at.controller.facade.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class AtListedSysSettingDomain extends BaseDomain implements Serializable {

    @ColumnName("挂牌保证金系统设置ID")
    private Integer sysId;

    @ColumnName("挂牌保证金系统设置code")
    private String sysCode;

    /**
     * The threshold and the minimum are Integer values, so they may be null when unset. This class
     * does not check that the minimum relates to the threshold.
     */
    @ColumnName("参与挂牌销售准入门槛")
    private Integer sysAccessValue;

    @ColumnName("参与挂牌销售最小保证金")
    private Integer sysMiniValue;

    @ColumnName("租户号")
    private String tenantCode;

    public Integer getSysId() {
        return sysId;
    }

    public void setSysId(Integer sysId) {
        this.sysId = sysId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public Integer getSysAccessValue() {
        return sysAccessValue;
    }

    public void setSysAccessValue(Integer sysAccessValue) {
        this.sysAccessValue = sysAccessValue;
    }

    public Integer getSysMiniValue() {
        return sysMiniValue;
    }

    public void setSysMiniValue(Integer sysMiniValue) {
        this.sysMiniValue = sysMiniValue;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
