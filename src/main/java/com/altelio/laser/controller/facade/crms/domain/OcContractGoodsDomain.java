/*
 * Serializable order-line record extending BaseDomain that holds codes, several prices and
 * amounts, quantities and weights, buyer, supplier, member and channel data, and a nested
 * OcContractGoodsGoodsDomain list. All fields are private with bare getters and setters, and none
 * has a default or a check. No method derives one value from another, so each price, amount and
 * count is whatever was last set. No field whose name starts with contractGoods carries a
 * ColumnName label.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单商品
 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L so the serialized form keeps one id; changing it makes older serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer, null until set; unboxing an unset value throws NullPointerException.
     */
    private Integer contractGoodsAppraise;

    private String contractGoodsCode;

    /**
     * contractGoodsGtype is a String while contractGoodsType below is an Integer; they are
     * separate fields, and setting one leaves the other as it was.
     */
    private String contractGoodsGtype;

    /**
     * contractGoodsInmoney and contractGoodsMoney are stored apart; for example, 113 and 100 are
     * kept as given, with no rate applied between them.
     */
    private BigDecimal contractGoodsInmoney;

    private BigDecimal contractGoodsMoney;

    /**
     * The Pef amounts sit beside the plain amounts and are not computed from them or from
     * contractGoodsPefprice.
     */
    private BigDecimal contractGoodsPefinmoney;

    private BigDecimal contractGoodsPefmoney;

    private Integer contractGoodsType;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /**
     * Any Integer or null is accepted; nothing limits it to a fixed set of flag values.
     */
    private Integer refundFlag;

    /** 分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** 分销渠道名称 */
    @ColumnName("分销渠道名称")
    private String channelName;

    /**
     * Unlabelled String code, stored and returned without checks.
     */
    private String ginfoCode;

    /** 购买数量 */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    /**
     * goodsCweight is kept apart from goodsWeight and goodsOrdweight; none of the three is derived
     * from the others.
     */
    private BigDecimal goodsCweight;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /** 供应商代码 */
    @ColumnName("供应商代码")
    private String memberCcode;

    /** 供应商名称 */
    @ColumnName("供应商名称")
    private String memberCname;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 */
    @ColumnName("频道名称")
    private String mschannelName;

    /**
     * Null until set, since no empty list is created, so iterating code must handle null.
     */
    private List<OcContractGoodsGoodsDomain> ocContractGoodsGoodsList;

    /**
     * Free String with no label or format check.
     */
    private String shoppingGoodsPm;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Held beside contractGoodsCode; setting a new code does not move the old value into this
     * field.
     */
    private String contractGoodsOldcode;

    /**
     * contractGoodsPefprice, contractGoodsPrice, pricesetNprice and pricesetMakeprice are four
     * independent prices; none is copied from or checked against another.
     */
    private BigDecimal contractGoodsPefprice;

    /**
     * Compare BigDecimal prices with compareTo, since equals treats 5.0 and 5.00 as different.
     */
    private BigDecimal contractGoodsPrice;

    /** 挂牌申请数量 */
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    /** 挂牌数量 */
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    /** 最小购买量 */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /** 订货数量 */
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum;

    /** 订货重量 */
    @ColumnName("订货重量")
    private BigDecimal goodsOrdweight;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** 销售定价/一口价 */
    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    public Integer getContractGoodsAppraise() {
        return contractGoodsAppraise;
    }

    public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
        this.contractGoodsAppraise = contractGoodsAppraise;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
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

    public Integer getContractGoodsType() {
        return contractGoodsType;
    }

    public void setContractGoodsType(Integer contractGoodsType) {
        this.contractGoodsType = contractGoodsType;
    }

    /**
     * goodsNum, goodsCamount and goodsOrdnum are separate quantities, so a line with 10, 8 and 12
     * is stored as is.
     */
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

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    /**
     * Returns null when no flag was set, so callers testing for a value must check for null before
     * unboxing.
     */
    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * Buyer name and code are separate fields; setting memberBcode does not fill memberBname.
     */
    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    /**
     * Supplier name is set apart from memberCcode, so the two can disagree.
     */
    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * mschannelCode and channelCode are different fields, and this class links neither to the
     * other.
     */
    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this record's nested goods.
     */
    public List<OcContractGoodsGoodsDomain> getOcContractGoodsGoodsList() {
        return ocContractGoodsGoodsList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller and this record share
     * one list.
     */
    public void setOcContractGoodsGoodsList(List<OcContractGoodsGoodsDomain> ocContractGoodsGoodsList) {
        this.ocContractGoodsGoodsList = ocContractGoodsGoodsList;
    }

    public String getShoppingGoodsPm() {
        return shoppingGoodsPm;
    }

    public void setShoppingGoodsPm(String shoppingGoodsPm) {
        this.shoppingGoodsPm = shoppingGoodsPm;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getContractGoodsOldcode() {
        return contractGoodsOldcode;
    }

    public void setContractGoodsOldcode(String contractGoodsOldcode) {
        this.contractGoodsOldcode = contractGoodsOldcode;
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

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    /**
     * goodsHangnum and goodsAhnum are independent; nothing checks one against the other.
     */
    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    /**
     * Only stored: no setter checks goodsNum or goodsCamount against it, so goodsMinnum 5 with
     * goodsCamount 2 is accepted.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOrdnum() {
        return goodsOrdnum;
    }

    public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    public BigDecimal getGoodsOrdweight() {
        return goodsOrdweight;
    }

    public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * pricesetMakeprice is not compared with pricesetNprice, so a make price below the current
     * price is stored unchanged.
     */
    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }
}
