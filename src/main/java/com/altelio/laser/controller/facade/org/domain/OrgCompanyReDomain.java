/*
 * Extends the organization fields with what a reply carries: lists of departments, groups and
 * employees in their reply forms, plus data state, creation and change times and a memo.
 */
package com.altelio.laser.controller.facade.org.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 机构
 */
public class OrgCompanyReDomain extends OrgCompanyDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**部门列表*/
    @ColumnName("部门列表")
    private List<OrgDepartReDomain> departList;

    /**群组列表*/
    @ColumnName("群组列表")
    private List<OrgGroupReDomain> groupList;

    /**员工列表*/
    @ColumnName("员工列表")
    private List<OrgEmployeeReDomain> employeeList;

    /**数据状态*/
    @ColumnName("数据状态")
    private Integer dataState;

    /**创建时间*/
    @ColumnName("创建时间")
    private Date gmtCreate;

    /**修改时间*/
    @ColumnName("修改时间")
    private Date gmtModified;

    /**备注*/
    @ColumnName("备注")
    private String memo;

    /**
     * Returns the stored list itself, not a copy; null and empty are distinct cases for callers.
     */
    public List<OrgDepartReDomain> getDepartList() {
        return departList;
    }

    public void setDepartList(List<OrgDepartReDomain> departList) {
        this.departList = departList;
    }

    public List<OrgGroupReDomain> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<OrgGroupReDomain> groupList) {
        this.groupList = groupList;
    }

    /**
     * employeeList holds OrgEmployeeReDomain items and is a separate field from the inherited
     * orgEmployeeDomainList of OrgEmployeeDomain items; filling one leaves the other as it was.
     */
    public List<OrgEmployeeReDomain> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<OrgEmployeeReDomain> employeeList) {
        this.employeeList = employeeList;
    }

    /**
     * Null until set.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Returns the Date object held, so changes made to it by a caller also change this record.
     */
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
}
