/*
 * Describes one row of category-level sales data as a BaseDomain subtype that is also
 * Serializable, with each field reached only through its own getter and setter. Every field except
 * classSellId carries a @ColumnName caption, which ties the field to a column label for any code
 * that reads that annotation. The class does no parsing, validation or conversion, so each Date,
 * BigDecimal or String field holds exactly what its setter received, null included.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DaClassSellDomain extends BaseDomain implements Serializable {

	/** ID*/
	private Integer classSellId;
	/** 代码*/
	@ColumnName("代码")
	private String classSellcode;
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
	/** 品类代码*/
    @ColumnName("品类代码")
	private String pntreeCode;
	/** 大类*/
    @ColumnName("大类")
	private String pntreeName;
	/** 分类代码*/
    @ColumnName("分类代码")
	private String classtreeCode;
	/** 商品分类名称*/
    @ColumnName("商品分类名称")
	private String classtreeName;
	/** 资源类别*/
    @ColumnName("资源类别")
	private String goodsClass;
	/** 分销渠道代码*/
    @ColumnName("分销渠道代码")
	private String channelCode;
	/** 分销渠道名称*/
    @ColumnName("分销渠道名称")
	private String channelName;
	/** 日期*/
    @ColumnName("日期2019-05-01")
	private Date classSellDate;
	/** 类别*/
    @ColumnName("类别")
	private String classSellType;
	/** 属性名称*/
    @ColumnName("属性名称")
	private String classSellName;
	/** 属性数值*/
    @ColumnName("属性数值")
	private BigDecimal classSellNum;
    /**
     * classSellNum1 through classSellNum5 reuse the 属性数值 caption of classSellNum, so six fields
     * share one caption and only their field names tell them apart.
     */
    @ColumnName("属性数值")
	private BigDecimal classSellNum1;
    @ColumnName("属性数值")
	private BigDecimal classSellNum2;
    @ColumnName("属性数值")
	private BigDecimal classSellNum4;
    @ColumnName("属性数值")
	private BigDecimal classSellNum5;
    /**
     * classSellNum3 is declared after Num4 and Num5; its getter and setter pair with it by name,
     * not by position.
     */
    @ColumnName("属性数值")
	private BigDecimal classSellNum3;
    /**
     * appmanageIcode is captioned appcode and tenantCode 租户ID, so a lookup by caption has to use
     * these strings rather than the field names.
     */
    @ColumnName("appcode")
	private String appmanageIcode;
    @ColumnName("租户ID")
	private String tenantCode;

	public Integer getClassSellId() {
		return classSellId;
	}

	public void setClassSellId(Integer classSellId){
		this.classSellId = classSellId;
	}

	public String getClassSellcode() {
		return classSellcode;
	}

	public void setClassSellcode(String classSellcode){
		this.classSellcode = classSellcode;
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

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode){
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName){
		this.pntreeName = pntreeName;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode){
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName){
		this.classtreeName = classtreeName;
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

	/**
	 * Returns the stored Date reference rather than a copy, so a caller that changes the returned
	 * Date also changes this row.
	 */
	public Date getClassSellDate() {
		return classSellDate;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes the caller makes to it show up
	 * through the getter.
	 */
	public void setClassSellDate(Date classSellDate){
		this.classSellDate = classSellDate;
	}

	public String getClassSellType() {
		return classSellType;
	}

	public void setClassSellType(String classSellType){
		this.classSellType = classSellType;
	}

	public String getClassSellName() {
		return classSellName;
	}

	public void setClassSellName(String classSellName){
		this.classSellName = classSellName;
	}

	/**
	 * Like every numeric getter here, returns null when its setter was never called, so add or
	 * compare only after a null check.
	 */
	public BigDecimal getClassSellNum() {
		return classSellNum;
	}

	public void setClassSellNum(BigDecimal classSellNum){
		this.classSellNum = classSellNum;
	}

	public BigDecimal getClassSellNum1() {
		return classSellNum1;
	}

	public void setClassSellNum1(BigDecimal classSellNum1){
		this.classSellNum1 = classSellNum1;
	}

	public BigDecimal getClassSellNum2() {
		return classSellNum2;
	}

	public void setClassSellNum2(BigDecimal classSellNum2){
		this.classSellNum2 = classSellNum2;
	}

	public BigDecimal getClassSellNum4() {
		return classSellNum4;
	}

	public void setClassSellNum4(BigDecimal classSellNum4){
		this.classSellNum4 = classSellNum4;
	}

	public BigDecimal getClassSellNum5() {
		return classSellNum5;
	}

	public void setClassSellNum5(BigDecimal classSellNum5){
		this.classSellNum5 = classSellNum5;
	}

	public BigDecimal getClassSellNum3() {
		return classSellNum3;
	}

	public void setClassSellNum3(BigDecimal classSellNum3){
		this.classSellNum3 = classSellNum3;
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
