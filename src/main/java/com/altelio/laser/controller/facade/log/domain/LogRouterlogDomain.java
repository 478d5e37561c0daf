/*
 * Router-log record holding an id, a code and a tenant code on top of BaseDomain, with a
 * @ColumnName label on tenantCode alone. LogRouterlogReDomain extends it with audit fields.
 */
package com.altelio.laser.controller.facade.log.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 路由日志
 */
public class LogRouterlogDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so the id stays null until set; routerlogCode next to it is a separate String
     * identifier.
     */
    private Integer routerlogId;
    private String routerlogCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getRouterlogId() {
        return routerlogId;
    }

    public void setRouterlogId(Integer routerlogId) {
        this.routerlogId = routerlogId;
    }

    public String getRouterlogCode() {
        return routerlogCode;
    }

    public void setRouterlogCode(String routerlogCode) {
        this.routerlogCode = routerlogCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
