/*
 * Holds an order flow service's id, code and tenant code behind plain accessors, and is the parent
 * that OcCflowPserviceReDomain extends. Of the three fields, only tenantCode carries a @ColumnName
 * label.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 订单流程服务
 */
public class OcCflowPserviceDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer cflowPserviceId;

    /** 编码 */
    private String cflowPserviceCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Null until set because it is an Integer, so check it before unboxing it to an int.
     */
    public Integer getCflowPserviceId() {
        return cflowPserviceId;
    }

    public void setCflowPserviceId(Integer cflowPserviceId) {
        this.cflowPserviceId = cflowPserviceId;
    }

    public String getCflowPserviceCode() {
        return cflowPserviceCode;
    }

    public void setCflowPserviceCode(String cflowPserviceCode) {
        this.cflowPserviceCode = cflowPserviceCode;
    }

    /**
     * OcCflowPserviceReDomain inherits this field and its label unchanged.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
