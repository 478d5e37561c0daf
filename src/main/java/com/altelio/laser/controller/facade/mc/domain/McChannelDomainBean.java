/*
 * Holds the id, channel code and tenant of a channel record, and all three fields carry
 * @ColumnName labels. McChannelReDomainBean extends it with creation and modification times, memo
 * and dataState.
 */
package com.altelio.laser.controller.facade.mc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 管道
 */
public class McChannelDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * channelId is an Integer, so an unset id is null rather than zero.
     */
    @ColumnName("渠道ID")
    private Integer channelId;
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
