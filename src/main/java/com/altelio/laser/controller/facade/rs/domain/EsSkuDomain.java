/*
 * Extends the SKU record of RsSkuDomain with more string fields, each kept by a plain getter and
 * setter with no checks. Five of them reuse field names from the parent, and their accessors here
 * override the parent's. Values set on this type therefore live in the subclass fields, and the
 * parent's same-named private fields are left untouched.
 */
package com.altelio.laser.controller.facade.rs.domain;

public  class EsSkuDomain extends RsSkuDomain  {


	/**
	 * Serializable is inherited from RsSkuDomain, so the fields added here are serialized along
	 * with the parent's, and a changed value makes streams written with the old one fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -9088151600207026180L;

	private String dataPicpath;
	
	/**会员*/
	private String memberName;
	private String pntreeCode;
	/**父类型Name*/
	private String pntreeName;
	private String goodsName;
	private String goodsProperty;
	/** 分类名称 */
	private String classtreeName;
	/** 商家代码 */
	private String memberCode;
	private String classtreeCode;
	private String classtreeShopcode;
	/** 货号 */
	private String goodsNo;
	
	
	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	/**
	 * Overrides the parent accessor, as do the memberCode, classtreeCode, goodsNo and memberName
	 * accessors below: for example setGoodsNo("A1") followed by getGoodsNo() gives "A1" from this
	 * class, while the goodsNo field declared in RsSkuDomain stays null.
	 */
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}


	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	
	
	
	
}
