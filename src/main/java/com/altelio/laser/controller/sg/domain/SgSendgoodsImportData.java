/*
 * Holds one row of send-goods import data as plain fields, each tagged with a ColumnName label
 * that gives its column header text. Values are only stored and returned through the accessors,
 * with no checks, conversion or defaults, so each field stays null until its setter is called.
 */
package com.altelio.laser.controller.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgSendgoodsImportData extends BaseDomain implements Serializable {
	/**
	 * Fixing serialVersionUID keeps serialized instances readable across builds as long as the
	 * field set stays compatible.
	 */
	private static final long serialVersionUID = 195132440963031324L;
	/**
	 * 订单单据号
	 */
	@ColumnName("订单单据号")
	private String contractBillcode;

	/**
	 * 所属包裹单名称
	 */
	@ColumnName("包裹名称")
	private  String packageName;
	/**
	 * 包裹运单号
	 */
	@ColumnName("包裹运单号")
	private  String packageBillno;
	/**
	 * 配送方式（物流方代码）
	 */
	@ColumnName("配送方式（物流方代码）")
	private  String packageMode;



	/**
	 * skuNo
	 */
	@ColumnName("skuNo")
	private  String skuNo;


	/**
	 * 数量
	 */
	@ColumnName("发货数量")
	private  BigDecimal sendgoodsGoodsCamount;
	/**
	 * 重量
	 */
	@ColumnName("发货重量")
	private  BigDecimal sendgoodsGoodsCweight;
	/**
	 * 订单商品code
	 */
	@ColumnName("订单商品code")
	private  String contractGoodsCode;

	/**
	 * Getters return the stored reference as is, so callers must handle null for any column that
	 * was never set.
	 */
	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	/**
	 * Quantity is kept as BigDecimal so the imported value keeps its scale, with no binary
	 * floating-point rounding.
	 */
	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	public BigDecimal getSendgoodsGoodsCweight() {
		return sendgoodsGoodsCweight;
	}

	/**
	 * Weight is stored unchecked, so a null, zero or negative value is kept exactly as given.
	 */
	public void setSendgoodsGoodsCweight(BigDecimal sendgoodsGoodsCweight) {
		this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}
}
