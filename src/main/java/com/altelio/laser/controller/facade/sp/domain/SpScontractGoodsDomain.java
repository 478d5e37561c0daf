/*
 * Carries one goods entry as a serializable bean: id and code, buyer fields, goods name, a spec
 * string, several BigDecimal quantities, weights and prices, a tenant code and an SKU code, with
 * only getters and setters. SpScontractGoodsReDomain extends it with dates, a memo and a state.
 * Nothing here validates or computes anything, so every amount is stored exactly as set.
 */
package com.altelio.laser.controller.facade.sp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 销售合同商品
 */
public class SpScontractGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = 1L;

    private Integer scontractGoodsId;
    private String scontractGoodsCode;
    @ColumnName("门店代码")
    private String memberBcode;
    @ColumnName("买家名称")
    private String memberBname;
    @ColumnName("商品名称")
    private String goodsName;
    /**
     * BigDecimal equals also compares scale, so new BigDecimal("1.0").equals(new
     * BigDecimal("1.00")) is false while compareTo gives 0; compare these amounts with compareTo.
     */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;
    /**
     * goodsSpec5, goodsCweight and contractGoodsPrice carry no ColumnName label, unlike the fields
     * around them.
     */
    private String goodsSpec5;
    private BigDecimal goodsCweight;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    private BigDecimal contractGoodsPrice;
    /**
     * Labelled as points by ColumnName although it sits among the price fields; any BigDecimal is
     * accepted, with no scale or sign check.
     */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    /**
     * Labelled as current or listed price; like every amount here it stays null until set.
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("SKU编号")
    private String skuCode;

    public Integer getScontractGoodsId() {
        return scontractGoodsId;
    }

    public void setScontractGoodsId(Integer scontractGoodsId) {
        this.scontractGoodsId = scontractGoodsId;
    }

    public String getScontractGoodsCode() {
        return scontractGoodsCode;
    }

    public void setScontractGoodsCode(String scontractGoodsCode) {
        this.scontractGoodsCode = scontractGoodsCode;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the stored BigDecimal; BigDecimal is immutable, so sharing the reference cannot
     * change this object.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    /**
     * Stores the value as given, with no scale, sign or null check, so a negative or null amount
     * passes through unchanged.
     */
    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public String getGoodsSpec5() {
        return goodsSpec5;
    }

    public void setGoodsSpec5(String goodsSpec5) {
        this.goodsSpec5 = goodsSpec5;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
