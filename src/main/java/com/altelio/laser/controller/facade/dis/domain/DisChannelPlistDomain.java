package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 全渠道父级信息
 */
public class DisChannelPlistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
