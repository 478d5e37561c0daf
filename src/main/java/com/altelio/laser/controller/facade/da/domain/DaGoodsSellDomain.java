/*
 * Describes one row of product-level sales data as a Serializable BaseDomain subtype. It has the
 * same member, channel, type and numeric fields as DaClassSellDomain, but replaces the category
 * codes with goods name, barcode, item number and goods number. Every field except goodsSellId
 * carries a @ColumnName caption for code that reads the annotation, and each getter and setter
 * stores and returns its value unchanged. No field is initialised, so each one reads as null until
 * set.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DaGoodsSellDomain extends BaseDomain implements Serializable {

	/** ID*/
	private Integer goodsSellId;
	/** 代码*/
	@ColumnName("代码")
	private String goodsSellCode;
	/** 分销商代码*/
	@ColumnName("分销商代码")
	private String memberMcode;
	/** 分销商名称*/
	@ColumnName("分销商名称")
	private String memberMname;
	/** 经营部代码*/
	@ColumnName("经营部代码")
	private String memberCode;
	/** 经营部名称*/
	@ColumnName("经营部名称")
	private String memberName;
	/** 门店代码*/
	@ColumnName("门店代码")
	private String memberBcode;
	/** 门店名称*/
	@ColumnName("门店名称")
	private String memberBname;
	/** 原始码单号*/
	@ColumnName("原始码单号")
	private String goodsCode;
	/** 商品名称*/
	@ColumnName("商品名称")
	private String goodsName;
	/** 资源类别*/
	@ColumnName("资源类别")
	private String goodsClass;
	/** 分销渠道代码*/
	@ColumnName("分销渠道代码")
	private String channelCode;
	/** 分销渠道名称*/
	@ColumnName("分销渠道名称")
	private String channelName;
	/** 条形码*/
	@ColumnName("条形码")
	private String skuBarcode;
	/** 货号*/
	@ColumnName("货号")
	private String skuNo;
	/** 货号/商品编码*/
	@ColumnName("货号/商品编码")
	private String goodsNo;
	/** 日期*/
	@ColumnName("日期2019-05-01")
	private Date goodsSellDate;
	/** 类别*/
	@ColumnName("类别")
	private String goodsSellType;
	/** 属性名称*/
	@ColumnName("属性名称")
	private String goodsSellName;
	/** 属性数值*/
	@ColumnName("属性数值")
	private BigDecimal goodsSellNum;
	/**
	 * goodsSellNum1 to goodsSellNum5 reuse the 属性数值 caption of goodsSellNum, so six fields share
	 * one caption and only their names keep them apart.
	 */
	@ColumnName("属性数值")
	private BigDecimal goodsSellNum1;
	@ColumnName("属性数值")
	private BigDecimal goodsSellNum2;
	@ColumnName("属性数值")
	private BigDecimal goodsSellNum4;
	@ColumnName("属性数值")
	private BigDecimal goodsSellNum5;
	/**
	 * goodsSellNum3 comes after Num4 and Num5 in declaration order; its accessors match it by
	 * name.
	 */
	@ColumnName("属性数值")
	private BigDecimal goodsSellNum3;
	/**
	 * The captions here are appcode and 租户ID, so a lookup by caption uses those strings, not
	 * appmanageIcode or tenantCode.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * goodsSellId has no caption, so a caption-based reader has nothing to match it against.
	 */
	public Integer getGoodsSellId() {
		return goodsSellId;
	}

	public void setGoodsSellId(Integer goodsSellId){
		this.goodsSellId = goodsSellId;
	}

	public String getGoodsSellCode() {
		return goodsSellCode;
	}

	public void setGoodsSellCode(String goodsSellCode){
		this.goodsSellCode = goodsSellCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode){
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname){
		this.memberMname = memberMname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode){
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName){
		this.memberName = memberName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode){
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname){
		this.memberBname = memberBname;
	}

	/**
	 * goodsCode is captioned 原始码单号, while goodsNo carries 货号/商品编码 and skuNo carries 货号. Each
	 * getter returns its value as stored, so a caller must pick the field whose caption it needs.
	 */
	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode){
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName){
		this.goodsName = goodsName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass){
		this.goodsClass = goodsClass;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode){
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName){
		this.channelName = channelName;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode){
		this.skuBarcode = skuBarcode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo){
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo){
		this.goodsNo = goodsNo;
	}

	/**
	 * Returns the stored Date reference rather than a copy, so changing the result changes this
	 * row.
	 */
	public Date getGoodsSellDate() {
		return goodsSellDate;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes the caller makes to it show through
	 * the getter.
	 */
	public void setGoodsSellDate(Date goodsSellDate){
		this.goodsSellDate = goodsSellDate;
	}

	public String getGoodsSellType() {
		return goodsSellType;
	}

	public void setGoodsSellType(String goodsSellType){
		this.goodsSellType = goodsSellType;
	}

	public String getGoodsSellName() {
		return goodsSellName;
	}

	public void setGoodsSellName(String goodsSellName){
		this.goodsSellName = goodsSellName;
	}

	/**
	 * Like every numeric getter here, returns null when its setter was never called, so sum only
	 * after a null check.
	 */
	public BigDecimal getGoodsSellNum() {
		return goodsSellNum;
	}

	public void setGoodsSellNum(BigDecimal goodsSellNum){
		this.goodsSellNum = goodsSellNum;
	}

	public BigDecimal getGoodsSellNum1() {
		return goodsSellNum1;
	}

	public void setGoodsSellNum1(BigDecimal goodsSellNum1){
		this.goodsSellNum1 = goodsSellNum1;
	}

	public BigDecimal getGoodsSellNum2() {
		return goodsSellNum2;
	}

	public void setGoodsSellNum2(BigDecimal goodsSellNum2){
		this.goodsSellNum2 = goodsSellNum2;
	}

	public BigDecimal getGoodsSellNum4() {
		return goodsSellNum4;
	}

	public void setGoodsSellNum4(BigDecimal goodsSellNum4){
		this.goodsSellNum4 = goodsSellNum4;
	}

	public BigDecimal getGoodsSellNum5() {
		return goodsSellNum5;
	}

	public void setGoodsSellNum5(BigDecimal goodsSellNum5){
		this.goodsSellNum5 = goodsSellNum5;
	}

	public BigDecimal getGoodsSellNum3() {
		return goodsSellNum3;
	}

	public void setGoodsSellNum3(BigDecimal goodsSellNum3){
		this.goodsSellNum3 = goodsSellNum3;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode){
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}

}
