/*
 * Carries one card batch record: its codes and names, import and claim counts, a validity window,
 * six image strings, three prices, brand and category codes, the member, user, app and tenant
 * codes, and an optional list of child CdCardplistDomain entries. Each data field is private and
 * exposed through a getter and setter that store and return values as given, with no checks or
 * defaults. Most fields carry a Chinese @ColumnName label; only the numeric id and the child list
 * carry none. The class declares no logic beyond these accessors.
 */
package com.altelio.laser.controller.facade.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 卡密
 */
public class CdCardpDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L; subclasses such as CdCardpReDomain declare their own value, and changing either
     * one breaks reading back objects serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    private Integer cardpId;
    @ColumnName("卡密代码")
    private String cardpCode;
    @ColumnName("卡密名称")
    private String cardpName;
    /**
     * The imported count is a BigDecimal, while the purchased, unallocated and unclaimed counts
     * below are Integer, so arithmetic across them needs an explicit conversion such as intValue()
     * or BigDecimal.valueOf(...).
     */
    @ColumnName("导入数量")
    private BigDecimal cardpCnum;
    @ColumnName("已领数量")
    private Integer cardpPurchased;
    /**
     * No relation among the counts is enforced: cardpCnum 100 with cardpPurchased 150 and
     * cardpUnallocated -5 is stored exactly as given.
     */
    @ColumnName("未分配数量")
    private Integer cardpUnallocated;
    @ColumnName("未领数量")
    private Integer cardpUnclaimed;
    /**
     * cardpStart and cardpEnd are independent Date references; nothing checks that the start comes
     * before the end, and both stay null when unset.
     */
    @ColumnName("开始时间")
    private Date cardpStart;
    @ColumnName("结束时间")
    private Date cardpEnd;
    @ColumnName("操作类型")
    private String cardpOptype;
    @ColumnName("导入批次")
    private String cardpBatch;
    @ColumnName("说明")
    private String cardpRemark;
    /**
     * The six image strings are separate fields rather than a collection, so code that handles
     * them must touch cardpUrl through cardpUrl5 one by one.
     */
    @ColumnName("图片")
    private String cardpUrl;
    @ColumnName("图片1")
    private String cardpUrl1;
    @ColumnName("图片2")
    private String cardpUrl2;
    @ColumnName("图片3")
    private String cardpUrl3;
    @ColumnName("图片4")
    private String cardpUrl4;
    @ColumnName("图片5")
    private String cardpUrl5;
    /**
     * The three prices are BigDecimal, so compare them with compareTo: 10.0 and 10.00 are unequal
     * under equals because their scales differ, yet compareTo returns 0.
     */
    @ColumnName("成本价")
    private BigDecimal pricesetInsideprice;
    @ColumnName("面值")
    private BigDecimal pricesetMakeprice;
    @ColumnName("售价")
    private BigDecimal pricesetNprice;
    @ColumnName("品牌代码")
    private String brandCode;
    @ColumnName("品牌名称")
    private String brandName;
    @ColumnName("分类代码")
    private String classtreeCode;
    @ColumnName("分类名称")
    private String classtreeName;
    @ColumnName("平台分类代码")
    private String pntreeCode;
    @ColumnName("平台分类名称")
    private String pntreeName;
    @ColumnName("礼品编号")
    private String giftNo;
    @ColumnName("应用编号")
    private String appmanageIcode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("核销时间")
    private Date verifyDate;
    /**
     * dataState is a nullable Integer; an unset state reads back as null, and unboxing it into an
     * int throws NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;
    @ColumnName("租户ID")
    private String tenantCode;
    private List<CdCardplistDomain> cdCardplistDomainList;

    public Integer getCardpId() {
        return cardpId;
    }

    public void setCardpId(Integer cardpId) {
        this.cardpId = cardpId;
    }

    public String getCardpCode() {
        return cardpCode;
    }

    public void setCardpCode(String cardpCode) {
        this.cardpCode = cardpCode;
    }

    public String getCardpName() {
        return cardpName;
    }

    public void setCardpName(String cardpName) {
        this.cardpName = cardpName;
    }

    public BigDecimal getCardpCnum() {
        return cardpCnum;
    }

    /**
     * Accepts any BigDecimal, including negative values or values with a fractional part, even
     * though the other counts are whole Integers.
     */
    public void setCardpCnum(BigDecimal cardpCnum) {
        this.cardpCnum = cardpCnum;
    }

    public Integer getCardpPurchased() {
        return cardpPurchased;
    }

    public void setCardpPurchased(Integer cardpPurchased) {
        this.cardpPurchased = cardpPurchased;
    }

    public Integer getCardpUnallocated() {
        return cardpUnallocated;
    }

    public void setCardpUnallocated(Integer cardpUnallocated) {
        this.cardpUnallocated = cardpUnallocated;
    }

    public Integer getCardpUnclaimed() {
        return cardpUnclaimed;
    }

    public void setCardpUnclaimed(Integer cardpUnclaimed) {
        this.cardpUnclaimed = cardpUnclaimed;
    }

    public Date getCardpStart() {
        return cardpStart;
    }

    /**
     * Stores the caller's Date object itself, so mutating that Date afterwards also changes this
     * record's start time.
     */
    public void setCardpStart(Date cardpStart) {
        this.cardpStart = cardpStart;
    }

    /**
     * Returns the stored Date reference; a caller that needs to modify the value should copy it
     * first to leave this record unchanged.
     */
    public Date getCardpEnd() {
        return cardpEnd;
    }

    public void setCardpEnd(Date cardpEnd) {
        this.cardpEnd = cardpEnd;
    }

    public String getCardpOptype() {
        return cardpOptype;
    }

    public void setCardpOptype(String cardpOptype) {
        this.cardpOptype = cardpOptype;
    }

    public String getCardpBatch() {
        return cardpBatch;
    }

    public void setCardpBatch(String cardpBatch) {
        this.cardpBatch = cardpBatch;
    }

    public String getCardpRemark() {
        return cardpRemark;
    }

    public void setCardpRemark(String cardpRemark) {
        this.cardpRemark = cardpRemark;
    }

    public String getCardpUrl() {
        return cardpUrl;
    }

    public void setCardpUrl(String cardpUrl) {
        this.cardpUrl = cardpUrl;
    }

    public String getCardpUrl1() {
        return cardpUrl1;
    }

    public void setCardpUrl1(String cardpUrl1) {
        this.cardpUrl1 = cardpUrl1;
    }

    public String getCardpUrl2() {
        return cardpUrl2;
    }

    public void setCardpUrl2(String cardpUrl2) {
        this.cardpUrl2 = cardpUrl2;
    }

    public String getCardpUrl3() {
        return cardpUrl3;
    }

    public void setCardpUrl3(String cardpUrl3) {
        this.cardpUrl3 = cardpUrl3;
    }

    public String getCardpUrl4() {
        return cardpUrl4;
    }

    public void setCardpUrl4(String cardpUrl4) {
        this.cardpUrl4 = cardpUrl4;
    }

    public String getCardpUrl5() {
        return cardpUrl5;
    }

    public void setCardpUrl5(String cardpUrl5) {
        this.cardpUrl5 = cardpUrl5;
    }

    /**
     * Returns the stored value unchanged; no rounding or scale is applied here, so a price set as
     * 9.999 reads back as 9.999.
     */
    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getGiftNo() {
        return giftNo;
    }

    public void setGiftNo(String giftNo) {
        this.giftNo = giftNo;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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

    public Date getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(Date verifyDate) {
        this.verifyDate = verifyDate;
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Passing null clears the state; no range of values is checked here.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the same list instance held by the field, so adding to it changes this record's
     * children directly.
     */
    public List<CdCardplistDomain> getCdCardplistDomainList() {
        return cdCardplistDomainList;
    }

    /**
     * Keeps the passed list itself rather than a copy, so a later change to that list by the
     * caller shows through the getter.
     */
    public void setCdCardplistDomainList(List<CdCardplistDomain> cdCardplistDomainList) {
        this.cdCardplistDomainList = cdCardplistDomainList;
    }
}
