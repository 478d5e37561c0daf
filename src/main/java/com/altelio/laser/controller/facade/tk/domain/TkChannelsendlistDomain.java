/*
 * Keeps three values for a record over BaseDomain: an Integer id and the String code and tenant
 * code. Each goes through a getter and setter that store and return it as is.
 */
package com.altelio.laser.controller.facade.tk.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 渠道任务发送明细
 */
public class TkChannelsendlistDomain extends BaseDomain implements Serializable {

    /**
     * Serialization stamp; altering it rejects instances written with the previous value.
     */
    private static final long serialVersionUID = -3401629148024208297L;

    /** 主键id */
    private Integer channelsendlistId;

    /** 编码 */
    @ColumnName("编码")
    private String channelsendlistCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getChannelsendlistId() {
        return channelsendlistId;
    }

    public void setChannelsendlistId(Integer channelsendlistId) {
        this.channelsendlistId = channelsendlistId;
    }

    public String getChannelsendlistCode() {
        return channelsendlistCode;
    }

    /**
     * Empty strings and null are stored the same as any other value.
     */
    public void setChannelsendlistCode(String channelsendlistCode) {
        this.channelsendlistCode = channelsendlistCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
