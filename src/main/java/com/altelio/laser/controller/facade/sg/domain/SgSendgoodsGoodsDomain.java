/*
 * Carries one shipped-goods line as a serializable bean. It holds ids and codes for the line and
 * its shipment, the order and order-goods codes, tenant, channel, SKU number and name, and several
 * BigDecimal amounts and prices. The getters and setters only read and write their fields, so no
 * amount is computed from another. Some fields carry @ColumnName labels and the rest carry none.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发货商品信息
 */
public class SgSendgoodsGoodsDomain extends BaseDomain implements Serializable {

    /**
     * The fixed serialVersionUID keeps earlier serialized forms readable as long as the field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * sendgoodsGoodsId is a boxed Integer that is null until set, so unboxing an unset id throws
     * NullPointerException.
     */
    @ColumnName("ID")
    private Integer sendgoodsGoodsId;
    @ColumnName("代码")
    private String sendgoodsGoodsCode;
    @ColumnName("代码")
    private String sendgoodsCode;
    /**
     * sendgoodsGoodsCamount has no label and is separate from goodsCamount and goodsNum. Setting
     * one of the three leaves the other two as they were.
     */
    private BigDecimal sendgoodsGoodsCamount;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("订单号")
    private String contractBillcode;
    @ColumnName("订单商品code")
    private String contractGoodsCode;
    /**
     * contractGoodsPrice and pricesetNprice are separate BigDecimals, and nothing here multiplies
     * a price by a quantity. For a price of 12.50 and a goodsNum of 4, any line total of 50.00
     * must be computed and held by the caller. Compare these prices with compareTo, not equals, so
     * that 12.5 and 12.50 count as equal.
     */
    private BigDecimal contractGoodsPrice;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    /**
     * sendgoodsGoodsOldcode is kept apart from sendgoodsGoodsCode, and assigning one does not
     * touch the other.
     */
    private String sendgoodsGoodsOldcode;
    /**
     * goodsProperty1 is a String, so any numeric content is stored as text and must be parsed by
     * the reader. new BigDecimal(getGoodsProperty1()) throws NumberFormatException for non-numeric
     * text and NullPointerException when the field is unset.
     */
    @ColumnName("'物资属性2税点'")
    private String goodsProperty1;
    @ColumnName("频道代码")
    private String mschannelCode;
    @ColumnName("货号")
    private String skuNo;
    @ColumnName("商品名称")
    private String goodsName;
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    public Integer getSendgoodsGoodsId() {
        return sendgoodsGoodsId;
    }

    public void setSendgoodsGoodsId(Integer sendgoodsGoodsId) {
        this.sendgoodsGoodsId = sendgoodsGoodsId;
    }

    public String getSendgoodsGoodsCode() {
        return sendgoodsGoodsCode;
    }

    public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
        this.sendgoodsGoodsCode = sendgoodsGoodsCode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public BigDecimal getSendgoodsGoodsCamount() {
        return sendgoodsGoodsCamount;
    }

    public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
        this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    /**
     * goodsNum is only stored here, and no setter checks it against goodsCamount or
     * sendgoodsGoodsCamount.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getSendgoodsGoodsOldcode() {
        return sendgoodsGoodsOldcode;
    }

    public void setSendgoodsGoodsOldcode(String sendgoodsGoodsOldcode) {
        this.sendgoodsGoodsOldcode = sendgoodsGoodsOldcode;
    }

    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }
}
