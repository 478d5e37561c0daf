/*
 * Serializable sales order record extending BaseDomain, with amounts, quantities and weights as
 * BigDecimal, buyer, supplier, member, channel and operator codes and names as String, an Integer
 * id, and two nested lists: the goods lines as CrmsSOrderGoodsDomain and packages as
 * PackageDomain. Every field is private with a bare getter and setter, no default and no check. No
 * method computes one field from another, so totals and line data can disagree. Most fields carry
 * a ColumnName label; contractDelcode, contractObillcode, goodsMoney, pricesetCurrency and both
 * lists do not.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 销售订单
 */
public class CrmsSOrderDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L; changing it makes earlier serialized orders fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Plain String with no label; nothing in this class reads or validates it.
     */
    private String contractDelcode;

    /** 销售含税金额 */
    @ColumnName("销售含税金额")
    private BigDecimal contractInmoney;

    /** 最终销售含税金额 */
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;

    /**
     * Like contractDelcode, an unlabelled String that this class only stores and returns.
     */
    private String contractObillcode;

    /** 已付追加货款含税金额 */
    @ColumnName("已付追加货款含税金额")
    private BigDecimal contractPaymoney;

    /** 订单性质 */
    @ColumnName("订单性质")
    private String contractProperty;

    /** 订单类型 */
    @ColumnName("订单类型")
    private String contractType;

    /**
     * Null until set, since no empty list is created, so code that iterates the goods lines must
     * check for null first.
     */
    private List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList;

    /** 结算数量 */
    @ColumnName("结算数量")
    private BigDecimal dataBnum;

    /** 结算重量 */
    @ColumnName("结算重量")
    private BigDecimal dataBweight;

    /** 物流费用 */
    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;

    /**
     * Stored on its own and not derived from the goods lines or from goodsNum, so it can differ
     * from their sum.
     */
    private BigDecimal goodsMoney;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 总额优惠额 */
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /** 操作员名称 */
    @ColumnName("操作员名称")
    private String userName;

    /** 分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** 分销渠道名称 */
    @ColumnName("分销渠道名称")
    private String channelName;

    /** 订单单据号 */
    @ColumnName("订单单据号")
    private String contractBillcode;

    /** 合同备注 */
    @ColumnName("合同备注")
    private String contractRemark;

    /** 供应商代码 */
    @ColumnName("供应商代码")
    private String memberCcode;

    /**
     * Package list, also null until set; like the goods list, it is held by reference with no
     * copy.
     */
    private List<PackageDomain> packageList;

    /**
     * Currency as free text; no amount field here is tied to it, so changing it converts nothing.
     */
    private String pricesetCurrency;

    /** 单据号 */
    @ColumnName("单据号")
    private String sorderCode;

    /** 自增列 */
    @ColumnName("自增列")
    private Integer sorderId;

    /** 结算金额 */
    @ColumnName("结算金额")
    private BigDecimal dataBmoney;

    /** 供应商名称 */
    @ColumnName("供应商名称")
    private String memberCname;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 */
    @ColumnName("频道名称")
    private String mschannelName;

    /**
     * The ColumnName label on this field reads appcode while the field is named appmanageIcode, so
     * searching for one will not find the other.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getContractDelcode() {
        return contractDelcode;
    }

    public void setContractDelcode(String contractDelcode) {
        this.contractDelcode = contractDelcode;
    }

    /**
     * Compare BigDecimal amounts with compareTo: equals also checks scale, so 10.0 and 10.00 are
     * not equal under equals.
     */
    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }

    /**
     * contractMoney is set independently of contractInmoney and contractPaymoney; no setter here
     * recalculates it when those change.
     */
    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getContractObillcode() {
        return contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        this.contractObillcode = contractObillcode;
    }

    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    /**
     * Returns the stored list itself, so adding or removing a line through the result changes this
     * order.
     */
    public List<CrmsSOrderGoodsDomain> getCrmsSOrderGoodsDomainList() {
        return crmsSOrderGoodsDomainList;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list are seen by
     * this order, and passing null clears the lines.
     */
    public void setCrmsSOrderGoodsDomainList(List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList) {
        this.crmsSOrderGoodsDomainList = crmsSOrderGoodsDomainList;
    }

    /**
     * Settlement quantity is kept separately from goodsNum; for example, goodsNum 10 with dataBnum
     * 8 is stored as is, with no check between them.
     */
    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBweight() {
        return dataBweight;
    }

    public void setDataBweight(BigDecimal dataBweight) {
        this.dataBweight = dataBweight;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    /**
     * This order-level count is not summed from crmsSOrderGoodsDomainList; two lines of 3 and 4
     * leave it at whatever was last set, not 7.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Discount amount stored alone; nothing subtracts it from goodsMoney or contractMoney.
     */
    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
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

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    /**
     * Tenant code is a String, the same type the goods line and customer records use for their
     * tenantCode.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    /**
     * Returns the live package list, or null if none was set.
     */
    public List<PackageDomain> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageDomain> packageList) {
        this.packageList = packageList;
    }

    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getSorderCode() {
        return sorderCode;
    }

    public void setSorderCode(String sorderCode) {
        this.sorderCode = sorderCode;
    }

    /**
     * Integer id, so an unset order returns null; unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getSorderId() {
        return sorderId;
    }

    public void setSorderId(Integer sorderId) {
        this.sorderId = sorderId;
    }

    /**
     * Settlement amount, stored without reference to dataBnum or dataBweight; no
     * price-times-quantity check happens here.
     */
    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     * memberCode and memberName are separate fields; setting one does not update the other.
     */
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
}
