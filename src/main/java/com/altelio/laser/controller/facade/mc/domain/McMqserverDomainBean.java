package com.altelio.laser.controller.facade.mc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Mq服务管理信息
 */
public class McMqserverDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("租户ID")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
