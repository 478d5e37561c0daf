/*
 * Holds a record's numeric id, its code and its tenant code as plain properties on top of
 * BaseDomain. Only the code and tenant code carry a @ColumnName label; the id has none.
 */
package com.altelio.laser.controller.facade.tk.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 渠道接口服务表
 */
public class TkChannelsendApiDomain extends BaseDomain implements Serializable {

    /**
     * Keep fixed so serialized instances stay readable by this class.
     */
    private static final long serialVersionUID = -2121727470083336343L;

    /** 主键id */
    private Integer channelsendApiId;

    /** 编码 */
    @ColumnName("编码")
    private String channelsendApiCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    /**
     * The field is a boxed Integer, so this returns null when no id has been set.
     */
    public Integer getChannelsendApiId() {
        return channelsendApiId;
    }

    public void setChannelsendApiId(Integer channelsendApiId) {
        this.channelsendApiId = channelsendApiId;
    }

    public String getChannelsendApiCode() {
        return channelsendApiCode;
    }

    public void setChannelsendApiCode(String channelsendApiCode) {
        this.channelsendApiCode = channelsendApiCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
