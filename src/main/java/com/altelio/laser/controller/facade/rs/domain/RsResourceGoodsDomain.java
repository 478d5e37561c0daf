/*
 * Holds one goods resource record as a plain serializable bean. It carries codes and names for the
 * goods, its category, brand, channel, warehouse and trading parties, several BigDecimal price,
 * quantity and weight figures, and four nested lists of RsSkuDomain, RsGoodsFileDomain,
 * RsSpecValueDomain and RsPropertiesValueDomain objects. Each private field has a matching getter
 * and setter that read or assign it directly, with no validation, default or derived value, so
 * every field stays null until something sets it. Fields with @ColumnName carry a Chinese label
 * and the others carry none. RsResourceGoodsReDomain extends this class and inherits all of these
 * accessors.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品资源
 */
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {

    /**
     * The fixed serialVersionUID keeps the serialized stream identifier stable when compatible
     * fields are added. Without it the JVM would compute one from the class shape, and adding a
     * field would make streams written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 业务状态 */
    @ColumnName("业务状态")
    private Integer dataOpbillstate;

    /** goodsId */
    private Integer goodsId;

    /** 运费模板代码 */
    @ColumnName("运费模板代码")
    private String freightTemCode;

    /** rsSkuDomainList */
    private List<RsSkuDomain> rsSkuDomainList;

    /** 销售考核价 */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /** 最小购买量 */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /** rsGoodsFileDomainList */
    private List<RsGoodsFileDomain> rsGoodsFileDomainList;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String classtreeCode;

    /** 销售定价/一口价 */
    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    /** 当前价/挂牌价 */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /** 销售底价 */
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;

    /** 经营部代码 */
    @ColumnName("经营部代码")
    private String memberCode;

    /** 经营部名称 */
    @ColumnName("经营部名称")
    private String memberName;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** goodsRemark */
    private String goodsRemark;

    /** 商品代码 */
    @ColumnName("商品代码")
    private String goodsCode;

    /** 货号/商品编码 */
    @ColumnName("货号/商品编码")
    private String goodsNo;

    /** 商品名称 */
    @ColumnName("商品名称")
    private String goodsName;

    /** goodsType */
    private String goodsType;

    /** 品类代码 */
    @ColumnName("品类代码")
    private String pntreeCode;

    /** 分销商代码 */
    @ColumnName("分销商代码")
    private String memberMcode;

    /** 分销商名称 */
    @ColumnName("分销商名称")
    private String memberMname;

    /** 供应商代码 */
    @ColumnName("供应商代码")
    private String memberCcode;

    /** goodsOrigin */
    private String goodsOrigin;

    /** rsSpecValueDomainList */
    private List<RsSpecValueDomain> rsSpecValueDomainList;

    /** 数量 */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /** 供应商名称 */
    @ColumnName("供应商名称")
    private String memberCname;

    /** 分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /** 分销渠道名称 */
    @ColumnName("分销渠道名称")
    private String channelName;

    /** 商品分类名称 */
    @ColumnName("商品分类名称")
    private String classtreeName;

    /** brandName */
    private String brandName;

    /** freightTemName */
    private String freightTemName;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** goodsSpec */
    private String goodsSpec;

    /** 货号 */
    @ColumnName("货号")
    private String skuNo;

    /** invrateMeno */
    private String invrateMeno;

    /** 重量 */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /** invrateRate */
    private BigDecimal invrateRate;

    /** 大类 */
    @ColumnName("大类")
    private String pntreeName;

    /** brandCode */
    private String brandCode;

    /** pricesetMakeshow */
    private String pricesetMakeshow;

    /** partsnameNumunit */
    private String partsnameNumunit;

    /** 可供重量 */
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;

    /** 挂牌申请重量 */
    @ColumnName("挂牌申请重量")
    private BigDecimal goodsAhweight;

    /** 挂牌重量 */
    @ColumnName("挂牌重量")
    private BigDecimal goodsHangweight;

    /** 挂牌数量 */
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    /** 可供数量 */
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    /** 挂牌申请数量 */
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    /** rsPropertiesValueDomainList */
    private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;

    /** 频道代码 */
    @ColumnName("频道代码")
    private String mschannelCode;

    /** 频道名称 */
    @ColumnName("频道名称")
    private String mschannelName;

    /** goodsOneweight */
    private BigDecimal goodsOneweight;

    /** SPU代码 */
    @ColumnName("SPU代码")
    private String spuCode;

    /** warehouseCode */
    private String warehouseCode;

    /** 仓库名称 */
    @ColumnName("仓库名称")
    private String warehouseName;

    /** goodsProperty5 */
    private String goodsProperty5;

    /** ginfoCode */
    private String ginfoCode;

    /**
     * dataOpbillstate is a boxed Integer that is null on a fresh object, so unboxing it directly,
     * as in int s = getDataOpbillstate(), throws NullPointerException until the setter has run;
     * check for null first.
     */
    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    /**
     * goodsId is also a boxed Integer, so compare two ids with equals rather than ==. The ==
     * operator compares references and can report two separate Integer objects that both hold 1000
     * as different, because only small values come from the Integer cache.
     */
    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding to or removing from the
     * returned list changes this object's SKU list. The value is null, not an empty list, until
     * setRsSkuDomainList is called.
     */
    public List<RsSkuDomain> getRsSkuDomainList() {
        return rsSkuDomainList;
    }

    /**
     * Stores the caller's list as given, so later changes the caller makes to that list show
     * through this object; passing null clears the field.
     */
    public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
        this.rsSkuDomainList = rsSkuDomainList;
    }

    /**
     * The price fields are BigDecimal, so compare them with compareTo. new
     * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false because the scales differ, while
     * compareTo returns 0.
     */
    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    /**
     * goodsMinnum is a BigDecimal rather than an integer type, so a fractional value such as 0.5
     * can be stored; nothing here rounds or rejects it.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    /**
     * Follows the same sharing rule as getRsSkuDomainList: the returned list is the live field,
     * and it is null until set.
     */
    public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
        return rsGoodsFileDomainList;
    }

    public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        this.rsGoodsFileDomainList = rsGoodsFileDomainList;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    /**
     * pricesetNprice, pricesetMakeprice, pricesetBaseprice and pricesetAsprice are independent
     * fields. Setting one never updates another, so any ordering or relation among these prices
     * has to be kept by the caller.
     */
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * memberName is stored apart from memberCode, so changing the code leaves the name as it was;
     * the two must be set together to stay consistent.
     */
    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * tenantCode is assigned without any check, so null and an empty string are both kept exactly
     * as passed.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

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

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    /**
     * Returns the live spec-value list, or null if none was set, as the other list getters do.
     */
    public List<RsSpecValueDomain> getRsSpecValueDomainList() {
        return rsSpecValueDomainList;
    }

    public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
        this.rsSpecValueDomainList = rsSpecValueDomainList;
    }

    /**
     * goodsNum is only stored here. The weight and supply figures further down are not recomputed
     * from it, so setting goodsNum to 3 leaves all of them unchanged.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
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

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFreightTemName() {
        return freightTemName;
    }

    public void setFreightTemName(String freightTemName) {
        this.freightTemName = freightTemName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getInvrateMeno() {
        return invrateMeno;
    }

    public void setInvrateMeno(String invrateMeno) {
        this.invrateMeno = invrateMeno;
    }

    /**
     * goodsWeight is not derived from goodsNum or goodsOneweight. Each setter assigns only its own
     * field, so after any of these changes the caller must set the related values as well.
     */
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * A BigDecimal keeps the scale it was built with, so a rate set as 0.130 comes back with three
     * decimal places and prints as 0.130, not 0.13.
     */
    public BigDecimal getInvrateRate() {
        return invrateRate;
    }

    public void setInvrateRate(BigDecimal invrateRate) {
        this.invrateRate = invrateRate;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    /**
     * pricesetMakeshow is a String, unlike the BigDecimal price fields, so it holds text that is
     * neither parsed nor checked against pricesetMakeprice.
     */
    public String getPricesetMakeshow() {
        return pricesetMakeshow;
    }

    public void setPricesetMakeshow(String pricesetMakeshow) {
        this.pricesetMakeshow = pricesetMakeshow;
    }

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    /**
     * The six available, applied and listed quantity and weight fields (labelled 可供, 挂牌申请 and 挂牌)
     * are independent. None is checked against another, so a listed quantity larger than the
     * available quantity is stored without complaint.
     */
    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public BigDecimal getGoodsAhweight() {
        return goodsAhweight;
    }

    public void setGoodsAhweight(BigDecimal goodsAhweight) {
        this.goodsAhweight = goodsAhweight;
    }

    public BigDecimal getGoodsHangweight() {
        return goodsHangweight;
    }

    public void setGoodsHangweight(BigDecimal goodsHangweight) {
        this.goodsHangweight = goodsHangweight;
    }

    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    /**
     * Returns the live properties-value list, or null if none was set; callers iterating it should
     * guard against null.
     */
    public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
        return rsPropertiesValueDomainList;
    }

    public void setRsPropertiesValueDomainList(List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
        this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
    }

    /**
     * The accessors for freightTemCode sit here even though the field is declared near the top of
     * the class. Setting the code does not update freightTemName.
     */
    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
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

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    /**
     * spuCode is independent of goodsCode, goodsNo and skuNo, and no setter copies one of these
     * codes into another.
     */
    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsProperty5() {
        return goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
    }

    /**
     * Like every accessor in the class, this returns the field exactly as stored, and it is null
     * until setGinfoCode has been called.
     */
    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }
}
