/*
 * Holds one shopping order: its buyer, supplier, type and running totals, plus the packages that
 * group its goods lines. OcServiceRepository builds it in getShoppingGroupby from the first goods
 * line whose grouping key is new. Every later line with the same key adds its quantity, weight,
 * money and points to the totals. createShoppingDomain then overwrites type, price type, supplier,
 * group and buyer from the request and session, and createShoppingpackgeGroupby appends packages
 * to the list, creating the list if it is null. The totals are right only if each line passes
 * through once, because lines are added to the totals, never recomputed.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车
 */
public class OcShoppingDomain extends BaseDomain implements Serializable {

    /**
     * Kept at 1; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** shoppingId */
    private Integer shoppingId;

    /** shoppingCode */
    private String shoppingCode;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /** 操作员名称 */
    @ColumnName("操作员名称")
    private String userName;

    /** 付款方式：场内、场外，即线上、线下 */
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;

    /** shoppingpackageList */
    private List<OcShoppingpackgeDomain> shoppingpackageList;

    /** shoppingType */
    private String shoppingType;

    /** shoppingCamount */
    private BigDecimal shoppingCamount;

    /** shoppingCweight */
    private BigDecimal shoppingCweight;

    /** goodsMoney */
    private BigDecimal goodsMoney;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /** pricesetType */
    private String pricesetType;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 供应商代码 */
    @ColumnName("供应商代码")
    private String memberCcode;

    /** 供应商名称 */
    @ColumnName("供应商名称")
    private String memberCname;

    /** memberGcode */
    private String memberGcode;

    /** memberGname */
    private String memberGname;

    /** goodsOrigin */
    private String goodsOrigin;

    /** 关联单据号 */
    @ColumnName("关联单据号")
    private String contractNbillcode;

    /** 订单性质 */
    @ColumnName("订单性质")
    private String contractProperty;

    public Integer getShoppingId() {
        return shoppingId;
    }

    public void setShoppingId(Integer shoppingId) {
        this.shoppingId = shoppingId;
    }

    public String getShoppingCode() {
        return shoppingCode;
    }

    /**
     * The shopping code is part of every package key built in createShoppingpackgeGroupby, so
     * packages of two orders stay apart only while their codes differ.
     */
    public void setShoppingCode(String shoppingCode) {
        this.shoppingCode = shoppingCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    /**
     * createShoppingDomain sets this to the session's userPcode on every line, and each new
     * package's check bean takes its buyer code and name from here.
     */
    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Passed with the buyer fields to getPmCheckBean when a package is first created; that bean is
     * null when the buyer code is blank.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    /**
     * Also handed to getPmCheckBean for each newly created package.
     */
    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public List<OcShoppingpackgeDomain> getShoppingpackageList() {
        return shoppingpackageList;
    }

    /**
     * createShoppingpackgeGroupby creates this list only when it is null and then appends to it,
     * so null means no package has been added yet.
     */
    public void setShoppingpackageList(List<OcShoppingpackgeDomain> shoppingpackageList) {
        this.shoppingpackageList = shoppingpackageList;
    }

    public String getShoppingType() {
        return shoppingType;
    }

    /**
     * createShoppingDomain calls this for every line, so the order ends with the type of its last
     * line, although lines of different types already get different orders.
     */
    public void setShoppingType(String shoppingType) {
        this.shoppingType = shoppingType;
    }

    public BigDecimal getShoppingCamount() {
        return shoppingCamount;
    }

    /**
     * Starts from the first line's quantity, and each later line of the same order adds its own,
     * after a null total is set to zero; lines of 2 then 3 give 5.
     */
    public void setShoppingCamount(BigDecimal shoppingCamount) {
        this.shoppingCamount = shoppingCamount;
    }

    public BigDecimal getShoppingCweight() {
        return shoppingCweight;
    }

    public void setShoppingCweight(BigDecimal shoppingCweight) {
        this.shoppingCweight = shoppingCweight;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    /**
     * Points total, built like the money total from quantity times points price; 2 × 5 plus 3 × 1
     * gives 13.
     */
    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    /**
     * Set from the request's price type, or else from goodsPro ("0" when blank) passed through
     * fillLeft with '0' and 2.
     */
    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Copied from the goods line, which took it from the SKU.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Reads and writes the same field as getShoppingpackageList, so either pair replaces the list
     * seen by both.
     */
    public List<OcShoppingpackgeDomain> getPackageList() {
        return shoppingpackageList;
    }

    public void setPackageList(List<OcShoppingpackgeDomain> packageList) {
        this.shoppingpackageList = packageList;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    /**
     * Set from the request on every line, so the order keeps the supplier of its last line.
     */
    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberGcode() {
        return memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        this.memberGcode = memberGcode;
    }

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    /**
     * Like the supplier, this and the order property are overwritten from each line's request, and
     * the last line wins.
     */
    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }
}
