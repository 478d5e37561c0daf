/*
 * Describes one package within an order: delivery mode, fare, a total discount amount with its
 * note, a remark, two dates, and the cart ids, SKU entries and contract goods placed in it.
 * OrderDomain keeps a list of these. The bean only stores and returns values, with no checks or
 * defaults.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PackageDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed serialization id for this class. Changing it breaks reading of data written with the
	 * old value.
	 */
	private static final long serialVersionUID = -184606882106302006L;
	
	@ColumnName("配送方式")
	private String packageMode;
	
	/**
	 * Fare is kept as text while the discount below is a BigDecimal. Arithmetic needs parsing,
	 * e.g. new BigDecimal("12.50"), which throws NumberFormatException on non-numeric text.
	 */
	@ColumnName("运费")
	private String packageFare;
	
	@ColumnName("总额优惠额")
	private BigDecimal goodsPmoney;
	
	@ColumnName("总额优惠说明") 
	private String goodsPmbillno;
	
	@ColumnName("备注说明")
	private BigDecimal packageRemark;
	
	private List<Integer> shoppingGoodsIdList;
	
	private List<SkuDomain> skuIdList;
	
	/**
	 * Both this date and gmtVaild are mutable Dates returned as stored, and nothing here checks
	 * their order.
	 */
	private Date gmtUse;
	
	private Date gmtVaild;
	
	/**
	 * The setter stores the caller's list as is, and the list is null until set.
	 */
	private List<OcContractGoodsDomain> contractGoodsList;
	
	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	public List<SkuDomain> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<SkuDomain> skuIdList) {
		this.skuIdList = skuIdList;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getPackageFare() {
		return packageFare;
	}

	public void setPackageFare(String packageFare) {
		this.packageFare = packageFare;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public BigDecimal getPackageRemark() {
		return packageRemark;
	}

	public void setPackageRemark(BigDecimal packageRemark) {
		this.packageRemark = packageRemark;
	}

	public List<Integer> getShoppingGoodsIdList() {
		return shoppingGoodsIdList;
	}

	public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
		this.shoppingGoodsIdList = shoppingGoodsIdList;
	}

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild() {
		return gmtVaild;
	}

	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}
	
}
