/*
 * Carries one inventory row as flat String fields with plain getters and setters. Quantities, unit
 * ids and the update time are all kept as text, so any numeric or date handling happens in the
 * caller.
 */
package com.altelio.laser.controller.erp.entities;

public class ErpInventory {

	private String fMaterialCode;  //物料编码

	private String FMaterialName;  //物料名称

	private String FStockName;  //仓库名称

	private String FStockOrgId;  //仓库组织

	private String FStockUnitId;  //库存单位

	/**
	 * Kept as text; nothing here checks that it is numeric.
	 */
	private String FAVBQty;  //可用库存
	
	private String FModel;  //规格型号
	
	private String FMaterialIdFNumber;  //物料编码外键
	
	/**
	 * Stored apart from FMaterialIdFNumber above; setting either field leaves the other unchanged,
	 * so a caller must fill whichever one its consumer reads.
	 */
	private String FMaterialId_FNumber;

	public String getFMaterialIdFNumber() {
		return FMaterialIdFNumber;
	}

	public void setFMaterialIdFNumber(String fMaterialIdFNumber) {
		FMaterialIdFNumber = fMaterialIdFNumber;
	}

	public String getFMaterialId_FNumber() {
		return FMaterialId_FNumber;
	}

	public void setFMaterialId_FNumber(String fMaterialId_FNumber) {
		FMaterialId_FNumber = fMaterialId_FNumber;
	}

	/**
	 * The lower-case f in the accessor name follows the field name fMaterialCode, unlike the other
	 * accessors in this class.
	 */
	public String getfMaterialCode() {
		return fMaterialCode;
	}

	public void setfMaterialCode(String fMaterialCode) {
		this.fMaterialCode = fMaterialCode;
	}

	public String getFModel() {
		return FModel;
	}

	public void setFModel(String fModel) {
		FModel = fModel;
	}

	public String getFMaterialName() {
		return FMaterialName;
	}

	public void setFMaterialName(String fMaterialName) {
		FMaterialName = fMaterialName;
	}

	public String getFStockName() {
		return FStockName;
	}

	public void setFStockName(String fStockName) {
		FStockName = fStockName;
	}

	public String getFStockOrgId() {
		return FStockOrgId;
	}

	public void setFStockOrgId(String fStockOrgId) {
		FStockOrgId = fStockOrgId;
	}

	public String getFBaseUnitId() {
		return FBaseUnitId;
	}

	public void setFBaseUnitId(String fBaseUnitId) {
		FBaseUnitId = fBaseUnitId;
	}

	public String getFStockUnitId() {
		return FStockUnitId;
	}

	public void setFStockUnitId(String fStockUnitId) {
		FStockUnitId = fStockUnitId;
	}

	public String getFQty() {
		return FQty;
	}

	public void setFQty(String fQty) {
		FQty = fQty;
	}

	public String getFBaseQty() {
		return FBaseQty;
	}

	public void setFBaseQty(String fBaseQty) {
		FBaseQty = fBaseQty;
	}

	public String getFStockStatusId() {
		return FStockStatusId;
	}

	public void setFStockStatusId(String fStockStatusId) {
		FStockStatusId = fStockStatusId;
	}

	public String getFAVBQty() {
		return FAVBQty;
	}

	public void setFAVBQty(String fAVBQty) {
		FAVBQty = fAVBQty;
	}

	public String getFUpdateTime() {
		return FUpdateTime;
	}

	public void setFUpdateTime(String fUpdateTime) {
		FUpdateTime = fUpdateTime;
	}


	/**
	 * These fields sit after the accessors that use them; Java resolves fields regardless of
	 * declaration order, so moving them changes nothing.
	 */
	private String FBaseUnitId;  //基本单位

	/**
	 * Independent of FBaseQty and FAVBQty; no method here derives one quantity from another.
	 */
	private String FQty;  //库存数量

	private String FBaseQty;  //基本单位库存数量

	private String FStockStatusId;  //库存状态
	
	private String FUpdateTime;  //更新时间
	
}
