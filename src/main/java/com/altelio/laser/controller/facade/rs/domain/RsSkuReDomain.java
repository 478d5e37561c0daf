/*
 * Extends RsSkuDomain with returned SKU values: timestamps, memo and state, distributor, buyer and
 * channel codes and names, and two Integer channel fields. It also holds restriction code and
 * type, the bought amount and weight, and a list of RsGoodsFileReDomain. Each accessor reads or
 * writes its own field, with no checks and no derived values. Two members are declared after the
 * accessors, and their position changes nothing.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 商品SKU（返回）
 */
public class RsSkuReDomain extends RsSkuDomain implements Serializable {

    /**
     * Declared apart from the parent's value, so each class in the hierarchy keeps its own stream
     * identity.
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

    /** 分销商代码 */
    @ColumnName("分销商代码")
    private String memberMcode;

    /** 分销商名称 */
    @ColumnName("分销商名称")
    private String memberMname;

    /** 分销渠道名称 */
    @ColumnName("分销渠道名称")
    private String channelName;

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 */
    @ColumnName("频道名称")
    private String mschannelName;

    /** skuSixNine */
    private String skuSixNine;

    /** skuInteriorNo */
    private String skuInteriorNo;

    /** channelVer */
    private Integer channelVer;

    /** channelTver */
    private Integer channelTver;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** skuRestrictCode */
    private String skuRestrictCode;

    /** 购买数量 */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    /** goodsCweight */
    private BigDecimal goodsCweight;

    /**
     * Returns the stored Date itself; mutating it through the result changes this object.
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
     * memberMcode with memberMname, memberBcode with memberBname and mschannelCode with
     * mschannelName are pairs of separate fields; setting a code never fills its name.
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    /**
     * channelName is set on its own, with no matching code field declared in this class.
     */
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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
     * skuSixNine and skuInteriorNo are unlabelled strings stored as given.
     */
    public String getSkuSixNine() {
        return skuSixNine;
    }

    public void setSkuSixNine(String skuSixNine) {
        this.skuSixNine = skuSixNine;
    }

    public String getSkuInteriorNo() {
        return skuInteriorNo;
    }

    public void setSkuInteriorNo(String skuInteriorNo) {
        this.skuInteriorNo = skuInteriorNo;
    }

    /**
     * channelVer and channelTver are boxed Integers, so either may be null; nothing here
     * increments them or compares one with the other.
     */
    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public Integer getChannelTver() {
        return channelTver;
    }

    public void setChannelTver(Integer channelTver) {
        this.channelTver = channelTver;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * skuRestrictCode and skuRestrictType, declared further down, are separate strings, and
     * neither is checked against the other.
     */
    public String getSkuRestrictCode() {
        return skuRestrictCode;
    }

    public void setSkuRestrictCode(String skuRestrictCode) {
        this.skuRestrictCode = skuRestrictCode;
    }

    /**
     * goodsCamount and goodsCweight are BigDecimal, so the bought amount can be fractional, such
     * as 2.5, and no weight is derived from it.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    /** 限购类型 */
    @ColumnName("限购类型")
    private String skuRestrictType;

    public String getSkuRestrictType() {
        return skuRestrictType;
    }

    public void setSkuRestrictType(String skuRestrictType) {
        this.skuRestrictType = skuRestrictType;
    }

    /**
     * List stored by reference, separate from any file list the parent may hold; it is null until
     * set.
     */
    private List<RsGoodsFileReDomain> rsGoodsFileReDomainList;

    public List<RsGoodsFileReDomain> getRsGoodsFileReDomainList() {
        return rsGoodsFileReDomainList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list appear
     * here.
     */
    public void setRsGoodsFileReDomainList(List<RsGoodsFileReDomain> rsGoodsFileReDomainList) {
        this.rsGoodsFileReDomainList = rsGoodsFileReDomainList;
    }
}
