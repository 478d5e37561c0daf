/*
 * Holds one user qualification record: timestamps, memo, Integer state, an Integer id and level,
 * two contact values, a comma-joined qualification string and a certificate address. It extends
 * BaseDomain directly; every accessor reads or writes its field as given, with no parsing or
 * validation.
 */
package com.altelio.laser.controller.facade.um.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 用户资质（返回）
 */
public class UmUserinfoQuaReDomain extends BaseDomain implements Serializable {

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

    /** 联系人手机号 */
    @ColumnName("联系人手机号")
    private String userinfoQuaVaule1;

    /** userinfoQuaId */
    private Integer userinfoQuaId;

    /** 会员等级 */
    @ColumnName("会员等级")
    private Integer userinfoQuaLevel;

    /** 联系人 */
    @ColumnName("联系人")
    private String userinfoQuaVaule;

    /** 资质,多个用,分割 */
    @ColumnName("资质,多个用,分割")
    private String userinfoQuaKey;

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
     * userinfoQuaVaule1 holds the value labeled as the contact's mobile number and
     * userinfoQuaVaule holds the contact itself; they are independent fields and neither is
     * checked.
     */
    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }

    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1;
    }

    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }

    /**
     * An Integer level with no range check; null when unset.
     */
    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }

    /**
     * Returns the whole comma-joined string; splitting is left to callers, e.g. "A,B".split(",")
     * gives "A" and "B".
     */
    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    /**
     * Accepts any string; a value with no comma simply holds one entry.
     */
    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }

    /** 证书地址 */
    @ColumnName("证书地址")
    private String userinfoQuaUrl;

    /**
     * userinfoQuaUrl is declared after the other accessors but behaves like the rest: set and
     * returned unchanged.
     */
    public String getUserinfoQuaUrl() {
        return userinfoQuaUrl;
    }

    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl;
    }
}
