/*
 * Adds to ProProjectDomain the creation and modification times, a memo, a data state and a release
 * state, each a field with a @ColumnName label that is read and written through plain accessors
 * with no checks.
 */
package com.altelio.laser.controller.facade.pro.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;

/**
 * 项目（返回）
 */
public class ProProjectReDomain extends ProProjectDomain implements Serializable {

    /**
     * Fixed at 1L; keep it so instances serialized earlier still read back.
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

    /** 发布状态 */
    @ColumnName("发布状态")
    private Integer projectRelease;

    /**
     * The Date is kept by reference, not copied.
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Stored as a nullable Integer, separate from dataState; no check here ties the two together.
     */
    public Integer getProjectRelease() {
        return projectRelease;
    }

    public void setProjectRelease(Integer projectRelease) {
        this.projectRelease = projectRelease;
    }
}
