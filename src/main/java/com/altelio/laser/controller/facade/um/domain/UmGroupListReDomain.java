/*
 * Holds one user-group list entry as plain fields: creation and modification times, memo, Integer
 * data state, a userinfo code, and a member code and name pair. It extends BaseDomain directly
 * rather than a domain class in this package, and every accessor reads or writes its field with no
 * checks.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 用户分组
 */
public class UmGroupListReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 351664548812621900L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 数据状态 */
    @ColumnName("数据状态")
    private Integer dataState;

    /** 供应商代码 */
    @ColumnName("供应商代码")
    private String userinfoCode;

    private String memberScode;

    private String memberSname;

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

    /**
     * Accepts null, which leaves the state unset; unboxing that null to int throws
     * NullPointerException.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getMemberScode() {
        return memberScode;
    }

    public void setMemberScode(String memberScode) {
        this.memberScode = memberScode;
    }

    public String getMemberSname() {
        return memberSname;
    }

    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname;
    }

}
