/*
 * Line item of an order summary: it names the goods and the SKU by code, name and display number,
 * and records quantity, unit price and amount together with its own code, the summary code and the
 * tenant. Values are stored as given, and nothing is computed from one field to another.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单汇总单明细
 */
public class DaOrderTotalGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Row id, unlabelled, unlike every other field in this class.
     */
    private Integer orderTotalGoodsId;
    @ColumnName("代码")
    private String orderTotalGoodsCode;
    /**
     * Code of the summary this line belongs to, kept as a plain string without any reference
     * check.
     */
    @ColumnName("汇总单代码")
    private String orderTotalCode;
    @ColumnName("商品代码")
    private String goodsCode;
    @ColumnName("商品名称")
    private String goodsName;
    @ColumnName("SKU代码")
    private String skuCode;
    @ColumnName("SKU名称")
    private String skuName;
    /**
     * The SKU display number is a string stored alongside the SKU code, so the two can differ and
     * neither is derived from the other.
     */
    @ColumnName("SKU展示编号")
    private String skuShowno;
    /**
     * Quantity is a BigDecimal rather than an integer type, so fractional quantities such as 1.5
     * can be represented.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("售价")
    private BigDecimal pricesetNprice;
    /**
     * The amount is set on its own: nothing here keeps it equal to goodsNum times pricesetNprice,
     * so a line with 3 units at 12.50 holds 37.50 only if the setter was given that value.
     */
    @ColumnName("金额")
    private BigDecimal goodsMoney;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getOrderTotalGoodsId() {
        return orderTotalGoodsId;
    }

    public void setOrderTotalGoodsId(Integer orderTotalGoodsId) {
        this.orderTotalGoodsId = orderTotalGoodsId;
    }

    public String getOrderTotalGoodsCode() {
        return orderTotalGoodsCode;
    }

    public void setOrderTotalGoodsCode(String orderTotalGoodsCode) {
        this.orderTotalGoodsCode = orderTotalGoodsCode;
    }

    public String getOrderTotalCode() {
        return orderTotalCode;
    }

    public void setOrderTotalCode(String orderTotalCode) {
        this.orderTotalCode = orderTotalCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
