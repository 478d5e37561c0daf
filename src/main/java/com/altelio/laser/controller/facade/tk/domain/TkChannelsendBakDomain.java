/*
 * Stores an Integer id, a String code and a tenant code on top of BaseDomain. The setters accept
 * any value and the getters return it unchanged.
 */
package com.altelio.laser.controller.facade.tk.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 渠道表服务版本备份
 */
public class TkChannelsendBakDomain extends BaseDomain implements Serializable {

    /**
     * Stays constant so serialized instances remain compatible with this class.
     */
    private static final long serialVersionUID = 4334341877508921440L;

    /** 主键id */
    private Integer channelsendBakId;

    /** 编码 */
    @ColumnName("编码")
    private String channelsendBakCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getChannelsendBakId() {
        return channelsendBakId;
    }

    /**
     * No check for null or negative ids is made.
     */
    public void setChannelsendBakId(Integer channelsendBakId) {
        this.channelsendBakId = channelsendBakId;
    }

    /**
     * Null until setChannelsendBakCode is called; no default is supplied.
     */
    public String getChannelsendBakCode() {
        return channelsendBakCode;
    }

    public void setChannelsendBakCode(String channelsendBakCode) {
        this.channelsendBakCode = channelsendBakCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
