/*
 * Returns one goods resource line: goods code, number and name; SKU code, number and name;
 * quantity and weight as BigDecimal; merchant code and name; plus creation and modification times,
 * memo and an Integer data state. GoodsBean pairs an instance of this class with an RsSkuReDomain,
 * so SKU fields can appear both here and in that paired object. Every field carries a @ColumnName
 * label, and every accessor is a direct read or write.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 商品资源（返回）
 */
public class RsResourceGoodsReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 商品代码 */
    @ColumnName("商品代码")
    private String goodsCode;

    /** 商品编号 */
    @ColumnName("商品编号")
    private String goodsNo;

    /** 商品名称 */
    @ColumnName("商品名称")
    private String goodsName;

    /** SKU代码 */
    @ColumnName("SKU代码")
    private String skuCode;

    /** SKU编号 */
    @ColumnName("SKU编号")
    private String skuNo;

    /** SKU名称 */
    @ColumnName("SKU名称")
    private String skuName;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsCamount;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsCweight;

    /** 商户代码 */
    @ColumnName("商户代码")
    private String memberCode;

    /** 商户名称 */
    @ColumnName("商户名称")
    private String memberName;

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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * Quantity as BigDecimal keeps fractional amounts such as 1.5 exact. Null means unset, not
     * zero.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    /**
     * Weight is a BigDecimal too, so 0.10 and 0.1 compare as 0 with compareTo but are not equal
     * under equals, because equals also checks scale.
     */
    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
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
