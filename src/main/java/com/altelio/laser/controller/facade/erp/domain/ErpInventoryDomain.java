/*
 * Holds one row of ERP stock on hand, with material, warehouse, unit and quantity fields and a
 * label for each field in @ColumnName. Every value except the Integer id is kept as a String,
 * quantities and the update time included, so a caller must parse them before doing arithmetic or
 * comparing dates. It extends BaseDomain and is Serializable, and ErpInventoryReDomain adds the
 * audit fields on top of it.
 */
package com.altelio.laser.controller.facade.erp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * erp即时库存
 */
public class ErpInventoryDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L; changing it makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The only numeric field; every other field is text.
	 */
	@ColumnName("自增列")
	private Integer erpInventoryId;

	@ColumnName("物料编码")
	private String fMaterialCode;

	@ColumnName("规格型号")
	private String fModel;

	@ColumnName("物料名称")
	private String fMaterialName;

	@ColumnName("仓库名称")
	private String fStockName;

	/**
	 * Despite the Id in the name, the stock org and unit values are held as Strings.
	 */
	@ColumnName("库存组织")
	private String fStockOrgId;

	@ColumnName("基本单位")
	private String fBaseUnitId;

	@ColumnName("库存单位")
	private String fStockUnitId;

	/**
	 * Quantities are text, so a value such as "12.5" must be parsed before any sum or comparison.
	 */
	@ColumnName("库存数量")
	private String fQty;

	@ColumnName("基本单位库存数量")
	private String fBaseQty;

	@ColumnName("辅助属性")
	private String fAuxPropId;

	@ColumnName("库存状态")
	private String fStockStatusId;

	/**
	 * The available quantity is also a String, kept apart from fQty and fBaseQty.
	 */
	@ColumnName("可用库存")
	private String fAVBQty;

	/**
	 * The update time is a String, not a Date, so its format is whatever the sender provides.
	 */
	@ColumnName("更新时间")
	private String fUpdateTime;

	public Integer getErpInventoryId() {
		return erpInventoryId;
	}

	public void setErpInventoryId(Integer erpInventoryId) {
		this.erpInventoryId = erpInventoryId;
	}

	/**
	 * The lowercase f after get keeps the java.beans property name equal to the field name,
	 * fMaterialCode; renaming it to getFMaterialCode would give the property FMaterialCode
	 * instead.
	 */
	public String getfMaterialCode() {
		return fMaterialCode;
	}

	public void setfMaterialCode(String fMaterialCode) {
		this.fMaterialCode = fMaterialCode;
	}

	public String getfModel() {
		return fModel;
	}

	public void setfModel(String fModel) {
		this.fModel = fModel;
	}

	public String getfMaterialName() {
		return fMaterialName;
	}

	public void setfMaterialName(String fMaterialName) {
		this.fMaterialName = fMaterialName;
	}

	public String getfStockName() {
		return fStockName;
	}

	public void setfStockName(String fStockName) {
		this.fStockName = fStockName;
	}

	public String getfStockOrgId() {
		return fStockOrgId;
	}

	public void setfStockOrgId(String fStockOrgId) {
		this.fStockOrgId = fStockOrgId;
	}

	public String getfBaseUnitId() {
		return fBaseUnitId;
	}

	public void setfBaseUnitId(String fBaseUnitId) {
		this.fBaseUnitId = fBaseUnitId;
	}

	public String getfStockUnitId() {
		return fStockUnitId;
	}

	public void setfStockUnitId(String fStockUnitId) {
		this.fStockUnitId = fStockUnitId;
	}

	public String getfQty() {
		return fQty;
	}

	public void setfQty(String fQty) {
		this.fQty = fQty;
	}

	public String getfBaseQty() {
		return fBaseQty;
	}

	public void setfBaseQty(String fBaseQty) {
		this.fBaseQty = fBaseQty;
	}

	public String getfAuxPropId() {
		return fAuxPropId;
	}

	public void setfAuxPropId(String fAuxPropId) {
		this.fAuxPropId = fAuxPropId;
	}

	public String getfStockStatusId() {
		return fStockStatusId;
	}

	public void setfStockStatusId(String fStockStatusId) {
		this.fStockStatusId = fStockStatusId;
	}

	public String getfAVBQty() {
		return fAVBQty;
	}

	public void setfAVBQty(String fAVBQty) {
		this.fAVBQty = fAVBQty;
	}

	public String getfUpdateTime() {
		return fUpdateTime;
	}

	public void setfUpdateTime(String fUpdateTime) {
		this.fUpdateTime = fUpdateTime;
	}
}
