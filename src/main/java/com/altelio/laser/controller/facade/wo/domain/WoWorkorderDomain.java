/*
 * Work order data sent to the remote work order service: ID, code, URL, tenant code, store code
 * and buyer name, on top of what BaseDomain carries. WoWorkorderServiceRepository passes it to
 * save and update under the key "woWorkorderDomain", and WoWorkorderReDomain extends it for
 * replies.
 */
package com.altelio.laser.controller.facade.wo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 工单信息
 */
public class WoWorkorderDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * workorderId is an Integer, so it can stay null when unset, where an int would read as 0.
     */
    @ColumnName("ID")
    private Integer workorderId;
    @ColumnName("代码")
    private String workorderCode;
    private String workorderUrl;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("门店代码")
    private String memberBcode;
    @ColumnName("买家名称")
    private String memberBname;

    public Integer getWorkorderId() {
        return workorderId;
    }

    public void setWorkorderId(Integer workorderId) {
        this.workorderId = workorderId;
    }

    public String getWorkorderCode() {
        return workorderCode;
    }

    public void setWorkorderCode(String workorderCode) {
        this.workorderCode = workorderCode;
    }

    public String getWorkorderUrl() {
        return workorderUrl;
    }

    public void setWorkorderUrl(String workorderUrl) {
        this.workorderUrl = workorderUrl;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }
}
