/*
 * Holds a channel-list parent record as an Integer id, a String code and a tenant code. Each of
 * the three fields has a getter, a setter and a ColumnName label. DisChannelPlistReDomain extends
 * this class with the returned metadata.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 全渠道父级信息
 */
public class DisChannelPlistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 全渠道父级信息ID */
    @ColumnName("全渠道父级信息ID")
    private Integer channelPlistId;

    /** 全渠道父级信息代码 */
    @ColumnName("全渠道父级信息代码")
    private String channelPlistCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The id is a boxed Integer and stays null until it is set.
     */
    public Integer getChannelPlistId() {
        return channelPlistId;
    }

    public void setChannelPlistId(Integer channelPlistId) {
        this.channelPlistId = channelPlistId;
    }

    public String getChannelPlistCode() {
        return channelPlistCode;
    }

    public void setChannelPlistCode(String channelPlistCode) {
        this.channelPlistCode = channelPlistCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
