/*
 * Serializable sales order line extending BaseDomain and used as the element type of
 * CrmsSOrderDomain's goods list. It holds a unit price, quantities and weights as BigDecimal, and
 * SKU, warehouse, member, tenant and line codes as String. Fields are plain, with bare accessors
 * and no defaults, and a line has no object reference to its order. Ten of its eighteen fields
 * carry a ColumnName label.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 销售订单商品
 */
public class CrmsSOrderGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version id; editing it breaks reading older serialized lines.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unit price only; no field here holds price times goodsNum, so any line total is computed
     * outside this class.
     */
    private BigDecimal contractGoodsPrice;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /**
     * Unlabelled free text that this class neither parses nor checks.
     */
    private String goodsPro;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /**
     * Quantities are BigDecimal, so fractional values such as 2.5 pass through unchanged.
     */
    private BigDecimal contractGoodsRefnum;

    /**
     * Kept apart from goodsWeight; nothing checks one against the other.
     */
    private BigDecimal contractGoodsSendweight;

    /** 挂牌申请数量 */
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    /** 单据号 */
    @ColumnName("单据号")
    private String corderCode;

    /** 购买数量 */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /**
     * Currency as free text, independent of the order's own pricesetCurrency, so the two can
     * differ.
     */
    private String pricesetCurrency;

    /** SKU编号 */
    @ColumnName("SKU编号")
    private String skuCode;

    /**
     * Integer id, null until set.
     */
    private Integer sorderGoodsId;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Warehouse code, unlabelled and unchecked; an empty string is stored like any other value.
     */
    private String warehouseCode;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /**
     * Line code kept separate from sorderGoodsId; setting one leaves the other unchanged.
     */
    private String sorderGoodsCode;

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    /**
     * Line count; the order's goodsNum is not summed from it.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getContractGoodsRefnum() {
        return contractGoodsRefnum;
    }

    public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
        this.contractGoodsRefnum = contractGoodsRefnum;
    }

    public BigDecimal getContractGoodsSendweight() {
        return contractGoodsSendweight;
    }

    public void setContractGoodsSendweight(BigDecimal contractGoodsSendweight) {
        this.contractGoodsSendweight = contractGoodsSendweight;
    }

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public String getCorderCode() {
        return corderCode;
    }

    public void setCorderCode(String corderCode) {
        this.corderCode = corderCode;
    }

    /**
     * goodsCamount and goodsNum are distinct fields, so a line may hold 5 and 3 without complaint.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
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

    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * Returns null for a line whose id was never set; unboxing that to int throws
     * NullPointerException.
     */
    public Integer getSorderGoodsId() {
        return sorderGoodsId;
    }

    public void setSorderGoodsId(Integer sorderGoodsId) {
        this.sorderGoodsId = sorderGoodsId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getSorderGoodsCode() {
        return sorderGoodsCode;
    }

    public void setSorderGoodsCode(String sorderGoodsCode) {
        this.sorderGoodsCode = sorderGoodsCode;
    }
}
