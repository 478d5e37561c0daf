/*
 * Extends UmUserDomainBean with a userinfo code, an image URL, a telephone, a WeChat unionid,
 * creation and modification times, memo and an Integer data state. Accessors read and write these
 * fields directly and leave the inherited user fields untouched.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户
 */
public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**用户信息代码*/
    @ColumnName("用户信息代码")
    private String userinfoCode;

    /**用户头像*/
    @ColumnName("用户头像")
    private String userImgurl;

    /**用户电话*/
    @ColumnName("用户电话")
    private String userTel;

    /**微信unionid*/
    @ColumnName("微信unionid")
    private String userUnionid;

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

    public String getUserinfoCode() {
        return userinfoCode;
    }

    /**
     * This class adds userinfoCode; the parent bean has userPcode, and the two are independent.
     */
    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserImgurl() {
        return userImgurl;
    }

    public void setUserImgurl(String userImgurl) {
        this.userImgurl = userImgurl;
    }

    public String getUserTel() {
        return userTel;
    }

    /**
     * userTel is its own field, separate from the inherited userPhone; setting either leaves the
     * other unchanged.
     */
    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserUnionid() {
        return userUnionid;
    }

    /**
     * Stored as given with no format check; null means no unionid has been set.
     */
    public void setUserUnionid(String userUnionid) {
        this.userUnionid = userUnionid;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date show through getGmtCreate.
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
