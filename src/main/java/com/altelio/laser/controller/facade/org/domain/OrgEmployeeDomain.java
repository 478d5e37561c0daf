/*
 * Holds the fields of an employee: id, company, employee and position codes, user codes, an
 * application code, name, phone, position name, tenant, and lists of the departments and groups
 * the record refers to. Every field has a @ColumnName label and a plain getter and setter.
 * OrgCompanyDomain holds a list of this type, and OrgEmployeeReDomain extends it.
 */
package com.altelio.laser.controller.facade.org.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 员工
 */
public class OrgEmployeeDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version id.
     */
    private static final long serialVersionUID = 1L;

    /**员工ID*/
    @ColumnName("员工ID")
    private Integer employeeId;

    /**机构代码*/
    @ColumnName("机构代码")
    private String companyCode;

    /**员工代码*/
    @ColumnName("员工代码")
    private String employeeCode;

    /**职位代码*/
    @ColumnName("职位代码")
    private String positionCode;

    /**用户代码*/
    @ColumnName("用户代码")
    private String userCode;

    /**用户信息代码*/
    @ColumnName("用户信息代码")
    private String userinfoCode;

    /**应用代码*/
    @ColumnName("应用代码")
    private String appmanageIcode;

    /**员工名称*/
    @ColumnName("员工名称")
    private String employeeName;

    /**员工电话*/
    @ColumnName("员工电话")
    private String employeePhone;

    /**部门列表*/
    @ColumnName("部门列表")
    private List<OrgDepartDomain> orgdepartList;

    /**群组列表*/
    @ColumnName("群组列表")
    private List<OrgGroupDomain> orggroupList;

    /**职位名称*/
    @ColumnName("职位名称")
    private String positionName;

    /**用户代码*/
    @ColumnName("用户代码")
    private String orgUsercode;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Null until set; unboxing to int would throw NullPointerException.
     */
    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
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
     * userCode and orgUsercode are two separate fields that share the label 用户代码; setting one
     * leaves the other unchanged.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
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
     * The phone is a free String; no format is enforced here.
     */
    public String getEmployeePhone() {
        return employeePhone;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    /**
     * Returns the stored list itself; callers that change it change this employee's department
     * list.
     */
    public List<OrgDepartDomain> getOrgdepartList() {
        return orgdepartList;
    }

    /**
     * Keeps the caller's list reference as is; null is stored as null, not turned into an empty
     * list.
     */
    public void setOrgdepartList(List<OrgDepartDomain> orgdepartList) {
        this.orgdepartList = orgdepartList;
    }

    /**
     * Holds OrgGroupDomain items, the request form; the reply form OrgEmployeeReDomain keeps
     * OrgGroupReDomain items in a separate groupList.
     */
    public List<OrgGroupDomain> getOrggroupList() {
        return orggroupList;
    }

    public void setOrggroupList(List<OrgGroupDomain> orggroupList) {
        this.orggroupList = orggroupList;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * orgUsercode also appears on OrgDepartempDomain with the same label.
     */
    public String getOrgUsercode() {
        return orgUsercode;
    }

    public void setOrgUsercode(String orgUsercode) {
        this.orgUsercode = orgUsercode;
    }

    /**
     * Tenant code as given; this class does not fill it in.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
