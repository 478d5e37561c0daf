/*
 * Work order list entry data with its own ID and code, plus a workorderCode and the tenant code.
 * WoWorkorderServiceRepository sends it under "woWorkorderListDomain" for save and update, and
 * WoWorkorderListReDomain extends it for replies.
 */
package com.altelio.laser.controller.facade.wo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 工单解决信息信息
 */
public class WoWorkorderListDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer workorderListId;
    @ColumnName("代码")
    private String workorderListCode;
    /**
     * This field carries the same "代码" label as workorderListCode, so anything keyed on the label
     * alone cannot tell the two codes apart.
     */
    @ColumnName("代码")
    private String workorderCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getWorkorderListId() {
        return workorderListId;
    }

    public void setWorkorderListId(Integer workorderListId) {
        this.workorderListId = workorderListId;
    }

    public String getWorkorderListCode() {
        return workorderListCode;
    }

    public void setWorkorderListCode(String workorderListCode) {
        this.workorderListCode = workorderListCode;
    }

    public String getWorkorderCode() {
        return workorderCode;
    }

    public void setWorkorderCode(String workorderCode) {
        this.workorderCode = workorderCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
