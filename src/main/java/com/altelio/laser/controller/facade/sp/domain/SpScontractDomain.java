/*
 * Carries one sales contract with its header codes and its buyer, supplier, channel and employee
 * identities. It also holds quantity, weight and money totals, three deadline dates, its state,
 * and lists of goods lines, attached files and gift SKUs. Every field is a plain mutable value
 * behind a getter and setter; nothing here computes one total from another or checks that the
 * lists, amounts and dates agree. Money, quantity and weight are BigDecimal, so decimal amounts
 * are held exactly.
 */
package com.altelio.laser.controller.facade.sp.domain;

import com.altelio.laser.controller.facade.oc.domain.SkuDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 销售合同
 */
public class SpScontractDomain extends BaseDomain implements Serializable {

    /**
     * A fixed version id means serialization does not compute a new one when fields change.
     */
    private static final long serialVersionUID = 1L;

    private Integer scontractId;
    private String scontractCode;
    /**
     * A string state kept beside the Integer dataState; they are separate fields, and setting one
     * never changes the other.
     */
    private String dataStatestr;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The channel code and channelName are stored separately, and neither is looked up from the
     * other.
     */
    @ColumnName("分销渠道代码")
    private String channelCode;
    /**
     * Labelled as the store code while named memberBcode; it pairs with memberBname, which is
     * labelled as the buyer name.
     */
    @ColumnName("门店代码")
    private String memberBcode;
    @ColumnName("买家名称")
    private String memberBname;
    /**
     * The label is the literal text appcode while the field is named appmanageIcode.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * Unlabelled string, stored as given.
     */
    private String contractUserurl;
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户名称")
    private String userName;
    /**
     * Unlabelled string, stored as given.
     */
    private String contractDelcode;
    @ColumnName("订单性质")
    private String contractProperty;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("分销渠道名称")
    private String channelName;
    /**
     * The mschannel code and name carry a separate label from the distribution channel fields
     * above, so the two channel pairs are independent.
     */
    @ColumnName("频道代码")
    private String mschannelCode;
    @ColumnName("频道名称")
    private String mschannelName;
    /**
     * Labelled as points but typed BigDecimal like the money fields; the value is kept exactly as
     * set.
     */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    /**
     * Quantity and weight sit beside the settlement quantity and settlement weight. No code here
     * converts between them, so each pair can differ.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("结算重量")
    private BigDecimal dataBweight;
    /**
     * The tax-inclusive sales amount is separate from the final amount below. For example, with
     * contractInmoney 100 and goodsPmoney 10, contractMoney is not set to 90 here; it holds
     * whatever the caller set.
     */
    @ColumnName("销售含税金额")
    private BigDecimal contractInmoney;
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;
    @ColumnName("结算数量")
    private BigDecimal dataBnum;
    /**
     * The settlement amount is stored independently of dataBnum and dataBweight; it is not
     * multiplied out from them.
     */
    @ColumnName("结算金额")
    private BigDecimal dataBmoney;
    /**
     * The logistics fee is held apart from every amount total and is not added into any of them by
     * this class.
     */
    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;
    /**
     * The total discount amount; its explanatory text is kept separately in goodsPmbillno.
     */
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;
    /**
     * Null until set. The getter returns the stored list itself, so callers iterating it must
     * check for null, and additions through it change this contract.
     */
    private List<SpScontractGoodsDomain> spScontractGoodsDomainList;
    /**
     * The effective deadline, deposit deadline and invoice deadline are independent mutable Dates,
     * with no ordering check among them.
     */
    @ColumnName("生效截止日期")
    private Date contractEffectivedate;
    @ColumnName("定金截止日期")
    private Date contractDepositdate;
    private String scontractNbcode;
    @ColumnName("状态")
    private Integer dataState;
    /**
     * Unlabelled boxed Integer, kept separate from dataState.
     */
    private Integer contractInvstate;
    /**
     * Labelled as the distributor code while named goodsSupplierCode; it is distinct from
     * memberCcode, which is labelled as the supplier code.
     */
    @ColumnName("配送商")
    private String goodsSupplierCode;
    /**
     * The label describes an order type attribute for citing a contract or for shipping or
     * transfer; the value is a free string with no restriction here.
     */
    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;
    /**
     * Explanatory text for the total discount, paired with goodsPmoney.
     */
    @ColumnName("总额优惠说明")
    private String goodsPmbillno;
    @ColumnName("发票截止日期")
    private Date contractInvoicedate;
    /**
     * Explanatory text for the unit-price discount; no numeric unit-price discount field exists in
     * this class.
     */
    @ColumnName("单价优惠说明")
    private String goodsPbillno;
    /**
     * The label describes the settlement method as full payment, deposit or financing, but any
     * string is accepted.
     */
    @ColumnName("结算方式全款订金融资")
    private String contractBlance;
    @ColumnName("订单类型")
    private String contractType;
    /**
     * Two file lists are held, one of SpScontractFileDomain and one of SpScontractFileReDomain.
     * Nothing keeps them in step, so filling one leaves the other unchanged.
     */
    private List<SpScontractFileDomain> spScontractFileDomainList;
    /**
     * Despite the name, it holds SkuDomain objects rather than bare ids.
     */
    private List<SkuDomain> giftSkuIdList;
    private String scontractObillcode;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    private String memberGcode;
    /**
     * The payment channel code is separate from channelCode and mschannelCode.
     */
    @ColumnName("支付渠道代码")
    private String fchannelCode;
    private String scontractNcode;
    /**
     * This labelled amount is a further total, not derived from contractMoney or dataBmoney.
     */
    @ColumnName("金额")
    private BigDecimal goodsMoney;
    private String scontractBcode;
    @ColumnName("地区名称")
    private String areaName;
    private List<SpScontractFileReDomain> spScontractFileReDomainList;
    private String memberGname;
    private String scontractName;
    /**
     * Invoice information kept as one free string beside contractInvoicedate.
     */
    @ColumnName("发票信息")
    private String contractInvoice;
    /**
     * The employee code and employeeName are stored independently of userCode and userName.
     */
    @ColumnName("员工代码")
    private String employeeCode;
    @ColumnName("员工名称")
    private String employeeName;

