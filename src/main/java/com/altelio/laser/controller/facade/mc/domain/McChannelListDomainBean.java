/*
 * Holds the id, code and tenant of a channel list record, extending BaseDomain and implementing
 * Serializable. McChannelListReDomainBean builds on it with audit fields.
 */
package com.altelio.laser.controller.facade.mc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 管道明细
 */
public class McChannelListDomainBean extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L. Java serialization rejects a stream whose id differs, so changing it breaks
     * reading earlier copies.
     */
    private static final long serialVersionUID = 1L;

    private Integer channelListId;
    private String channelListCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getChannelListId() {
        return channelListId;
    }

    public void setChannelListId(Integer channelListId) {
        this.channelListId = channelListId;
    }

    public String getChannelListCode() {
        return channelListCode;
    }

    public void setChannelListCode(String channelListCode) {
        this.channelListCode = channelListCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
