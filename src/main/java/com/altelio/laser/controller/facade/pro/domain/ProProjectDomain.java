/*
 * Carries one project with its code, name, category code and name, a price range, and three child
 * lists of file, spec and value domains, each of which repeats projectCode and tenantCode. Nothing
 * here copies the parent's codes into the children or checks the prices, so callers must keep them
 * consistent. ProProjectReDomain adds dates, memo and state.
 */
package com.altelio.laser.controller.facade.pro.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 项目
 */
public class ProProjectDomain extends BaseDomain implements Serializable {

    /**
     * Changing this fixed version breaks deserializing earlier copies, child lists included.
     */
    private static final long serialVersionUID = 1L;

    /** 项目ID */
    @ColumnName("项目ID")
    private Integer projectId;

    /** 项目代码 */
    @ColumnName("项目代码")
    private String projectCode;

    /** 项目文件 */
    @ColumnName("项目文件")
    private List<ProProjectFileDomain> proProjectFileDomainList;

    /** 项目规格 */
    @ColumnName("项目规格")
    private List<ProProjectSpecDomain> proProjectSpecDomainList;

    /** 项目属性值 */
    @ColumnName("项目属性值")
    private List<ProProjectValueDomain> proProjectValueDomainList;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 项目名称 */
    @ColumnName("项目名称")
    private String projectName;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String classtreeCode;

    /** 分类名称 */
    @ColumnName("分类名称")
    private String classtreeName;

    /** 最低价 */
    @ColumnName("最低价")
    private BigDecimal projectMinprice;

    /** 最高价 */
    @ColumnName("最高价")
    private BigDecimal projectMaxprice;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this project; it
     * is null until a setter runs.
     */
    public List<ProProjectFileDomain> getProProjectFileDomainList() {
        return proProjectFileDomainList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setProProjectFileDomainList(List<ProProjectFileDomain> proProjectFileDomainList) {
        this.proProjectFileDomainList = proProjectFileDomainList;
    }

    public List<ProProjectSpecDomain> getProProjectSpecDomainList() {
        return proProjectSpecDomainList;
    }

    public void setProProjectSpecDomainList(List<ProProjectSpecDomain> proProjectSpecDomainList) {
        this.proProjectSpecDomainList = proProjectSpecDomainList;
    }

    /**
     * Value entries declare only projectCode and tenantCode; this list is held and returned by
     * reference, the same way as the file list.
     */
    public List<ProProjectValueDomain> getProProjectValueDomainList() {
        return proProjectValueDomainList;
    }

    public void setProProjectValueDomainList(List<ProProjectValueDomain> proProjectValueDomainList) {
        this.proProjectValueDomainList = proProjectValueDomainList;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    /**
     * BigDecimal equals is scale-sensitive, so compare prices with compareTo: 10.0 and 10.00
     * compare as 0 but are not equal.
     */
    public BigDecimal getProjectMinprice() {
        return projectMinprice;
    }

    public void setProjectMinprice(BigDecimal projectMinprice) {
        this.projectMinprice = projectMinprice;
    }

    /**
     * No check keeps the maximum at or above projectMinprice; setting 5 here with a minimum of 8
     * is stored as is.
     */
    public BigDecimal getProjectMaxprice() {
        return projectMaxprice;
    }

    public void setProjectMaxprice(BigDecimal projectMaxprice) {
        this.projectMaxprice = projectMaxprice;
    }
}
