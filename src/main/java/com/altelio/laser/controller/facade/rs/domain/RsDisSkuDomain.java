/*
 * Holds one store-level SKU row as a flat serializable bean: codes for the store record, merchant,
 * seller, channel, goods, SPU and SKU, plus quantities, two prices, a tenant and a state code.
 * Every field is reached only through a plain getter and setter, with no validation and no derived
 * values. All fields except the numeric id carry a ColumnName label. The class does not inherit
 * from RsSkuDomain, so same-named fields such as skuCode or goodsNum are separate from that class
 * and are not linked to it.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsDisSkuDomain extends BaseDomain implements Serializable{
    /**
     * Fixed stream version; changing it makes instances serialized with the previous value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -614289144263113502L;
    /**
     * Only field without a ColumnName label; as a boxed Integer it reads as null, not 0, until
     * setStoreSkuId is called.
     */
    private Integer storeSkuId;
    @ColumnName("代码")
    private String storeSkuCode;

    @ColumnName("出入库代码")
    private String storeGoodsCode;

    @ColumnName("商家代码")
    private String memberBcode;

    @ColumnName("商家名称")
    private String memberBname;

    /**
     * The seller or store pair memberCode and memberName is independent of the merchant pair
     * memberBcode and memberBname; nothing here keeps the two pairs consistent.
     */
    @ColumnName("卖方、门店代码")
    private String memberCode;

    @ColumnName("卖方、门店名称")
    private String memberName;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("商品代码")
    private String goodsCode;

    @ColumnName("SPUCODE")
    private String spuCode;

    @ColumnName("SKUCODE")
    private String skuCode;

    @ColumnName("SKU名称")
    private String skuName;

    /**
     * Quantities and prices are BigDecimal, so decimals stay exact. Like every field here they
     * start as null: new RsDisSkuDomain().getGoodsNum().add(x) throws NullPointerException until
     * setGoodsNum has been called.
     */
    @ColumnName("商品数量")
    private BigDecimal goodsNum;

    /**
     * goodsNum, goodsDnum and goodsSnum are set one by one; no check stops goodsNum from exceeding
     * goodsDnum or goodsSnum.
     */
    @ColumnName("商品最大订货数量")
    private BigDecimal goodsDnum;

    @ColumnName("商品库存")
    private BigDecimal goodsSnum;

    @ColumnName("货号/商品编码")
    private String goodsNo;

    /**
     * Base and make prices are stored independently, and nothing keeps pricesetBaseprice at or
     * below pricesetMakeprice.
     */
    @ColumnName("销售底价/成本价")
    private BigDecimal pricesetBaseprice;

    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * State is a bare Integer; the class gives its values no meaning and accepts any number or
     * null.
     */
    @ColumnName("状态")
    private Integer dataOpbillstate;
    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public Integer getStoreSkuId() {
        return storeSkuId;
    }

    public void setStoreSkuId(Integer storeSkuId) {
        this.storeSkuId = storeSkuId;
    }

    public String getStoreSkuCode() {
        return storeSkuCode;
    }

    public void setStoreSkuCode(String storeSkuCode) {
        this.storeSkuCode = storeSkuCode;
    }

    public String getStoreGoodsCode() {
        return storeGoodsCode;
    }

    public void setStoreGoodsCode(String storeGoodsCode) {
        this.storeGoodsCode = storeGoodsCode;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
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

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsDnum() {
        return goodsDnum;
    }

    public void setGoodsDnum(BigDecimal goodsDnum) {
        this.goodsDnum = goodsDnum;
    }

    public BigDecimal getGoodsSnum() {
        return goodsSnum;
    }

    public void setGoodsSnum(BigDecimal goodsSnum) {
        this.goodsSnum = goodsSnum;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
