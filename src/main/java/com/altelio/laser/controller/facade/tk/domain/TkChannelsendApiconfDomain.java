/*
 * Carries a record's Integer id, String code and tenant code over BaseDomain, as three private
 * fields with direct getters and setters. The code and tenant code are tagged with @ColumnName
 * labels; the id is not.
 */
package com.altelio.laser.controller.facade.tk.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 渠道接口服务配置表
 */
public class TkChannelsendApiconfDomain extends BaseDomain implements Serializable {

    /**
     * Serialization version stamp: a new value rejects data serialized with the old one.
     */
    private static final long serialVersionUID = -3047327815330174344L;

    /** 主键id */
    private Integer channelsendApiconfId;

    /** 编码 */
    @ColumnName("编码")
    private String channelsendApiconfCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

    public Integer getChannelsendApiconfId() {
        return channelsendApiconfId;
    }

    /**
     * Stores whatever is passed, including null, with no range check.
     */
    public void setChannelsendApiconfId(Integer channelsendApiconfId) {
        this.channelsendApiconfId = channelsendApiconfId;
    }

    public String getChannelsendApiconfCode() {
        return channelsendApiconfCode;
    }

    public void setChannelsendApiconfCode(String channelsendApiconfCode) {
        this.channelsendApiconfCode = channelsendApiconfCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
