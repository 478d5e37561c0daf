/*
 * Carries one order's contract terms, delivery details, distribution channel and related item
 * lists as a plain bean: each order field is private and reached through its own getter and
 * setter, which store and return values as given, with no checks or copies. Most scalar fields
 * carry a ColumnName label in Chinese, but areaCode and the four lists carry none.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed serialization version: if it changes, instances serialized under the old value fail to
	 * deserialize with InvalidClassException, so keep it when adding fields.
	 */
	private static final long serialVersionUID = -8267488615079066308L;

	/**
	 * 关联单据号
	 */
	@ColumnName("关联单据号")
	private String contractNbillcode;

	/**
	 * 订单性质
	 */
	@ColumnName("订单性质")
	private String contractProperty;

	/**
	 * 订单类型
	 */
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;


	/**
	 * 结算方式
	 * 全款
	 * 订金
	 * 融资
	 */
	@ColumnName("结算方式全款订金融资")
	private String contractBlance;

	/**
	 * 付款方式
	 * 场内、场外
	 * 即线上、线下
	 */
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;

	/**
	 * 提货方式
	 */
	@ColumnName("提货方式")
	private String contractPumode;

	/**
	 * 合同备注
	 */
	@ColumnName("合同备注")
	private String contractRemark;


	/**
	 * 发票信息
	 */
	@ColumnName("发票信息")
	private String contractInvoice;


	/**
	 * 物流费用
	 */
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;


	/**
	 * 收货人
	 */
	@ColumnName("收货人")
	private String goodsReceiptMem;


	/**
	 * 收货地址
	 */
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;

	/**
	 * 收货联系方式
	 */
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;

	/**
	 * 配送商
	 */
	@ColumnName("配送商")
	private String goodsSupplierName;

	/**
	 * 配送商
	 */
	@ColumnName("配送商")
	private String goodsSupplierCode;

	/**
	 * 分销渠道代码
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;

	/**
	 * 分销渠道名称
	 */
	@ColumnName("分销渠道名称")
	private String channelName;

	/**
	 * Unlike the fields above, it has no ColumnName label; like them, it stays null until set.
	 */
	private String areaCode;

	/**
	 * The list is held by reference: the setter stores the caller's list and the getter hands back
	 * that same object, so adding to the returned list changes this order.
	 */
	private List<PackageDomain> packageList;

	/**
	 * Holds bare Integer ids, whereas OcShoppingGoodsPmList groups OcShoppingGoodsId objects under
	 * a promotion id.
	 */
	private List<Integer> shoppingGoodsIdList;

	/**
	 * Its elements are SkuDomain objects.
	 */
	private List<SkuDomain> skuIdList;

	private List<String> pmUserOrderList;


	public List<String> getPmUserOrderList() {
		return pmUserOrderList;
	}

	public void setPmUserOrderList(List<String> pmUserOrderList) {
		this.pmUserOrderList = pmUserOrderList;
	}

	public List<SkuDomain> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<SkuDomain> skuIdList) {
		this.skuIdList = skuIdList;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	/**
	 * setContractBlance accepts any string, including null; nothing here limits it to the three
	 * settlement kinds named in its label.
	 */
	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	/**
	 * Returns null when no logistics fee was set, so arithmetic on it needs a null check first;
	 * BigDecimal keeps the exact scale it was given.
	 */
	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	/**
	 * goodsSupplierCode and goodsSupplierName carry the same ColumnName label, so only the field
	 * name tells them apart.
	 */
	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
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

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * Returns null, not an empty list, until setPackageList is called.
	 */
	public List<PackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<PackageDomain> packageList) {
		this.packageList = packageList;
	}

	public List<Integer> getShoppingGoodsIdList() {
		return shoppingGoodsIdList;
	}

	/**
	 * Stores the list without copying, so later changes the caller makes to it show up here too.
	 */
	public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
		this.shoppingGoodsIdList = shoppingGoodsIdList;
	}
}
