/*
 * Response form of a customer clue. On top of the inherited tenant code, id and clue code, it adds
 * audit fields (creation and modification times, memo, state), a channel code and name, and member
 * code and name fields. It also holds a related phone, a user group, three userinfo opcodes and an
 * area code. Every field is a plain private value with a getter and setter, and nothing is
 * computed, validated or kept in sync, so a code and its matching name can disagree if callers set
 * only one. Only some fields carry a ColumnName label: memberPcode, memberPname, memberUname,
 * memberUcode, custrelPhone, userinfoGroup and the three opcodes do not.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;

/**
 * 客户线索（返回）
 */
public class CtCustclueReDomain extends CtCustclueDomain implements Serializable {

    /**
     * Kept at 1 while the class carries many fields. When a serialized form with the same value
     * lacks a field, Java's default handling leaves that field null on reading.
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

    /**
     * Dates are stored and returned by reference, so copy one if a caller must change it without
     * changing this clue.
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

    /**
     * memberPcode and memberPname are separate fields with no link between them, so setting one
     * leaves the other as it was.
     */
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
     * The phone is kept as a String exactly as given, with no format check, so leading zeros and
     * symbols survive.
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
     * The three opcode fields are independent strings, declared with areaCode and userinfoOpcode
     * between Opcode2 and Opcode1. None of them falls back to another when null.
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
}
