/*
 * Holds one gift record as a flat bean of code, name, exchange mode, quantity, type, image,
 * weights, member, tenant, audit times, memo and state, each field tagged with a @ColumnName
 * label. It extends BaseDomain and implements Serializable. GtGiftServiceRepository names this
 * class as the result type both for its single-gift lookup and for each row of its paged query, so
 * fields are read and written only through their getter and setter pairs. No method does more than
 * read or write its own field, and nothing here checks or derives a value.
 */
package com.altelio.laser.controller.facade.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 礼品
 */
public class GtGiftReDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1 so the serialized form stays stable; changing it makes instances written earlier
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("礼品代码")
    private String giftCode;
    @ColumnName("礼品名称")
    private String giftName;
    @ColumnName("兑换方式")
    private String giftChange;
    /**
     * Quantity is a BigDecimal rather than an integer, so a fractional amount such as 2.5 passes
     * through unchanged, and null means no value was given.
     */
    @ColumnName("数量")
    private BigDecimal giftCnum;
    @ColumnName("礼品类型")
    private String giftCtype;
    @ColumnName("礼品图片")
    private String giftUrl;
    /**
     * Per-item weight and the total weight below are two independent fields; nothing in this class
     * derives one from the other, so for 3 items of 0.5 each a caller sets 0.5 here and 1.5 there
     * itself.
     */
    @ColumnName("单件重量")
    private BigDecimal goodsOneweight;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    /**
     * The tenant code is a String even though its label reads as an ID, and the repositories pass
     * it under the key tenantCode.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * State is a nullable Integer, so an absent state stays null instead of becoming 0.
     */
    @ColumnName("状态")
    private Integer dataState;

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftChange() {
        return giftChange;
    }

    public void setGiftChange(String giftChange) {
        this.giftChange = giftChange;
    }

    public BigDecimal getGiftCnum() {
        return giftCnum;
    }

    public void setGiftCnum(BigDecimal giftCnum) {
        this.giftCnum = giftCnum;
    }

    public String getGiftCtype() {
        return giftCtype;
    }

    public void setGiftCtype(String giftCtype) {
        this.giftCtype = giftCtype;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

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
}
