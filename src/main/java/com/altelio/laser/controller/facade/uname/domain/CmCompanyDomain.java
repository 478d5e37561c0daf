/*
 * Holds one company record as five mutable fields: a numeric id and the code, name, short name and
 * tenant code strings. Each field is read and written only through its plain getter and setter,
 * with no checks, so any of them may be null. It extends BaseDomain and is Serializable, and
 * CmCompanyReDomain builds on it by adding audit fields.
 */
package com.altelio.laser.controller.facade.uname.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 公司
 */
public class CmCompanyDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1 so that serialized forms stay compatible across builds. Change it only when a
     * field change must stop older serialized bytes from loading.
     */
    private static final long serialVersionUID = 1L;

    /**自增列*/
    @ColumnName("自增列")
    private Integer companyId;

    /**公司代码*/
    @ColumnName("公司代码")
    private String companyCode;

    /**公司名称*/
    @ColumnName("公司名称")
    private String companyName;

    /**公司简称*/
    @ColumnName("公司简称")
    private String companyShortname;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
