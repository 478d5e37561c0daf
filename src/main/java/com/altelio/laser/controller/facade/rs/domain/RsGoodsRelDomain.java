/*
 * Holds one related-goods entry. It carries codes for the entry, its goods and SKU, a nested
 * RsResourceGoodsReDomain, member and tenant codes, a price and a quantity as BigDecimal, and a
 * picture string. Every method only reads or writes its own field, with no check or default, so
 * the class computes nothing from price and quantity, and unset values stay null.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.math.BigDecimal;
import java.io.Serializable;

/**
 * 商品其它信息
 */
public class RsGoodsRelDomain extends BaseDomain implements Serializable {

    /**
     * Serialization version; writing this object also writes a non-null rsResourceGoods, whose
     * class then has to be Serializable.
     */
    private static final long serialVersionUID = 497258883359232867L;

    private String goodsRelCode;
    private String goodsRelGcode;
    /**
     * Holds a whole goods record, not just its code; it is set independently of goodsRelGcode, so
     * the two can disagree.
     */
    private RsResourceGoodsReDomain rsResourceGoods;
    private Integer goodsRelId;
    /**
     * goodsSkuCode and skuCode are separate fields; setting one never updates the other.
     */
    private String goodsSkuCode;
    private String goodsRelType;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("SKU代码")
    private String skuCode;
    private String skuName;
    /**
     * BigDecimal keeps exact decimal values; compare prices with compareTo, since equals treats
     * 1.0 and 1.00 as different.
     */
    private BigDecimal pricesetNprice;
    /**
     * BigDecimal allows fractional quantities; no sign or zero check happens here.
     */
    private BigDecimal goodsNum;
    private String dataPic;
    @ColumnName("租户ID")
    private String tenantCode;

    public String getGoodsRelCode() {
        return goodsRelCode;
    }

    public void setGoodsRelCode(String goodsRelCode) {
        this.goodsRelCode = goodsRelCode;
    }

    public String getGoodsRelGcode() {
        return goodsRelGcode;
    }

    public void setGoodsRelGcode(String goodsRelGcode) {
        this.goodsRelGcode = goodsRelGcode;
    }

    public RsResourceGoodsReDomain getRsResourceGoods() {
        return rsResourceGoods;
    }

    public void setRsResourceGoods(RsResourceGoodsReDomain rsResourceGoods) {
        this.rsResourceGoods = rsResourceGoods;
    }

    public Integer getGoodsRelId() {
        return goodsRelId;
    }

    public void setGoodsRelId(Integer goodsRelId) {
        this.goodsRelId = goodsRelId;
    }

    public String getGoodsSkuCode() {
        return goodsSkuCode;
    }

    public void setGoodsSkuCode(String goodsSkuCode) {
        this.goodsSkuCode = goodsSkuCode;
    }

    public String getGoodsRelType() {
        return goodsRelType;
    }

    public void setGoodsRelType(String goodsRelType) {
        this.goodsRelType = goodsRelType;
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

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
