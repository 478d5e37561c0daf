/*
 * Describes a customer relation that extends BaseDomain. It carries operator, tenant, customer,
 * supplier, member, department, employee and company codes and names, plus an Integer id. Most
 * fields carry a ColumnName label; custrelName and custrelPhone have none, so anything that reads
 * those labels finds nothing for these two. Accessors are plain and interleaved with field
 * declarations. No field is derived from another, so changing a code never updates the matching
 * name.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 客户关系
 */
public class CtCustrelDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The operator code and tenant code are stored independently. This class does not check that
     * they belong together.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /** 自增列 */
    @ColumnName("自增列")
    private Integer custrelId;

    /**
     * The id is labelled as an auto-increment column and starts as null. Nothing in this class
     * assigns it, so a freshly built object has no id until one is set.
     */
    public Integer getCustrelId() {
        return custrelId;
    }

    public void setCustrelId(Integer custrelId) {
        this.custrelId = custrelId;
    }

    /** 客户代码 */
    @ColumnName("客户代码")
    private String custrelCode;

    /**
     * The customer code is a plain String with no format check. It can be set while the customer
     * name stays null, and the reverse.
     */
    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    /** 供应商代码 */
    @ColumnName("供应商代码")
    private String userinfoCode;

    /** 会员名称 */
    @ColumnName("会员名称")
    private String userinfoCompname;

    /** 部门代码/或群组 */
    @ColumnName("部门代码/或群组")
    private String departCode;

    /** 员工代码 */
    @ColumnName("员工代码")
    private String employeeCode;

    /** 公司代码 */
    @ColumnName("公司代码")
    private String companyCode;

    /** 公司简称 */
    @ColumnName("公司简称")
    private String companyShortname;

    /** 员工名称 */
    @ColumnName("员工名称")
    private String employeeName;

    /** 部门名称 */
    @ColumnName("部门名称")
    private String departName;

    /** custrelName */
    private String custrelName;

    /** custrelPhone */
    private String custrelPhone;

    /** 物权用户代码 */
    @ColumnName("物权用户代码")
    private String memberMcode;

    /**
     * The supplier code and the member company name are separate fields. Setting one leaves the
     * other untouched.
     */
    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    /**
     * The label says this field holds either a department code or a group code. The class does not
     * record which of the two a value is.
     */
    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * The company code and company short name are kept in separate fields that the class never
     * synchronizes.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * Unlike most other fields, custrelName has no ColumnName annotation.
     */
    public String getCustrelName() {
        return custrelName;
    }

    public void setCustrelName(String custrelName) {
        this.custrelName = custrelName;
    }

    /**
     * custrelPhone also lacks a ColumnName label. The value is stored as an unvalidated String.
     */
    public String getCustrelPhone() {
        return custrelPhone;
    }

    public void setCustrelPhone(String custrelPhone) {
        this.custrelPhone = custrelPhone;
    }

    /**
     * memberMcode is labelled as a property-rights user code. It is independent of every other
     * code on this class.
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }
}
