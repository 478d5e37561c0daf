/*
 * Holds one record tying a user code and company name to a quality code, a key with three value
 * slots, five URL slots, a level, times, memo, state and app and tenant codes. Every String setter
 * trims its input and keeps null as null, so a value read back may be shorter than the value set;
 * the Date and Integer setters store their input unchanged. It has no base class, no @ColumnName
 * labels and does not implement Serializable.
 */
package com.altelio.laser.controller.facade.at.domain;

import java.util.Date;

public class UmUserinfoQua {
    private Integer userinfoQuaId;

    private String userinfoQuaCode;

    private String userinfoCode;

    private String userinfoCompname;

    private String qualityCode;

    private String userinfoQuaKey;

    private String userinfoQuaVaule;

    private String userinfoQuaVaule1;

    private String userinfoQuaVaule2;

    private String userinfoQuaUrl;

    private String userinfoQuaUrl1;

    private String userinfoQuaUrl2;

    private String userinfoQuaUrl3;

    private String userinfoQuaUrl4;

    private Date gmtCreate;

    private Date gmtModified;

    private Integer userinfoQuaLevel;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;


    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    public String getUserinfoQuaCode() {
        return userinfoQuaCode;
    }

    public void setUserinfoQuaCode(String userinfoQuaCode) {
        // Trims surrounding whitespace: " Q01 " is stored as "Q01". Input made only of spaces ends
        // up as an empty string, not null, so null checks alone do not catch it.
        this.userinfoQuaCode = userinfoQuaCode == null ? null : userinfoQuaCode.trim();
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        // userinfoCode is trimmed on the way in, so "U1 " and "U1" are stored alike; lookups
        // against it should use trimmed keys too.
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname == null ? null : userinfoCompname.trim();
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode == null ? null : qualityCode.trim();
    }

    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey == null ? null : userinfoQuaKey.trim();
    }

    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule == null ? null : userinfoQuaVaule.trim();
    }

    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }

    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1 == null ? null : userinfoQuaVaule1.trim();
    }

    public String getUserinfoQuaVaule2() {
        return userinfoQuaVaule2;
    }

    public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
        this.userinfoQuaVaule2 = userinfoQuaVaule2 == null ? null : userinfoQuaVaule2.trim();
    }

    public String getUserinfoQuaUrl() {
        return userinfoQuaUrl;
    }

    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        // URLs are trimmed but not checked for form; any text is accepted.
        this.userinfoQuaUrl = userinfoQuaUrl == null ? null : userinfoQuaUrl.trim();
    }

    public String getUserinfoQuaUrl1() {
        return userinfoQuaUrl1;
    }

    public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
        this.userinfoQuaUrl1 = userinfoQuaUrl1 == null ? null : userinfoQuaUrl1.trim();
    }

    public String getUserinfoQuaUrl2() {
        return userinfoQuaUrl2;
    }

    public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
        this.userinfoQuaUrl2 = userinfoQuaUrl2 == null ? null : userinfoQuaUrl2.trim();
    }

    public String getUserinfoQuaUrl3() {
        return userinfoQuaUrl3;
    }

    public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
        this.userinfoQuaUrl3 = userinfoQuaUrl3 == null ? null : userinfoQuaUrl3.trim();
    }

    public String getUserinfoQuaUrl4() {
        return userinfoQuaUrl4;
    }

    public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
        this.userinfoQuaUrl4 = userinfoQuaUrl4 == null ? null : userinfoQuaUrl4.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Dates are stored as the same instance passed in, not copied; changing that Date later
        // changes this record.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }

    /**
     * Level is a boxed Integer, stored as given with no range check; null until set, and unboxing
     * it then throws.
     */
    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // memo is trimmed like the code fields, so leading or trailing line breaks in a note are
        // dropped.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // tenantCode and appmanageIcode are trimmed too, so codes that differ only by outer spaces
        // are stored the same.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
