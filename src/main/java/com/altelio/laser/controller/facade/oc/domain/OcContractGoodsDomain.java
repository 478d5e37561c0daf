/*
 * Describes one goods line of an order as a flat serializable bean. It holds codes for goods, SKU,
 * SPU and brand, the parties and channels involved, quantities, weights, several prices and money
 * amounts, classification, a state and two nested lists. Each field is private, with a plain
 * getter and setter that store and return the value as is, so no field is derived from, checked
 * against or kept consistent with any other. Only some fields carry a @ColumnName label, and a
 * label can differ from its field's name.
 */
package com.altelio.laser.controller.facade.oc.domain;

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
     * Fixed at 1L; serialized forms written with this value can be read back only while it stays
     * the same.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    @ColumnName("自增列")
    private Integer contractGoodsId;

    /** SKU编号 */
    @ColumnName("SKU编号")
    private String skuCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** memberContactPhone */
    private String memberContactPhone;

    /** pricesetType */
    private String pricesetType;

    /** 订货数量 */
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** goodsPro */
    private String goodsPro;

    /** 订单单据号 */
    @ColumnName("订单单据号")
    private String contractBillcode;

    /** contractGoodsPefprice */
    private BigDecimal contractGoodsPefprice;

    /** 销售考核价 */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /** 购买数量 */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** 积分 */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /** pricesetOldNprice */
    private BigDecimal pricesetOldNprice;

    /** pricesetOldRefrice */
    private BigDecimal pricesetOldRefrice;

    /** contractGoodsGtype */
    private String contractGoodsGtype;

    /** ginfoCode */
    private String ginfoCode;

    /** contractGoodsPrice */
    private BigDecimal contractGoodsPrice;

    /** 分销商代码 */
    @ColumnName("分销商代码")
    private String memberMcode;

    /** 分销商名称 */
    @ColumnName("分销商名称")
    private String memberMname;

    /** 供应商代码 */
    @ColumnName("供应商代码")
    private String memberCcode;

    /** 供应商名称 */
    @ColumnName("供应商名称")
    private String memberCname;

    /** goodsSpec3 */
    private String goodsSpec3;

    /** goodsSpec4 */
    private String goodsSpec4;

    /** goodsSpec5 */
    private String goodsSpec5;

    /** 物资属性1开票类型 */
    @ColumnName("物资属性1开票类型")
    private String goodsProperty;

    /** 货号 */
    @ColumnName("货号")
    private String skuNo;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** warehouseCode */
    private String warehouseCode;

    /** 订单商品code */
    @ColumnName("订单商品code")
    private String contractGoodsCode;

    /** goodsCweight */
    private BigDecimal goodsCweight;

    /** shoppingGoodsPm */
    private String shoppingGoodsPm;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String classtreeCode;

    /** brandCode */
    private String brandCode;

    /** 品类代码 */
    @ColumnName("品类代码")
    private String pntreeCode;

    /** 分销渠道名称 */
    @ColumnName("分销渠道名称")
    private String channelName;

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 */
    @ColumnName("频道名称")
    private String mschannelName;

    /** 买家名称 */
    @ColumnName("买家名称")
    private String memberBname;

    /** 资源类别 */
    @ColumnName("资源类别")
    private String goodsClass;

    /** goodsContract */
    private String goodsContract;

    /** ocContractGoodsGoodsList */
    private List<OcContractGoodsGoodsDomain> ocContractGoodsGoodsList;

    /** 门店代码 */
    @ColumnName("门店代码")
    private String memberBcode;

    /** contractGoodsType */
    private Integer contractGoodsType;

    /** contractGoodsInmoney */
    private BigDecimal contractGoodsInmoney;

    /** contractGoodsMoney */
    private BigDecimal contractGoodsMoney;

    /** packageCode */
    private String packageCode;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** contractGoodsPefinmoney */
    private BigDecimal contractGoodsPefinmoney;

    /** contractGoodsPefmoney */
    private BigDecimal contractGoodsPefmoney;

    /** contractGoodsAppraise */
    private Integer contractGoodsAppraise;

    /** refundFlag */
    private Integer refundFlag;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /** contractGoodsBoxamt */
    private BigDecimal contractGoodsBoxamt;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** goodsOneweight */
    private BigDecimal goodsOneweight;

    /** contractGoodsRefweight */
    private BigDecimal contractGoodsRefweight;

    /** goodsSpec */
    private String goodsSpec;

    /** 地区代码 */
    @ColumnName("地区代码")
    private String areaCode;

    /** 挂牌申请数量 */
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    /** 销售定价/一口价 */
    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    /** 挂牌数量 */
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    /** classtreeShopcode */
    private String classtreeShopcode;

    /** classtreeShopname */
    private String classtreeShopname;

    /** 商品代码 */
    @ColumnName("商品代码")
    private String goodsCode;

    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;

    /** 货号/商品编码 */
    @ColumnName("货号/商品编码")
    private String goodsNo;

    /** 商品名称 */
    @ColumnName("商品名称")
    private String goodsName;

    /** goodsType */
    private String goodsType;

    /** SKU名称 */
    @ColumnName("SKU名称")
    private String skuName;

    /** 大类 */
    @ColumnName("大类")
    private String pntreeName;

    /** SPU代码 */
    @ColumnName("SPU代码")
    private String spuCode;

    /** contractGoodsRefnum */
    private BigDecimal contractGoodsRefnum;

    /** goodsSpec1 */
    private String goodsSpec1;

    /** pricesetCurrency */
    private String pricesetCurrency;

    /** brandName */
    private String brandName;

    /** 订货重量 */
    @ColumnName("订货重量")
    private BigDecimal goodsOrdweight;

    /** contractGoodsOldcode */
    private String contractGoodsOldcode;

    /** 最小购买量 */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /** ocContractPmGoodsDomainList */
    private List<Object> ocContractPmGoodsDomainList;

    /**
     * contractGoodsId is an Integer and stays null until set; unboxing it to an int while it is
     * null throws NullPointerException.
     */
    public Integer getContractGoodsId() {
        return contractGoodsId;
    }

    public void setContractGoodsId(Integer contractGoodsId) {
        this.contractGoodsId = contractGoodsId;
    }

    /**
     * skuCode and goodsCode are separate fields; setting one never fills the other, so a caller
     * that needs both must set both.
     */
    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * A plain string; nothing here ties it to the tenant of any entry in the nested lists.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    /**
     * goodsOrdnum, goodsNum and goodsCamount are three independent BigDecimal quantities; no
     * setter updates the others, and none of them is checked against goodsMinnum.
     */
    public BigDecimal getGoodsOrdnum() {
        return goodsOrdnum;
    }

    public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    /**
     * Compare quantities with compareTo: BigDecimal equals also compares scale, so new
     * BigDecimal("3.0").equals(new BigDecimal("3")) is false, while compareTo returns 0.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    /**
     * contractBillcode links the line to its order only by value; the class holds no reference to
     * an order object.
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * contractGoodsPefprice sits beside contractGoodsPrice with no rule between them; each holds
     * whatever its setter last stored.
     */
    public BigDecimal getContractGoodsPefprice() {
        return contractGoodsPefprice;
    }

    public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
        this.contractGoodsPefprice = contractGoodsPefprice;
    }

    /**
     * Read and written as is, so a price that was never set comes back as null, not as zero.
     */
    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    /**
     * goodsCamount holds its own value; it is neither summed from nor copied to goodsNum or
     * goodsOrdnum.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    /**
     * pricesetNprice and pricesetOldNprice are stored separately, and setting the current price
     * does not move the previous value into pricesetOldNprice. A caller that keeps both must copy
     * the old value across before overwriting the current one.
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    /**
     * pricesetRefrice pairs with pricesetOldRefrice in the same way: neither setter touches the
     * other field.
     */
    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getPricesetOldNprice() {
        return pricesetOldNprice;
    }

    public void setPricesetOldNprice(BigDecimal pricesetOldNprice) {
        this.pricesetOldNprice = pricesetOldNprice;
    }

    public BigDecimal getPricesetOldRefrice() {
        return pricesetOldRefrice;
    }

    public void setPricesetOldRefrice(BigDecimal pricesetOldRefrice) {
        this.pricesetOldRefrice = pricesetOldRefrice;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    /**
     * ginfoCode has no label and is not checked against goodsCode or skuCode.
     */
    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    /**
     * Null until set. Arithmetic such as contractGoodsPrice.multiply(goodsNum) throws
     * NullPointerException if either value is null, so check both first.
     */
    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    /**
     * The Mcode, Mname, Ccode and Cname fields form two code and name pairs stored independently,
     * so a code can be present with a null name, or the reverse.
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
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

    public String getGoodsSpec3() {
        return goodsSpec3;
    }

    public void setGoodsSpec3(String goodsSpec3) {
        this.goodsSpec3 = goodsSpec3;
    }

    public String getGoodsSpec4() {
        return goodsSpec4;
    }

    public void setGoodsSpec4(String goodsSpec4) {
        this.goodsSpec4 = goodsSpec4;
    }

    public String getGoodsSpec5() {
        return goodsSpec5;
    }

    public void setGoodsSpec5(String goodsSpec5) {
        this.goodsSpec5 = goodsSpec5;
    }

    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    /**
     * memberCode with memberName, and channelCode with channelName, form labelled code and name
     * pairs that are set separately.
     */
    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    /**
     * contractGoodsCode is this line's own labelled code; contractGoodsOldcode, further down, is a
     * separate field that nothing here fills from it.
     */
    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    /**
     * goodsCweight, goodsWeight, goodsOneweight, goodsOrdweight and contractGoodsRefweight are
     * independent BigDecimal weights, and none is computed from a quantity. With goodsNum 4 and
     * goodsOneweight 2.5, goodsWeight stays at whatever was last set rather than becoming 10.
     */
    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public String getShoppingGoodsPm() {
        return shoppingGoodsPm;
    }

    public void setShoppingGoodsPm(String shoppingGoodsPm) {
        this.shoppingGoodsPm = shoppingGoodsPm;
    }

    /**
     * classtreeCode, classtreeShopcode, classtreeShopname and pntreeCode are separate
     * classification values, all plain strings that may be null.
     */
    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    /**
     * brandCode and brandName are a pair set separately; the class holds no brand object.
     */
    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * mschannelCode and mschannelName are a pair distinct from channelCode and channelName, and
     * each pair is set on its own.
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
     * memberBname pairs with memberBcode further down; both are labelled, and each is set
     * separately.
     */
    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    /**
     * goodsClass and goodsContract are plain strings stored as given; only goodsClass carries a
     * label.
     */
    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    /**
     * Returns the stored list itself, not a copy, and the setter keeps the caller's list, so a
     * caller that later adds to that list changes this object's contents too. The list is null
     * until set, so check it before iterating.
     */
    public List<OcContractGoodsGoodsDomain> getOcContractGoodsGoodsList() {
        return ocContractGoodsGoodsList;
    }

    public void setOcContractGoodsGoodsList(List<OcContractGoodsGoodsDomain> ocContractGoodsGoodsList) {
        this.ocContractGoodsGoodsList = ocContractGoodsGoodsList;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * contractGoodsType is an Integer code, while goodsType and contractGoodsGtype are strings;
     * the three are separate fields, so setting one leaves the others unchanged.
     */
    public Integer getContractGoodsType() {
        return contractGoodsType;
    }

    public void setContractGoodsType(Integer contractGoodsType) {
        this.contractGoodsType = contractGoodsType;
    }

    /**
     * contractGoodsInmoney, contractGoodsMoney and their Pef counterparts are four independent
     * amounts that the class never computes from price and quantity. A price of 5 and a goodsNum
     * of 3 therefore leave contractGoodsMoney null unless it is set.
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

    /**
     * packageCode is stored as given; nothing here links it to either nested list.
     */
    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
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

    /**
     * contractGoodsAppraise and refundFlag are unlabelled Integers whose values are not checked
     * here, and null means not set.
     */
    public Integer getContractGoodsAppraise() {
        return contractGoodsAppraise;
    }

    public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
        this.contractGoodsAppraise = contractGoodsAppraise;
    }

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    /**
     * dataState is an Integer. Use equals, not ==, since == on boxed Integer compares references
     * and can give false for equal values outside the small cached range.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * contractGoodsBoxamt is stored as given, with no link to any quantity.
     */
    public BigDecimal getContractGoodsBoxamt() {
        return contractGoodsBoxamt;
    }

    public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
        this.contractGoodsBoxamt = contractGoodsBoxamt;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getContractGoodsRefweight() {
        return contractGoodsRefweight;
    }

    public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
        this.contractGoodsRefweight = contractGoodsRefweight;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    /**
     * areaCode is a labelled string stored without any format check.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * goodsAhnum, goodsHangnum and goodsMinnum are labelled quantities kept apart; nothing checks
     * that an ordered amount lies between goodsMinnum and goodsHangnum.
     */
    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    /**
     * pricesetMakeprice and pricesetAsprice are further labelled prices stored alongside
     * pricesetNprice, and no setter reconciles them.
     */
    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * goodsNo and skuNo are separate labelled fields, each set on its own.
     */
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * skuName and goodsName are kept apart, so a null SKU name is not filled from the goods name.
     */
    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * pntreeName is the name paired with pntreeCode, and the two are set separately.
     */
    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    /**
     * spuCode is stored as given and is not checked against skuCode or goodsCode.
     */
    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    /**
     * contractGoodsRefnum is an unlabelled BigDecimal kept apart from goodsNum; nothing checks it
     * against the ordered amount.
     */
    public BigDecimal getContractGoodsRefnum() {
        return contractGoodsRefnum;
    }

    public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
        this.contractGoodsRefnum = contractGoodsRefnum;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    /**
     * pricesetCurrency is free text, and no check here ties it to any price field.
     */
    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public BigDecimal getGoodsOrdweight() {
        return goodsOrdweight;
    }

    public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
    }

    /**
     * No code here sets this from contractGoodsCode; it holds whatever its setter was last given.
     */
    public String getContractGoodsOldcode() {
        return contractGoodsOldcode;
    }

    public void setContractGoodsOldcode(String contractGoodsOldcode) {
        this.contractGoodsOldcode = contractGoodsOldcode;
    }

    /**
     * No setter enforces goodsMinnum, so a goodsNum below it is still stored.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    /**
     * List<Object> carries no element type, so callers must cast each entry, and a wrong cast
     * fails only at runtime with ClassCastException. The list is held by reference and is null
     * until set.
     */
    public List<Object> getOcContractPmGoodsDomainList() {
        return ocContractPmGoodsDomainList;
    }

    public void setOcContractPmGoodsDomainList(List<Object> ocContractPmGoodsDomainList) {
        this.ocContractPmGoodsDomainList = ocContractPmGoodsDomainList;
    }

    /** 发货数量 */
    @ColumnName("发货数量")
    private BigDecimal contractGoodsSendnum;

    /**
     * contractGoodsSendnum is declared after the other accessors but behaves like the other
     * quantities: a labelled BigDecimal, null until set, with no check against goodsNum or
     * contractGoodsRefnum.
     */
    public BigDecimal getContractGoodsSendnum() {
        return contractGoodsSendnum;
    }

    public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
        this.contractGoodsSendnum = contractGoodsSendnum;
    }
}
