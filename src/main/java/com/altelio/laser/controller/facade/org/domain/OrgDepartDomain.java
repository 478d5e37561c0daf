/*
 * Holds one department record as six mutable fields, each reached through a plain getter and
 * setter pair with no checks, so any field may be null and values pass through unchanged; five
 * fields are strings, the id is an Integer, and each field carries a @ColumnName label.
 */
package com.altelio.laser.controller.facade.org.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 部门
 */
public class OrgDepartDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L; under Java serialization, changing it stops instances written earlier from
     * being read back.
     */
    private static final long serialVersionUID = 1L;

    /**部门ID*/
    @ColumnName("部门ID")
    private Integer departId;

    /**部门代码*/
    @ColumnName("部门代码")
    private String departCode;

    /**机构代码*/
    @ColumnName("机构代码")
    private String companyCode;

    /**用户信息代码*/
    @ColumnName("用户信息代码")
    private String userinfoCode;

    /**部门名称*/
    @ColumnName("部门名称")
    private String departName;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getDepartId() {
        return departId;
    }

    /**
     * Takes an Integer, so null is stored as is, and unboxing the result of getDepartId into an
     * int would then throw NullPointerException.
     */
    public void setDepartId(Integer departId) {
        this.departId = departId;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
