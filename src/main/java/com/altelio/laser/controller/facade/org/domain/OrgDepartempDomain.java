/*
 * Holds a department-employee record: the company, department, employee and position codes, the
 * record's own id and code, a user code, the position and employee names, an application code and
 * the tenant. Each field has a @ColumnName label and a plain getter and setter, with no check that
 * the codes agree with each other.
 */
package com.altelio.laser.controller.facade.org.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 部门员工
 */
public class OrgDepartempDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**部门员工ID*/
    @ColumnName("部门员工ID")
    private Integer departempId;

    /**机构代码*/
    @ColumnName("机构代码")
    private String companyCode;

    /**部门代码*/
    @ColumnName("部门代码")
    private String departCode;

    /**员工代码*/
    @ColumnName("员工代码")
    private String employeeCode;

    /**职位代码*/
    @ColumnName("职位代码")
    private String positionCode;

    /**用户信息代码*/
    @ColumnName("用户信息代码")
    private String userinfoCode;

    /**部门员工代码*/
    @ColumnName("部门员工代码")
    private String departempCode;

    /**用户代码*/
    @ColumnName("用户代码")
    private String orgUsercode;

    /**职位名称*/
    @ColumnName("职位名称")
    private String positionName;

    /**员工名称*/
    @ColumnName("员工名称")
    private String employeeName;

    /**应用代码*/
    @ColumnName("应用代码")
    private String appmanageIcode;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Null until set; departempId is a boxed Integer.
     */
    public Integer getDepartempId() {
        return departempId;
    }

    public void setDepartempId(Integer departempId) {
        this.departempId = departempId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    /**
     * employeeCode and departCode are kept as given; this class does not look either up, so any
     * code string is accepted.
     */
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

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getDepartempCode() {
        return departempCode;
    }

    public void setDepartempCode(String departempCode) {
        this.departempCode = departempCode;
    }

    /**
     * Unlike OrgEmployeeDomain, this class has orgUsercode but no userCode field, both of which
     * OrgEmployeeDomain labels 用户代码.
     */
    public String getOrgUsercode() {
        return orgUsercode;
    }

    public void setOrgUsercode(String orgUsercode) {
        this.orgUsercode = orgUsercode;
    }

    /**
     * positionName and employeeName sit next to their codes; setting a code does not change the
     * matching name, and each must be set on its own.
     */
    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * appmanageIcode is labelled 应用代码 and stored as a String with no check.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Tenant code as given; null until set.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
