/*
 * Holds one customer-lead record as a mutable bean: tenant code, integer lead id, lead code,
 * channel code and name, several member and userinfo code and name strings, a contact phone, an
 * area code and an operator code. Each private field has its own getter and setter that store and
 * return the value as given, with no checks, so null passes through unchanged. No setter touches
 * another field, so they can be called in any order. Some fields carry a @ColumnName label and
 * others carry none; the remaining state comes from BaseDomain.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 客户线索
 */
public class CtCustclueDomain extends BaseDomain implements Serializable {

    /**
     * Set explicitly to 1, so Java serialization compares this value rather than a hash computed
     * from the class when reading a stored instance back.
     */
    private static final long serialVersionUID = 1L;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** custclueId */
    private Integer custclueId;

    /**
     * Returns the tenant code last set, or null if setTenantCode was never called.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns an Integer rather than an int, so an unset id reads as null, and unboxing it into an
     * int without a check throws NullPointerException.
     */
    public Integer getCustclueId() {
        return custclueId;
    }

    /**
     * Accepts null, which leaves the id unset again.
     */
    public void setCustclueId(Integer custclueId) {
        this.custclueId = custclueId;
    }

    /** 线索代码 */
    @ColumnName("线索代码")
    private String custclueCode;

    public String getCustclueCode() {
        return custclueCode;
    }

    public void setCustclueCode(String custclueCode) {
        this.custclueCode = custclueCode;
    }

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 */
    @ColumnName("频道名称")
    private String mschannelName;

    /** memberPcode */
    private String memberPcode;

    /** memberPname */
    private String memberPname;

    /** memberUname */
    private String memberUname;

    /** memberUcode */
    private String memberUcode;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** custrelPhone */
    private String custrelPhone;

    /** userinfoGroup */
    private String userinfoGroup;

    /** userinfoOpcode2 */
    private String userinfoOpcode2;

    /** 地区代码 */
    @ColumnName("地区代码")
    private String areaCode;

    /** userinfoOpcode */
    private String userinfoOpcode;

    /** userinfoOpcode1 */
    private String userinfoOpcode1;

    /** 物权用户代码 */
    @ColumnName("物权用户代码")
    private String memberMcode;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /**
     * The channel code and the channel name are separate fields, and setting one does not change
     * the other, so callers must keep the pair consistent.
     */
    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public String getMemberPcode() {
        return memberPcode;
    }

    public void setMemberPcode(String memberPcode) {
        this.memberPcode = memberPcode;
    }

    public String getMemberPname() {
        return memberPname;
    }

    public void setMemberPname(String memberPname) {
        this.memberPname = memberPname;
    }

    public String getMemberUname() {
        return memberUname;
    }

    public void setMemberUname(String memberUname) {
        this.memberUname = memberUname;
    }

    public String getMemberUcode() {
        return memberUcode;
    }

    public void setMemberUcode(String memberUcode) {
        this.memberUcode = memberUcode;
    }

    /**
     * The memberCode and memberName pair is stored apart from memberPcode, memberUcode and
     * memberMcode; none of these values is derived from another.
     */
    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Kept as a String, so leading zeros and separators stay exactly as given; no format is
     * checked.
     */
    public String getCustrelPhone() {
        return custrelPhone;
    }

    public void setCustrelPhone(String custrelPhone) {
        this.custrelPhone = custrelPhone;
    }

    public String getUserinfoGroup() {
        return userinfoGroup;
    }

    public void setUserinfoGroup(String userinfoGroup) {
        this.userinfoGroup = userinfoGroup;
    }

    /**
     * One of three independent fields: userinfoOpcode, userinfoOpcode1 and userinfoOpcode2. Each
     * has its own accessors, and writing one leaves the other two untouched.
     */
    public String getUserinfoOpcode2() {
        return userinfoOpcode2;
    }

    public void setUserinfoOpcode2(String userinfoOpcode2) {
        this.userinfoOpcode2 = userinfoOpcode2;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getUserinfoOpcode() {
        return userinfoOpcode;
    }

    public void setUserinfoOpcode(String userinfoOpcode) {
        this.userinfoOpcode = userinfoOpcode;
    }

    public String getUserinfoOpcode1() {
        return userinfoOpcode1;
    }

    public void setUserinfoOpcode1(String userinfoOpcode1) {
        this.userinfoOpcode1 = userinfoOpcode1;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    /**
     * Returns the operator code as stored; no default is filled in when it is unset.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
