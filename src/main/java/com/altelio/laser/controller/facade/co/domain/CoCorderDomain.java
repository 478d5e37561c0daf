/*
 * Holds one contract order as a serializable bean: header codes and names, money, quantity and
 * weight totals, receiving details, and lists of goods lines, settlement entries, skus and cart
 * ids. Every field is set and read through a plain getter and setter with no checks, defaults or
 * derived values, so whatever a caller stores is what the next caller reads. Fields with a
 * ColumnName annotation carry a Chinese label. The list fields and a few strings carry none.
 */
package com.altelio.laser.controller.facade.co.domain;

import com.altelio.laser.controller.facade.oc.domain.SkuDomain;
import com.altelio.laser.controller.facade.pm.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 合同订单
 */
public class CoCorderDomain extends BaseDomain implements Serializable {

    /**
     * Java serialization compares this fixed value rather than the field list, so adding or
     * removing fields does not by itself make older serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;

    /** 分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** 分销渠道名称 */
    @ColumnName("分销渠道名称")
    private String channelName;

    /**
     * Typed with the settlement domain from the pm package, not an order-specific type. Like every
     * list field in this class, it has no ColumnName label.
     */
    private List<OcContractSettlDomain> coCorderSettlDomainList;

    /** 公司代码 */
    @ColumnName("公司代码")
    private String companyCode;

    /** 公司简称 */
    @ColumnName("公司简称")
    private String companyShortname;

    /** 已结算保证金 */
    @ColumnName("已结算保证金")
    private BigDecimal contractAmoney;

    /** 结算方式全款订金融资 */
    @ColumnName("结算方式全款订金融资")
    private String contractBlance;

    /** 销售含税金额 */
    @ColumnName("销售含税金额")
    private BigDecimal contractInmoney;

    /** 最终销售含税金额 */
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;

    /** 付款方式：场内、场外，即线上、线下 */
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;

    /** 订单类型 */
    @ColumnName("订单类型")
    private String contractType;

    /** 订单类型属性(引合同、发货/中转) */
    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;

    /** 客户代码 */
    @ColumnName("客户代码")
    private String custrelCode;

    /** 结算金额 */
    @ColumnName("结算金额")
    private BigDecimal dataBmoney;

    /** 结算数量 */
    @ColumnName("结算数量")
    private BigDecimal dataBnum;

    /** 结算重量 */
    @ColumnName("结算重量")
    private BigDecimal dataBweight;

    /** 币种 */
    @ColumnName("币种")
    private String ddTypeCurrency;

    /** 部门代码/或群组 */
    @ColumnName("部门代码/或群组")
    private String departCode;

    /** 员工代码 */
    @ColumnName("员工代码")
    private String employeeCode;

    /**
     * No empty list is created up front, so this stays null until a setter runs.
     */
    private List<CoCorderGoodsDomain> goodsList;

    /** 物流费用 */
    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 总额优惠说明 */
    @ColumnName("总额优惠说明")
    private String goodsPmbillno;

    /** 总额优惠额 */
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 操作员代码 */
    @ColumnName("操作员代码")
    private String userCode;

    /**
     * Unlabelled, unlike the neighbouring user code field.
     */
    private String userNickname;

    /**
     * A second goods list, of the return-domain type, kept beside goodsList. Nothing here keeps
     * the two lists in step.
     */
    private List<CoCorderGoodsReDomain> coCorderGoodsReDomainList;

    /**
     * Holds SkuDomain objects, not numeric ids, as does skuIdList below.
     */
    private List<SkuDomain> giftSkuIdList;

    /** 收货联系方式 */
    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    private List<PmContractGoodsDomain> pmContractGoodsDomainList;

    /**
     * The only list here of plain Integer values.
     */
    private List<Integer> shoppingGoodsIdList;

    private List<SkuDomain> skuIdList;

    /** 订单单据号 */
    @ColumnName("订单单据号")
    private String contractBillcode;

    /** 单据号 */
    @ColumnName("单据号")
    private String corderCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** 部门简称 */
    @ColumnName("部门简称")
    private String departShortname;

    /** 员工名称 */
    @ColumnName("员工名称")
    private String employeeName;

    /** 频道名称 */
    @ColumnName("频道名称")
    private String mschannelName;

    /** 已付货款含税金额 */
    @ColumnName("已付货款含税金额")
    private BigDecimal contractPaygmoney;

