/*
 * Extends the employee fields with reply data: creation and change times, a memo, a data state, an
 * employee type, a user bean of type UmUserReDomainBean, department and group lists in their reply
 * forms, and a company short name. Only some of these carry @ColumnName labels; employeeType,
 * umUserReDomainBean, departList and groupList have none.
 */
package com.altelio.laser.controller.facade.org.domain;

import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 员工（返回）
 */
public class OrgEmployeeReDomain extends OrgEmployeeDomain implements Serializable {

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

    /** employeeType */
    private String employeeType;

    /** umUserReDomainBean */
    private UmUserReDomainBean umUserReDomainBean;

    /** departList */
    private List<OrgDepartReDomain> departList;

    /** groupList */
    private List<OrgGroupReDomain> groupList;

    /** 公司简称 */
    @ColumnName("公司简称")
    private String companyShortname;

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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * employeeType is a String, while data state is an Integer; no set of allowed values is
     * checked here.
     */
    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    /**
     * Returns the held bean itself, which may be null.
     */
    public UmUserReDomainBean getUmUserReDomainBean() {
        return umUserReDomainBean;
    }

    public void setUmUserReDomainBean(UmUserReDomainBean umUserReDomainBean) {
        this.umUserReDomainBean = umUserReDomainBean;
    }

    /**
     * departList holds OrgDepartReDomain items and is separate from the inherited orgdepartList of
     * OrgDepartDomain items; the two are not kept in step.
     */
    public List<OrgDepartReDomain> getDepartList() {
        return departList;
    }

    public void setDepartList(List<OrgDepartReDomain> departList) {
        this.departList = departList;
    }

    /**
     * Same split as departList: this groupList is not the inherited orggroupList.
     */
    public List<OrgGroupReDomain> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<OrgGroupReDomain> groupList) {
        this.groupList = groupList;
    }

    /**
     * companyShortname also exists on OrgCompanyDomain; the two are separate fields, and setting
     * one does not set the other.
     */
    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }
}
