/*
 * Holds one goods line of a channel order. It includes the SKU number, name, code and external
 * code, the goods external code, the merchant and channel merchant codes, and the tenant. It also
 * holds BigDecimal values for quantity, weight, paid money, goods money and current price. Every
 * field has a getter, a setter and a ColumnName label, and DisContractDomain holds a list of these
 * lines.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 渠道订单商品
 */
public class DisContractGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** SKU编号 */
    @ColumnName("SKU编号")
    private String skuNo;

    /** SKU名称 */
    @ColumnName("SKU名称")
    private String skuName;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsCamount;

    /** 商品实付金额 */
    @ColumnName("商品实付金额")
    private BigDecimal contractGoodsInmoney;

    /** 商品金额 */
    @ColumnName("商品金额")
    private BigDecimal contractGoodsMoney;

    /** SKU代码 */
    @ColumnName("SKU代码")
    private String skuCode;

    /** 商户代码 */
    @ColumnName("商户代码")
    private String memberCode;

    /** 渠道商户代码 */
    @ColumnName("渠道商户代码")
    private String memberCcode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** SKU外部编码 */
    @ColumnName("SKU外部编码")
    private String skuEocode;

    /** 商品外部编码 */
    @ColumnName("商品外部编码")
    private String goodsEocode;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsCweight;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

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
     * Quantity appears twice, because goodsCamount and goodsNum both carry the label 数量, and
     * nothing in this class keeps them equal.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    /**
     * Both money fields are BigDecimal, so compare them with compareTo, because equals treats 90.0
     * and 90.00 as different values.
     */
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

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * memberCcode repeats the channel merchant code field that DisChannelDomain also holds.
     */
    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * skuEocode and goodsEocode are external codes at the SKU and goods levels, and they are
     * separate from skuCode and skuNo.
     */
    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
    }

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode;
    }

    /**
     * pricesetNprice holds the current or listed price, and nothing in this class derives it from
     * the money or quantity fields.
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    /**
     * Weight also appears twice, as goodsCweight and goodsWeight under the same 重量 label, and the
     * two are set independently.
     */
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
}
