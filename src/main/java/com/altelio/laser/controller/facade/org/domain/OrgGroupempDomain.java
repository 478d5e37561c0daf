/*
 * Holds one group-employee entry: its own id and code, the group code it belongs to, the company,
 * employee, position and user codes it links, the employee and position names, and a tenant code.
 * saveGroupempBatch sends a list of these and updateGroupemp sends a single one. The plain setters
 * let callers fill it field by field before sending, and the class has no logic beyond its
 * accessors.
 */
package com.altelio.laser.controller.facade.org.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 群组员工
 */
public class OrgGroupempDomain extends BaseDomain implements Serializable {

    /**
     * The serial version is fixed. OrgGroupempReDomain inherits these fields and declares its own
     * value.
     */
    private static final long serialVersionUID = 1L;

    /**群组员工ID*/
    @ColumnName("群组员工ID")
    private Integer groupempId;

    /**机构代码*/
    @ColumnName("机构代码")
    private String companyCode;

    /**员工代码*/
    @ColumnName("员工代码")
    private String employeeCode;

    /**职位代码*/
    @ColumnName("职位代码")
    private String positionCode;

    /**群组员工代码*/
    @ColumnName("群组员工代码")
    private String groupempCode;

    /**群组代码*/
    @ColumnName("群组代码")
    private String groupCode;

    /**用户代码*/
    @ColumnName("用户代码")
    private String orgUsercode;

    /**职位名称*/
    @ColumnName("职位名称")
    private String positionName;

    /**应用代码*/
    @ColumnName("应用代码")
    private String appmanageIcode;

    /**员工名称*/
    @ColumnName("员工名称")
    private String employeeName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getGroupempId() {
        return groupempId;
    }

    public void setGroupempId(Integer groupempId) {
        this.groupempId = groupempId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    /**
     * groupempCode is the key that deleteGroupempByCode uses, together with the tenant code, to
     * remove one entry.
     */
    public String getGroupempCode() {
        return groupempCode;
    }

    public void setGroupempCode(String groupempCode) {
        this.groupempCode = groupempCode;
    }

    /**
     * groupCode ties the entry to a group by code, the same field that OrgGroupDomain carries.
     * Nothing here checks that such a group exists.
     */
    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getOrgUsercode() {
        return orgUsercode;
    }

    public void setOrgUsercode(String orgUsercode) {
        this.orgUsercode = orgUsercode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * tenantCode is set separately from the other codes. No setter copies it or checks it against
     * them.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
