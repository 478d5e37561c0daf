/*
 * One goods line in a cart package: SKU and goods codes, class-tree code, quantity, current price,
 * a contract price, pricesetRefrice, two weights, and the store, member and tenant that own it.
 * OcShoppingpackgeDomain holds a list of these, and OcShoppingGoodsReDomain extends it with audit
 * fields. All numeric values are BigDecimal, and nothing in this class multiplies price by
 * quantity or derives one value from another.
 */
package com.altelio.laser.controller.facade.pm.domain.ocshop;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 购物车商品
 */
public class OcShoppingGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Serialization version pinned at 1; keep it while serialized copies must still load.
     */
    private static final long serialVersionUID = 1L;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String classtreeCode;

    private BigDecimal contractGoodsPrice;

    /** 购买数量 */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** SKU编号 */
    @ColumnName("SKU编号")
    private String skuCode;

    /** 商品代码 */
    @ColumnName("商品代码")
    private String goodsCode;

    /**
     * The two weights are independent fields; this class computes neither one from the other or
     * from goodsCamount.
     */
    private BigDecimal goodsCweight;

    private BigDecimal goodsOneweight;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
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

    /**
     * goodsCamount is a BigDecimal, so a quantity such as 1.5 is accepted, and a null or negative
     * value is stored without complaint.
     */
    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    /**
     * Price and quantity are kept separately. Compare BigDecimal values with compareTo, since
     * equals treats 10.0 and 10.00 as different.
     */
    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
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

    /**
     * memberBcode is labelled as the store code and memberCode as the business-department code;
     * the two are independent, and setting one leaves the other untouched.
     */
    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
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
}
