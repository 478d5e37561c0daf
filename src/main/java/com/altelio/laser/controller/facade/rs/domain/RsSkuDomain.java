/*
 * Carries one SKU as a serializable bean: codes tying it to its SPU, goods and category, several
 * price levels, and paired quantity and weight counters for supply, listing requests, listings and
 * orders. It also holds state, channel, tenant, member and brand data, plus lists of property,
 * spec and file records. Every member is a field with a plain getter and setter, so the object
 * stores whatever callers give it and derives nothing. Most fields carry a ColumnName label; the
 * id, the lists, several helper strings and the fields declared at the end have none. EsSkuDomain
 * extends this class and overrides some accessors, which moves those values into its own fields.
 */
package com.altelio.laser.controller.facade.rs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RsSkuDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed stream version that EsSkuDomain builds on; changing it breaks deserialization of
	 * instances already written with the old value.
	 */
	private static final long serialVersionUID = -6822223950421243637L;

	/**
	 * Unlabeled numeric id. Like every boxed field here, it is null until set, not 0.
	 */
	private Integer skuId;
    
    @ColumnName("SKU代码")
	private String skuCode;
    
    @ColumnName("SKU名称")
	private String skuName;
    
    @ColumnName("SPU代码")
	private String spuCode;
    
    @ColumnName("详情描述")
	private String skuRemark;
    
    @ColumnName("商品代码")
	private String goodsCode;
    
    @ColumnName("商品分类代码")
	private String classtreeCode;

    /**
     * The seven price levels, from pricesetNprice to pricesetInsideprice, are independent
     * BigDecimal fields. No ordering among them is enforced, so a base price above the make price
     * is accepted as it is.
     */
    @ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
    
    @ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;
    
    @ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
    
    @ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
    
    @ColumnName("拒绝价")
	private BigDecimal pricesetRefrice;
    
    @ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
    
    @ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
    
    @ColumnName("appcode")
	private String appmanageIcode;

    @ColumnName("租户ID")
	private String tenantCode;
    
    /**
     * Counts and weights come in pairs (supply, listing request, listing, order) that are each set
     * separately. Nothing recomputes a weight from a count or checks that ordered amounts stay
     * within supply.
     */
    @ColumnName("重量")
	private BigDecimal goodsWeight;
    
    @ColumnName("数量")
	private BigDecimal goodsNum;
    
    @ColumnName("可供数量")
	private BigDecimal goodsSupplynum;
    
    @ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;
    
    @ColumnName("挂牌申请数量")
	private BigDecimal goodsAhnum;
    
    @ColumnName("挂牌申请重量")
	private BigDecimal goodsAhweight;
    
    @ColumnName("挂牌数量")
	private BigDecimal goodsHangnum;
    
    @ColumnName("挂牌重量")
	private BigDecimal goodsHangweight;
    
    @ColumnName("订货数量")
	private BigDecimal goodsOrdnum;
    
    @ColumnName("订货重量")
	private BigDecimal goodsOrdweight;
    
    /**
     * Date is mutable, and the accessors store and return the same instance. Changing the returned
     * Date therefore changes this record's listing time too.
     */
    @ColumnName("挂牌时间")
	private Date skuHdate;
    
    /**
     * Bare Integer state code; any value, including null, is accepted.
     */
    @ColumnName("sku业务状态")
	private Integer dataOpbillstate;
    
    @ColumnName("销量")
	private BigDecimal goodsSalesvolume;

    @ColumnName("条形码")
	private String skuBarcode;
    
    /**
     * saleChannel and channelCode are separate strings; setting one leaves the other as it was.
     */
    @ColumnName("销售渠道")
	private String saleChannel;
    
    @ColumnName("商品货号")
	private String goodsNo;

    @ColumnName("渠道代码")
	private String channelCode;
    
    @ColumnName("图片地址URL")
	private String dataPic;
    
    @ColumnName("物流模板代码")
	private String freightTemCode;

    @ColumnName("商品名")
	private String goodsName;
    /**
     * The three lists are stored and returned by reference, with no copy and no default. A new
     * instance returns null for each, and appending to a returned list changes this record.
     * Serializing a filled list also needs its element type to be Serializable.
     */
    private List<RsPropertiesValueDomain> propertiesList;
    private List<RsSpecValueDomain> specList;
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	/**
	 * These unlabeled helper fields are touched only by their own accessors in this class.
	 */
	private String skuCodeOld;
	private String goodsPro;
	private String goodsType;
	private Integer sortNo;
	/**
	 * Overridden by EsSkuDomain, like getClasstreeCode, getGoodsNo, getMemberCode and
	 * getMemberName, so on that subtype this body and its field are bypassed.
	 */
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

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

	public Integer getSortNo() {
		return sortNo;
	}
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}
	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getSkuCodeOld() {
		return skuCodeOld;
	}

	public void setSkuCodeOld(String skuCodeOld) {
		this.skuCodeOld = skuCodeOld;
	}

	public List<RsPropertiesValueDomain> getPropertiesList() {
		return propertiesList;
	}

	public void setPropertiesList(List<RsPropertiesValueDomain> propertiesList) {
		this.propertiesList = propertiesList;
	}

	public List<RsSpecValueDomain> getSpecList() {
		return specList;
	}

	public void setSpecList(List<RsSpecValueDomain> specList) {
		this.specList = specList;
	}

	public Integer getSkuId() {
		return this.skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getSkuCode() {
		return this.skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return this.skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSpuCode() {
		return this.spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSkuRemark() {
		return this.skuRemark;
	}

	public void setSkuRemark(String skuRemark) {
		this.skuRemark = skuRemark;
	}

	public String getGoodsCode() {
		return this.goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getPricesetNprice() {
		return this.pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return this.pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return this.pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetAsprice() {
		return this.pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetRefrice() {
		return this.pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
	
	public BigDecimal getPricesetPrefprice() {
		return this.pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getPricesetInsideprice() {
		return this.pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsWeight() {
		return this.goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	/**
	 * Returns null on a new instance. A caller computing getGoodsNum().subtract(getGoodsOrdnum())
	 * must set or null-check both values first; with 10 and 3 set, the result is 7.
	 */
	public BigDecimal getGoodsNum() {
		return this.goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSupplynum() {
		return this.goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getGoodsSupplyweight() {
		return this.goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public BigDecimal getGoodsAhnum() {
		return this.goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public BigDecimal getGoodsAhweight() {
		return this.goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	public BigDecimal getGoodsHangnum() {
		return this.goodsHangnum;
	}

	public void setGoodsHangnum(BigDecimal goodsHangnum) {
		this.goodsHangnum = goodsHangnum;
	}

	public BigDecimal getGoodsHangweight() {
		return this.goodsHangweight;
	}

	public void setGoodsHangweight(BigDecimal goodsHangweight) {
		this.goodsHangweight = goodsHangweight;
	}

	public BigDecimal getGoodsOrdnum() {
		return this.goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	public BigDecimal getGoodsOrdweight() {
		return this.goodsOrdweight;
	}

	public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
		this.goodsOrdweight = goodsOrdweight;
	}

	public Date getSkuHdate() {
		return this.skuHdate;
	}

	public void setSkuHdate(Date skuHdate) {
		this.skuHdate = skuHdate;
	}

	public Integer getDataOpbillstate() {
		return this.dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public BigDecimal getGoodsSalesvolume() {
		return this.goodsSalesvolume;
	}

	public void setGoodsSalesvolume(BigDecimal goodsSalesvolume) {
		this.goodsSalesvolume = goodsSalesvolume;
	}

	public String getSkuBarcode() {
		return this.skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}
	
	public String getSaleChannel() {
		return this.saleChannel;
	}
	
	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}
	
	public String getGoodsNo() {
		return this.goodsNo;
	}
	
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
	
	public String getChannelCode() {
		return this.channelCode;
	}
	
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/** SKU货号 */
	private String skuNo;

	/** 起订量 */
	private BigDecimal goodsMinnum;

	/** 会员编码 */
	private String memberCode;

	/** 会员名称 */
	private String memberName;

	/** 商家编码 */
	private String memberCcode;

	/** 商家名称 */
	private String memberCname;

	/** 品牌名称 */
	private String brandName;

	/**
	 * skuNo and goodsNo are separate fields, so setting one does not fill the other.
	 */
	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	/**
	 * EsSkuDomain overrides these member accessors without calling super, so on that subtype calls
	 * go to the subclass and these fields stay null.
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

	/**
	 * memberCcode and memberCname form a second pair beside memberCode and memberName, and nothing
	 * keeps the two pairs in step.
	 */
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

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
}