    public Integer getScontractId() {
        return scontractId;
    }

    public void setScontractId(Integer scontractId) {
        this.scontractId = scontractId;
    }

    public String getScontractCode() {
        return scontractCode;
    }

    public void setScontractCode(String scontractCode) {
        this.scontractCode = scontractCode;
    }

    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getContractUserurl() {
        return contractUserurl;
    }

    public void setContractUserurl(String contractUserurl) {
        this.contractUserurl = contractUserurl;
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

    public String getContractDelcode() {
        return contractDelcode;
    }

    public void setContractDelcode(String contractDelcode) {
        this.contractDelcode = contractDelcode;
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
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

    public BigDecimal getDataBweight() {
        return dataBweight;
    }

    public void setDataBweight(BigDecimal dataBweight) {
        this.dataBweight = dataBweight;
    }

    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it alter this contract.
     */
    public List<SpScontractGoodsDomain> getSpScontractGoodsDomainList() {
        return spScontractGoodsDomainList;
    }

    public void setSpScontractGoodsDomainList(List<SpScontractGoodsDomain> spScontractGoodsDomainList) {
        this.spScontractGoodsDomainList = spScontractGoodsDomainList;
    }

    /**
     * Returns the stored Date itself, so editing the result moves this contract's deadline.
     */
    public Date getContractEffectivedate() {
        return contractEffectivedate;
    }

    public void setContractEffectivedate(Date contractEffectivedate) {
        this.contractEffectivedate = contractEffectivedate;
    }

    public Date getContractDepositdate() {
        return contractDepositdate;
    }

    public void setContractDepositdate(Date contractDepositdate) {
        this.contractDepositdate = contractDepositdate;
    }

    public String getScontractNbcode() {
        return scontractNbcode;
    }

    public void setScontractNbcode(String scontractNbcode) {
        this.scontractNbcode = scontractNbcode;
    }

    /**
     * The state is boxed; unboxing a null value to int throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getContractInvstate() {
        return contractInvstate;
    }

    public void setContractInvstate(Integer contractInvstate) {
        this.contractInvstate = contractInvstate;
    }

    public String getGoodsSupplierCode() {
        return goodsSupplierCode;
    }

    public void setGoodsSupplierCode(String goodsSupplierCode) {
        this.goodsSupplierCode = goodsSupplierCode;
    }

    public String getContractTypepro() {
        return contractTypepro;
    }

    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro;
    }

    public String getGoodsPmbillno() {
        return goodsPmbillno;
    }

    public void setGoodsPmbillno(String goodsPmbillno) {
        this.goodsPmbillno = goodsPmbillno;
    }

    public Date getContractInvoicedate() {
        return contractInvoicedate;
    }

    public void setContractInvoicedate(Date contractInvoicedate) {
        this.contractInvoicedate = contractInvoicedate;
    }

    public String getGoodsPbillno() {
        return goodsPbillno;
    }

    public void setGoodsPbillno(String goodsPbillno) {
        this.goodsPbillno = goodsPbillno;
    }

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public List<SpScontractFileDomain> getSpScontractFileDomainList() {
        return spScontractFileDomainList;
    }

    public void setSpScontractFileDomainList(List<SpScontractFileDomain> spScontractFileDomainList) {
        this.spScontractFileDomainList = spScontractFileDomainList;
    }

    /**
     * Returns the stored list of SkuDomain objects, which is null until a setter is called.
     */
    public List<SkuDomain> getGiftSkuIdList() {
        return giftSkuIdList;
    }

    public void setGiftSkuIdList(List<SkuDomain> giftSkuIdList) {
        this.giftSkuIdList = giftSkuIdList;
    }

    public String getScontractObillcode() {
        return scontractObillcode;
    }

    public void setScontractObillcode(String scontractObillcode) {
        this.scontractObillcode = scontractObillcode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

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

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getScontractNcode() {
        return scontractNcode;
    }

    public void setScontractNcode(String scontractNcode) {
        this.scontractNcode = scontractNcode;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getScontractBcode() {
        return scontractBcode;
    }

    public void setScontractBcode(String scontractBcode) {
        this.scontractBcode = scontractBcode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Independent of getSpScontractFileDomainList; each returns its own stored list.
     */
    public List<SpScontractFileReDomain> getSpScontractFileReDomainList() {
        return spScontractFileReDomainList;
    }

    public void setSpScontractFileReDomainList(List<SpScontractFileReDomain> spScontractFileReDomainList) {
        this.spScontractFileReDomainList = spScontractFileReDomainList;
    }

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
    }

    public String getScontractName() {
        return scontractName;
    }

    public void setScontractName(String scontractName) {
        this.scontractName = scontractName;
    }

    public String getContractInvoice() {
        return contractInvoice;
    }

    public void setContractInvoice(String contractInvoice) {
        this.contractInvoice = contractInvoice;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
