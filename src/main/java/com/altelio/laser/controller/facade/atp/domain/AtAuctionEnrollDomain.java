/*
 * Serializable data carrier extending BaseDomain for an auction enrollment, holding enrollment
 * codes and states, deposit and frozen amounts, handler details, nested auction, goods-info, user
 * and detail-list objects, and contact fields. Each getter and setter stores or returns the value
 * as given, with no validation or copying, so reference and boxed fields start as null. Several
 * fields share names with AtAuctionDomain, not always with the same type.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 竞价报名
 */
public class AtAuctionEnrollDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialVersionUID; changing it stops earlier serialized forms from deserializing.
     */
    private static final long serialVersionUID = 548009788192290066L;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 门店名称 */
    @ColumnName("门店名称")
    private String memberBname;

    private String ip;

    /**
     * Stored by reference, so the list the caller passes in and the one the getter returns are the
     * same object.
     */
    private List<AtAuctionEnrollfileDomain> atAuctionEnrollfileDomainList;

    /**
     * Enrollment states are boxed Integers that read as null until set, so unboxing an unset state
     * throws.
     */
    private Integer auctionEnrollQstate;

    /** 数据状态 */
    @ColumnName("数据状态")
    private Integer dataState;

    /** 保证金方式0场次1拼盘 */
    @ColumnName("保证金方式0场次1拼盘")
    private Integer auctionruleDptype;

    private String auctionEnrollType;

    /** 竞价类型：J01-竞价；G02-挂牌；D03-单品竞价 */
    @ColumnName("竞价类型：J01-竞价；G02-挂牌；D03-单品竞价")
    private String auctionType;

    /**
     * BigDecimal, while AtAuctionDomain keeps auctionruleDpnum as an Integer; copying across needs
     * BigDecimal.valueOf one way, and intValue() the other way drops fractions, so 12.5 becomes
     * 12.
     */
    private BigDecimal auctionEnrollDpnum;

    private Integer auctionEnrollDstate;

    /**
     * Compare amounts with compareTo, since BigDecimal.equals also checks scale and treats 100.0
     * and 100.00 as different.
     */
    private BigDecimal frozenMargin;

    /** 处理人CODE */
    @ColumnName("处理人CODE")
    private String userCode;

    /** 处理人姓名 */
    @ColumnName("处理人姓名")
    private String userName;

    private String auctionAuremark;

    /**
     * A Date here, whereas AtAuctionDomain has an Integer field of the same name, so the two
     * cannot be copied directly.
     */
    private Date auctionAudit;

    /**
     * Boolean flags that may be null; Boolean.TRUE.equals(...) tests them without unboxing.
     */
    private Boolean checkDt;

    private Boolean checkEnroll;

    /**
     * Nested AtAuctionReDomain kept by reference; changes made through it also show in the object
     * it came from.
     */
    private AtAuctionReDomain atAuctionReDomain;

    private AtAuctionGinfoReDomain auctionGinfoReDomain;

    private String winResult;

    private Integer readyTopay;

    /**
     * User data is held as an UmUserinfoReDomainBean from the um package, stored by reference.
     */
    private UmUserinfoReDomainBean umUserinfoReDomainBean;

    /**
     * List stored by reference; adding to the returned list changes this enrollment's contents.
     */
    private List<AtAuctiondtReDomain> atAuctiondtReDomainList;

    private String auctionCode;

    private String auctionEnrollCode;

    /**
     * Boxed Integer key with no ColumnName label; null until assigned.
     */
    private Integer auctionEnrollId;

    /**
     * Same name and Date type as the field in AtAuctionDomain, so the value can be copied across
     * directly; the same holds for auctionQutinfo as a String.
     */
    private Date atauctionDate;

    private String auctionQutinfo;

    /**
     * phone and ip are plain Strings stored as given, with no format check.
     */
    private String phone;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public List<AtAuctionEnrollfileDomain> getAtAuctionEnrollfileDomainList() {
        return atAuctionEnrollfileDomainList;
    }

    public void setAtAuctionEnrollfileDomainList(List<AtAuctionEnrollfileDomain> atAuctionEnrollfileDomainList) {
        this.atAuctionEnrollfileDomainList = atAuctionEnrollfileDomainList;
    }

    public Integer getAuctionEnrollQstate() {
        return auctionEnrollQstate;
    }

    public void setAuctionEnrollQstate(Integer auctionEnrollQstate) {
        this.auctionEnrollQstate = auctionEnrollQstate;
    }

    /**
     * Boxed Integer that is null until set, so check it before comparing with an int.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Same Integer coding as auctionruleDptype in AtAuctionDomain, per the matching Javadoc; null
     * until set.
     */
    public Integer getAuctionruleDptype() {
        return auctionruleDptype;
    }

    public void setAuctionruleDptype(Integer auctionruleDptype) {
        this.auctionruleDptype = auctionruleDptype;
    }

    public String getAuctionEnrollType() {
        return auctionEnrollType;
    }

    public void setAuctionEnrollType(String auctionEnrollType) {
        this.auctionEnrollType = auctionEnrollType;
    }

    /**
     * Returns the coded String unchecked, so a value outside the listed codes passes through as
     * is.
     */
    public String getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType;
    }

    public BigDecimal getAuctionEnrollDpnum() {
        return auctionEnrollDpnum;
    }

    public void setAuctionEnrollDpnum(BigDecimal auctionEnrollDpnum) {
        this.auctionEnrollDpnum = auctionEnrollDpnum;
    }

    public Integer getAuctionEnrollDstate() {
        return auctionEnrollDstate;
    }

    public void setAuctionEnrollDstate(Integer auctionEnrollDstate) {
        this.auctionEnrollDstate = auctionEnrollDstate;
    }

    public BigDecimal getFrozenMargin() {
        return frozenMargin;
    }

    public void setFrozenMargin(BigDecimal frozenMargin) {
        this.frozenMargin = frozenMargin;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuctionAuremark() {
        return auctionAuremark;
    }

    public void setAuctionAuremark(String auctionAuremark) {
        this.auctionAuremark = auctionAuremark;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this enrollment too.
     */
    public Date getAuctionAudit() {
        return auctionAudit;
    }

    public void setAuctionAudit(Date auctionAudit) {
        this.auctionAudit = auctionAudit;
    }

    public Boolean getCheckDt() {
        return checkDt;
    }

    public void setCheckDt(Boolean checkDt) {
        this.checkDt = checkDt;
    }

    public Boolean getCheckEnroll() {
        return checkEnroll;
    }

    public void setCheckEnroll(Boolean checkEnroll) {
        this.checkEnroll = checkEnroll;
    }

    public AtAuctionReDomain getAtAuctionReDomain() {
        return atAuctionReDomain;
    }

    public void setAtAuctionReDomain(AtAuctionReDomain atAuctionReDomain) {
        this.atAuctionReDomain = atAuctionReDomain;
    }

    public AtAuctionGinfoReDomain getAuctionGinfoReDomain() {
        return auctionGinfoReDomain;
    }

    public void setAuctionGinfoReDomain(AtAuctionGinfoReDomain auctionGinfoReDomain) {
        this.auctionGinfoReDomain = auctionGinfoReDomain;
    }

    public String getWinResult() {
        return winResult;
    }

    public void setWinResult(String winResult) {
        this.winResult = winResult;
    }

    public Integer getReadyTopay() {
        return readyTopay;
    }

    public void setReadyTopay(Integer readyTopay) {
        this.readyTopay = readyTopay;
    }

    public UmUserinfoReDomainBean getUmUserinfoReDomainBean() {
        return umUserinfoReDomainBean;
    }

    public void setUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean) {
        this.umUserinfoReDomainBean = umUserinfoReDomainBean;
    }

    public List<AtAuctiondtReDomain> getAtAuctiondtReDomainList() {
        return atAuctiondtReDomainList;
    }

    public void setAtAuctiondtReDomainList(List<AtAuctiondtReDomain> atAuctiondtReDomainList) {
        this.atAuctiondtReDomainList = atAuctiondtReDomainList;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

    public Integer getAuctionEnrollId() {
        return auctionEnrollId;
    }

    public void setAuctionEnrollId(Integer auctionEnrollId) {
        this.auctionEnrollId = auctionEnrollId;
    }

    public Date getAtauctionDate() {
        return atauctionDate;
    }

    public void setAtauctionDate(Date atauctionDate) {
        this.atauctionDate = atauctionDate;
    }

    public String getAuctionQutinfo() {
        return auctionQutinfo;
    }

    public void setAuctionQutinfo(String auctionQutinfo) {
        this.auctionQutinfo = auctionQutinfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
