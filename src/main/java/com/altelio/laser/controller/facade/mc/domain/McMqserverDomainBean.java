/*
 * Holds the id, code and tenant of an mqserver record, with only tenantCode carrying a @ColumnName
 * label. McMqserverReDomainBean extends it with audit fields.
 */
package com.altelio.laser.controller.facade.mc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Mq服务管理信息
 */
public class McMqserverDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * mqserverId and mqserverCode are separate identifiers, and nothing here keeps them consistent
     * with each other.
     */
    private Integer mqserverId;
    private String mqserverCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getMqserverId() {
        return mqserverId;
    }

    public void setMqserverId(Integer mqserverId) {
        this.mqserverId = mqserverId;
    }

    public String getMqserverCode() {
        return mqserverCode;
    }

    public void setMqserverCode(String mqserverCode) {
        this.mqserverCode = mqserverCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
