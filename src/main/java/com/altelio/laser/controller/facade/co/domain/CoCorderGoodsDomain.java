/*
 * Holds one contract order goods line as a plain serializable bean built on BaseDomain, with
 * nothing but fields and their accessors. Amounts, prices and weights are BigDecimal, counters and
 * flags are Integer, and codes and names are String. Every field is a wrapper or reference type,
 * so an unset value reads as null rather than zero. Fields marked with @ColumnName carry a Chinese
 * column name and the rest carry none. CoCorderGoodsReDomain extends this class with timestamps
 * and a state, and it is the type CoCorderGoodsServiceRepository decodes query rows into.
 */
package com.altelio.laser.controller.facade.co.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 合同订单商品
 */
public class CoCorderGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serial version: as long as it stays at 1, instances serialized earlier still
     * deserialize after compatible field changes, while changing it makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Integer contractGoodsAppraise;

    /**
     * Money, price and weight fields use BigDecimal so sums stay exact: 0.10 added to 0.20 gives
     * 0.30, where double arithmetic would give 0.30000000000000004.
     */
    private BigDecimal contractGoodsInmoney;

    private BigDecimal contractGoodsMoney;

    private BigDecimal contractGoodsPefinmoney;

    private BigDecimal contractGoodsPefmoney;

    private BigDecimal contractGoodsPefprice;

    private BigDecimal contractGoodsPrice;

    /** 购买数量 */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    /**
     * Unlabelled code string; nothing in this class validates it or relates it to
     * contractGoodsCode.
     */
    private String goodsContract;

    /**
     * Unlabelled, and kept apart from the labelled goodsWeight; the two are set independently and
     * never derived from each other here.
     */
    private BigDecimal goodsCweight;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /**
     * Integer flag with no range check, so any value, including null, is stored exactly as given.
     */
    private Integer refundFlag;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String classtreeCode;

    /** 销售考核价 */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /** SKU编号 */
    @ColumnName("SKU编号")
    private String skuCode;

    /**
     * Set on its own; this class never computes it from goodsWeight or goodsNum.
     */
    private BigDecimal goodsOneweight;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /**
     * No equals or hashCode is declared here, so comparing two instances relies on whatever
     * BaseDomain provides.
     */
    private String contractGoodsCode;

    /** 商品名称 */
    @ColumnName("商品名称")
    private String goodsName;

    /**
     * Accessors below read and write their field directly with no copying or validation, so a
     * setter accepts null and a getter returns the same reference it was given.
     */
    public Integer getContractGoodsAppraise() {
        return contractGoodsAppraise;
    }

    public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
        this.contractGoodsAppraise = contractGoodsAppraise;
    }

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsPefinmoney() {
        return contractGoodsPefinmoney;
    }

    public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
        this.contractGoodsPefinmoney = contractGoodsPefinmoney;
    }

    public BigDecimal getContractGoodsPefmoney() {
        return contractGoodsPefmoney;
    }

    public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
        this.contractGoodsPefmoney = contractGoodsPefmoney;
    }

    public BigDecimal getContractGoodsPefprice() {
        return contractGoodsPefprice;
    }

    public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
        this.contractGoodsPefprice = contractGoodsPefprice;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Stored as given, with no scale or rounding applied to the price.
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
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

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
