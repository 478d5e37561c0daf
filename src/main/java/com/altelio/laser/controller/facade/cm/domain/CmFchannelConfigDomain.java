/*
 * Holds the identifying fields of a channel configuration: a numeric id, a code and a tenant code,
 * each reached through a plain getter and setter. CmFchannelConfigServiceRepository sends this
 * type to update a configuration. CmFchannelConfigReDomain extends it with audit fields for the
 * objects that come back.
 */
package com.altelio.laser.controller.facade.cm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 渠道配置
 */
public class CmFchannelConfigDomain extends BaseDomain implements Serializable {

    /**
     * Fixes the serialization version. Changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1016758097395218176L;

    /**
     * The id is an Integer rather than an int, so it stays null until it is set. The repository's
     * state-change and fetch methods take an id of this same type.
     */
    private Integer fchannelConfigId;
    private String fchannelConfigCode;
    /**
     * Only the tenant code carries a ColumnName label in this class; the id and the code have
     * none.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getFchannelConfigId() {
        return fchannelConfigId;
    }

    public void setFchannelConfigId(Integer fchannelConfigId) {
        this.fchannelConfigId = fchannelConfigId;
    }

    public String getFchannelConfigCode() {
        return fchannelConfigCode;
    }

    public void setFchannelConfigCode(String fchannelConfigCode) {
        this.fchannelConfigCode = fchannelConfigCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
