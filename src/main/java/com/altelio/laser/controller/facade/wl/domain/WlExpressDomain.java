/*
 * Holds one express company: its id, code, name and tenant code. WlExpressReDomain extends it with
 * record fields, and WlExporgDomain repeats its code and name fields under the same names.
 */
package com.altelio.laser.controller.facade.wl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 物流公司信息
 */
public class WlExpressDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is an Integer rather than an int, so an unset id is null, not 0.
     */
    @ColumnName("ID")
    private Integer expressId;
    @ColumnName("代码")
    private String expressCode;
    @ColumnName("名称")
    private String expressName;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getExpressId() {
        return expressId;
    }

    public void setExpressId(Integer expressId) {
        this.expressId = expressId;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
