/*
 * Carries one project customer-goods row: its id and code, a business order number, customer code
 * and name, company code and short name, employee code and name, department code, a contact phone
 * and tenant code. Getters and setters only store and return values, with no checks. Null, empty
 * or mismatched values therefore pass through to ProProjectCskuServiceRepository, which sends
 * single instances or lists of them as JSON.
 */
package com.altelio.laser.controller.facade.pro.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 项目客户商品
 */
public class ProProjectCskuDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version number; changing it stops older serialized instances from loading.
     */
    private static final long serialVersionUID = 1L;

    /** 项目客户商品ID */
    @ColumnName("项目客户商品ID")
    private Integer projectCskuId;

    /** 项目客户商品代码 */
    @ColumnName("项目客户商品代码")
    private String projectCskuCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 业务单号 */
    @ColumnName("业务单号")
    private String projectCskuOpcode;

    /** 客户名称 */
    @ColumnName("客户名称")
    private String custrelName;

    /** 客户代码 */
    @ColumnName("客户代码")
    private String custrelCode;

    /** 公司代码 */
    @ColumnName("公司代码")
    private String companyCode;

    /** 联系电话 */
    @ColumnName("联系电话")
    private String memberContactPhone;

    /** 员工代码 */
    @ColumnName("员工代码")
    private String employeeCode;

    /** 员工名称 */
    @ColumnName("员工名称")
    private String employeeName;

    /** 部门代码 */
    @ColumnName("部门代码")
    private String departCode;

    /** 公司简称 */
    @ColumnName("公司简称")
    private String companyShortname;

    /**
     * The id is an Integer and stays null until set; the delete and state calls in
     * ProProjectCskuServiceRepository take the id as a separate argument instead of reading it
     * from here.
     */
    public Integer getProjectCskuId() {
        return projectCskuId;
    }

    public void setProjectCskuId(Integer projectCskuId) {
        this.projectCskuId = projectCskuId;
    }

    public String getProjectCskuCode() {
        return projectCskuCode;
    }

    public void setProjectCskuCode(String projectCskuCode) {
        this.projectCskuCode = projectCskuCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProjectCskuOpcode() {
        return projectCskuOpcode;
    }

    public void setProjectCskuOpcode(String projectCskuOpcode) {
        this.projectCskuOpcode = projectCskuOpcode;
    }

    /**
     * Nothing ties the customer name to custrelCode; a caller changing one must set the other
     * itself.
     */
    public String getCustrelName() {
        return custrelName;
    }

    public void setCustrelName(String custrelName) {
        this.custrelName = custrelName;
    }

    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Kept as a String, so leading zeros, plus signs and separators survive exactly as entered.
     */
    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * Same rule as the customer pair: employeeName and employeeCode are set independently.
     */
    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    /**
     * The short name is not derived from companyCode; both are stored as given.
     */
    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }
}
