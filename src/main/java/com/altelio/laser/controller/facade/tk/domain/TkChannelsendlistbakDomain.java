/*
 * Stores an Integer id, a String code and a tenant code on top of BaseDomain. The code and tenant
 * code have @ColumnName labels while the id has none, and no accessor checks its input.
 */
package com.altelio.laser.controller.facade.tk.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 渠道任务发送明细备份
 */
public class TkChannelsendlistbakDomain extends BaseDomain implements Serializable {

    /**
     * Changing it breaks deserialization of instances serialized with the old value.
     */
    private static final long serialVersionUID = 1902603848869162614L;

    /** 主键id */
    private Integer channelsendlistbakId;

    /** 编码 */
    @ColumnName("编码")
    private String channelsendlistbakCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    /**
     * The field is a boxed Integer, so this returns null until an id is set.
     */
    public Integer getChannelsendlistbakId() {
        return channelsendlistbakId;
    }

    public void setChannelsendlistbakId(Integer channelsendlistbakId) {
        this.channelsendlistbakId = channelsendlistbakId;
    }

    public String getChannelsendlistbakCode() {
        return channelsendlistbakCode;
    }

    public void setChannelsendlistbakCode(String channelsendlistbakCode) {
        this.channelsendlistbakCode = channelsendlistbakCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
