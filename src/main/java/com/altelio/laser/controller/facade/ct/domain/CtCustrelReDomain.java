/*
 * Return-side customer relation record that widens CtCustrelDomain with audit times, memo, state
 * and display fields for the user, company, department and employee tied to the relation. Codes
 * sit beside matching names: employeeCode with employeeName, departCode with departName,
 * companyCode with companyShortname and userinfoCode with userinfoCompname. Each accessor only
 * stores or returns its field.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;

/**
 * 客户关系（返回）
 */
public class CtCustrelReDomain extends CtCustrelDomain implements Serializable {

    /**
     * Serial id stays fixed at 1 regardless of the many fields added here.
     */
    private static final long serialVersionUID = 1L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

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

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * The state code is a boxed Integer; its possible values are not defined in this class.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * userinfoCode pairs with userinfoCompname, whose label reads as a member name, while the code
     * field itself is labelled as a supplier code.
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
     * departCode is labelled as a department code or a group, so the value may name either, and
     * code that reads it should not assume a department.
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
     * companyCode and companyShortname are two independent strings; nothing here keeps the short
     * name in step with the code.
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

    public String getCustrelName() {
        return custrelName;
    }

    public void setCustrelName(String custrelName) {
        this.custrelName = custrelName;
    }

    public String getCustrelPhone() {
        return custrelPhone;
    }

    public void setCustrelPhone(String custrelPhone) {
        this.custrelPhone = custrelPhone;
    }
}
