/*
 * Holds an Integer id plus a String code and tenant code over BaseDomain, exposed through plain
 * getters and setters with no validation.
 */
package com.altelio.laser.controller.facade.tk.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 渠道数据发送
 */
public class TkChannelsendDomain extends BaseDomain implements Serializable {

    /**
     * Do not change this, or previously serialized instances will no longer deserialize.
     */
    private static final long serialVersionUID = 2957180875277791592L;

    /** 主键id */
    private Integer channelsendId;

    /** 编码 */
    @ColumnName("编码")
    private String channelsendCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    /**
     * Returns null when the id was never assigned, since the field is a boxed Integer.
     */
    public Integer getChannelsendId() {
        return channelsendId;
    }

    public void setChannelsendId(Integer channelsendId) {
        this.channelsendId = channelsendId;
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        this.channelsendCode = channelsendCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
