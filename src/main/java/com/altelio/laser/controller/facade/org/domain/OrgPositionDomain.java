/*
 * Holds one position record: an integer id, a position code, the company code it sits under, a
 * role code, a name, a type held as a string, and a tenant code. savePosition and updatePosition
 * send a single instance, and savePositionBatch sends a list of them. The class has no logic
 * beyond its getters and setters.
 */
package com.altelio.laser.controller.facade.org.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 职位
 */
public class OrgPositionDomain extends BaseDomain implements Serializable {

    /**
     * The serial version is fixed. OrgPositionReDomain declares its own value for the fields it
     * adds.
     */
    private static final long serialVersionUID = 1L;

    /**职位ID*/
    @ColumnName("职位ID")
    private Integer positionId;

    /**职位代码*/
    @ColumnName("职位代码")
    private String positionCode;

    /**机构代码*/
    @ColumnName("机构代码")
    private String companyCode;

    /**角色代码*/
    @ColumnName("角色代码")
    private String roleCode;

    /**职位名称*/
    @ColumnName("职位名称")
    private String positionName;

    /**职位类型*/
    @ColumnName("职位类型")
    private String positionType;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getPositionId() {
        return positionId;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * roleCode is a plain string. The bean does not resolve it or check it against any role.
     */
    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionType() {
        return positionType;
    }

    /**
     * positionType is a String, not an enum, so the bean itself places no limit on its values.
     */
    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
