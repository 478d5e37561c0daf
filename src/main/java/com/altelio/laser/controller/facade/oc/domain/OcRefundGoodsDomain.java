/*
 * Holds a refunded goods record made up of an id and code, tenant, sales assessment price,
 * supplier code and name, goods code, order and refund numbers, and returned quantity and weight.
 * Only the tenant and price fields carry a ColumnName caption. The lower fields are declared next
 * to their own accessors, and that placement has no effect on behaviour.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退款商品
 */
public class OcRefundGoodsDomain extends BaseDomain implements Serializable {

    /**
     * This version is fixed, and changing it stops earlier serialized goods records from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer refundGoodsId;

    /** 编码 */
    private String refundGoodsCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 销售考核价 */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /**
     * The id is a wrapper Integer that stays null until assigned. Check it before unboxing.
     */
    public Integer getRefundGoodsId() {
        return refundGoodsId;
    }

    public void setRefundGoodsId(Integer refundGoodsId) {
        this.refundGoodsId = refundGoodsId;
    }

    public String getRefundGoodsCode() {
        return refundGoodsCode;
    }

    public void setRefundGoodsCode(String refundGoodsCode) {
        this.refundGoodsCode = refundGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * The price is a BigDecimal, so compare it with compareTo: 5.0 and 5.00 give 0 there, but they
     * are not equal under equals.
     */
    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    private String memberCcode;

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    private String memberCname;

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    private String goodsCode;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    private String contractBillcode;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * This line refers to its refund only through this code. It holds no reference to an
     * OcRefundDomain object.
     */
    private String refundCode;

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    /**
     * The returned quantity is stored exactly as given. No rounding, sign check or link to
     * goodsCweight is applied here.
     */
    private BigDecimal goodsCamount;

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    private BigDecimal goodsCweight;

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }
}
