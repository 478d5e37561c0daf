/*
 * Describes one goods line of an invoice flow record: its own id and code, invlistCode and
 * invlistOpcode, goods number, name, spec, contract price, weights and member name. It is a plain
 * bean with unchecked getters and setters, held in a list inside InvInvlistDomain, and
 * InvInvlistGoodsReDomain extends it with state and time fields.
 */
package com.altelio.laser.controller.facade.inv.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 开票流水商品信息
 */
public class InvInvlistGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer invlistGoodsId;
    @ColumnName("代码")
    private String invlistGoodsCode;
    /**
     * invlistOpcode and invlistCode have the same names and types as fields on InvInvlistDomain;
     * nothing in this class copies them over, so whoever builds the line must set them.
     */
    private String invlistOpcode;
    @ColumnName("代码")
    private String invlistCode;
    @ColumnName("货号/商品编码")
    private String goodsNo;
    @ColumnName("商品名称")
    private String goodsName;
    /**
     * Unlabelled contract price; BigDecimal keeps 9.90 and 9.9 at different scales, so compare
     * with compareTo.
     */
    private BigDecimal contractGoodsPrice;
    /**
     * Total weight and, below, single-piece weight are stored separately; nothing here derives one
     * from the other, such as 3 pieces at 1.5 giving 4.5.
     */
    @ColumnName("重量")
    private BigDecimal goodsCweight;
    private String goodsSpec;
    @ColumnName("单件重量")
    private BigDecimal goodsOneweight;
    @ColumnName("会员名称")
    private String memberName;

    public Integer getInvlistGoodsId() {
        return invlistGoodsId;
    }

    public void setInvlistGoodsId(Integer invlistGoodsId) {
        this.invlistGoodsId = invlistGoodsId;
    }

    public String getInvlistGoodsCode() {
        return invlistGoodsCode;
    }

    public void setInvlistGoodsCode(String invlistGoodsCode) {
        this.invlistGoodsCode = invlistGoodsCode;
    }

    public String getInvlistOpcode() {
        return invlistOpcode;
    }

    public void setInvlistOpcode(String invlistOpcode) {
        this.invlistOpcode = invlistOpcode;
    }

    public String getInvlistCode() {
        return invlistCode;
    }

    public void setInvlistCode(String invlistCode) {
        this.invlistCode = invlistCode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