    /** 退款金额 */
    @ColumnName("退款金额")
    private BigDecimal refundMoney;

    /**
     * Accessors only read or write their own field. No setter trims, validates or updates another
     * field.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to the result changes this
     * order's list.
     */
    public List<OcContractSettlDomain> getCoCorderSettlDomainList() {
        return coCorderSettlDomainList;
    }

    public void setCoCorderSettlDomainList(List<OcContractSettlDomain> coCorderSettlDomainList) {
        this.coCorderSettlDomainList = coCorderSettlDomainList;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    /**
     * An unset BigDecimal field reads back as null rather than zero, so callers doing arithmetic
     * need their own null check.
     */
    public BigDecimal getContractAmoney() {
        return contractAmoney;
    }

    public void setContractAmoney(BigDecimal contractAmoney) {
        this.contractAmoney = contractAmoney;
    }

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }

    /**
     * contractMoney, contractInmoney and the data money fields are independent. For example,
     * setting contractMoney to 23.00 leaves contractInmoney and dataBmoney as they were.
     */
    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractTypepro() {
        return contractTypepro;
    }

    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro;
    }

    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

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

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * Returns null for an order whose goods list was never set, so a for-each over the result
     * throws NullPointerException in that case.
     */
    public List<CoCorderGoodsDomain> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through this order.
     */
    public void setGoodsList(List<CoCorderGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsPmbillno() {
        return goodsPmbillno;
    }

    public void setGoodsPmbillno(String goodsPmbillno) {
        this.goodsPmbillno = goodsPmbillno;
    }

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

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    /**
     * Held as BigDecimal like the amounts, with the same null-when-unset behaviour.
     */
    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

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

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public List<CoCorderGoodsReDomain> getCoCorderGoodsReDomainList() {
        return coCorderGoodsReDomainList;
    }

    public void setCoCorderGoodsReDomainList(List<CoCorderGoodsReDomain> coCorderGoodsReDomainList) {
        this.coCorderGoodsReDomainList = coCorderGoodsReDomainList;
    }

    public List<SkuDomain> getGiftSkuIdList() {
        return giftSkuIdList;
    }

    public void setGiftSkuIdList(List<SkuDomain> giftSkuIdList) {
        this.giftSkuIdList = giftSkuIdList;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public List<PmContractGoodsDomain> getPmContractGoodsDomainList() {
        return pmContractGoodsDomainList;
    }

    public void setPmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList) {
        this.pmContractGoodsDomainList = pmContractGoodsDomainList;
    }

    public List<Integer> getShoppingGoodsIdList() {
        return shoppingGoodsIdList;
    }

    public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
        this.shoppingGoodsIdList = shoppingGoodsIdList;
    }

    public List<SkuDomain> getSkuIdList() {
        return skuIdList;
    }

    /**
     * Replaces the whole list reference. Elements are not merged with an earlier list.
     */
    public void setSkuIdList(List<SkuDomain> skuIdList) {
        this.skuIdList = skuIdList;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getCorderCode() {
        return corderCode;
    }

    public void setCorderCode(String corderCode) {
        this.corderCode = corderCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public BigDecimal getContractPaygmoney() {
        return contractPaygmoney;
    }

    public void setContractPaygmoney(BigDecimal contractPaygmoney) {
        this.contractPaygmoney = contractPaygmoney;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    /** 自增列 */
    @ColumnName("自增列")
    private Integer corderId;

    /**
     * Integer rather than int, so an order without an assigned id reads as null instead of 0.
     */
    public Integer getCorderId() {
        return corderId;
    }

    public void setCorderId(Integer corderId) {
        this.corderId = corderId;
    }

    /** 地区编号 */
    @ColumnName("地区编号")
    private String areaCode;

    /** 地区名称 */
    @ColumnName("地区名称")
    private String areaName;

    /** 收货地址 */
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;

    /** 收货人 */
    @ColumnName("收货人")
    private String goodsReceiptMem;

    /**
     * takeCode, voucher and display are plain unlabelled strings with no format check in this
     * class.
     */
    private String takeCode;

    private String voucher;

    private String display;

    /**
     * Area and receipt accessors follow the same pass-through pattern as the rest of the class.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    /**
     * No value mapping happens here. Whatever string is set is returned unchanged, including null.
     */
    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
