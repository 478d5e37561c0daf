/*
 * Extends the points adjustment bean with a list of UmUserinfoReDomainBean entries, plus creation
 * and modification times, memo and data state.
 */
package com.altelio.laser.controller.facade.upm.domain;

import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 积分增减
 */
public class UpmUpointsOpReDomain extends UpmUpointsOpDomain implements Serializable {

    /**
     * Separate from the parent's serialVersionUID, it covers only the fields declared here.
     */
    private static final long serialVersionUID = 1L;

    /**用户信息列表*/
    @ColumnName("用户信息列表")
    private List<UmUserinfoReDomainBean> userinfoReDomainBeanList;

    /**创建时间*/
    @ColumnName("创建时间")
    private Date gmtCreate;

    /**修改时间*/
    @ColumnName("修改时间")
    private Date gmtModified;

    /**备注*/
    @ColumnName("备注")
    private String memo;

    /**数据状态*/
    @ColumnName("数据状态")
    private Integer dataState;

    /**
     * Returns the held list itself, so changes made through it alter this object's state.
     */
    public List<UmUserinfoReDomainBean> getUserinfoReDomainBeanList() {
        return userinfoReDomainBeanList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, and a null list stays null.
     */
    public void setUserinfoReDomainBeanList(List<UmUserinfoReDomainBean> userinfoReDomainBeanList) {
        this.userinfoReDomainBeanList = userinfoReDomainBeanList;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Date is mutable and only the reference is kept.
     */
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
}
