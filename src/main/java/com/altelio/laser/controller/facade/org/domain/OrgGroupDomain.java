/*
 * Holds one group record as a plain serializable bean: an integer id, code strings for the group,
 * the user info and the tenant, and a group name, each read and written through a getter and
 * setter. The ColumnName annotations attach a column name to each field. OrgGroupServiceRepository
 * sends this class as JSON when it saves or updates a group.
 */
package com.altelio.laser.controller.facade.org.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 群组
 */
public class OrgGroupDomain extends BaseDomain implements Serializable {

    /**
     * The serial version is fixed, so the serialized form stays compatible across recompiles.
     * OrgGroupReDomain declares its own value for the fields it adds.
     */
    private static final long serialVersionUID = 1L;

    /**群组ID*/
    @ColumnName("群组ID")
    private Integer groupId;

    /**群组代码*/
    @ColumnName("群组代码")
    private String groupCode;

    /**用户信息代码*/
    @ColumnName("用户信息代码")
    private String userinfoCode;

    /**群组名称*/
    @ColumnName("群组名称")
    private String groupName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
