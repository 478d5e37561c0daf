/*
 * Carries one stock-availability row as flat String fields with plain getters and setters and no
 * logic. Quantities, lot, expiry date and update time are all text, so parsing and comparison fall
 * to the caller.
 */
package com.altelio.laser.controller.erp.entities;

/**
 *  k3销售可用量
 */
public class SalAvailable {

	/**
	 * The material code sits in one flat field here, where ErpInventory keeps two separate
	 * material number fields.
	 */
	private String FMaterialIdfnumber;    //物料代码
	
	private String FModel;          //规格型号
	
	private String FMaterialName;   //物料名称                  
	
	private String FStockName;      //仓库名称
	
	/**
	 * Lower-case names give the accessors getfStockorgid/setfStockorgid and, for fupdatetime,
	 * getFupdatetime/setFupdatetime, which differ from ErpInventory's getFStockOrgId and
	 * getFUpdateTime.
	 */
	private String fStockorgid;     //仓库组织
	
	private String FBaseUnitId;     //单位
	
	private String FStockUnitId;    //库存单位
	
	/**
	 * No key is enforced: two instances with the same material, stock and lot are simply two
	 * objects.
	 */
	private String FLot;            //批号
	
	/**
	 * FQty, FBaseQty and FAVBQty are set separately; nothing here derives one from another or
	 * checks how they relate.
	 */
	private String FQty;            //库存数量
	
	private String FBaseQty;        //基本单位库存数量
	
	private String FAuxPropId;      //辅助属性
	
	private String FStockStatusId;  //库存状态
	
	/**
	 * Kept as text with no format check; date handling is left to the caller.
	 */
	private String FExpiryDate;     //有效期至
	
	private String FAVBQty;         //可用量
	
	private String fupdatetime;     //更新时间
	

	public String getFMaterialIdfnumber() {
		return FMaterialIdfnumber;
	}

	public void setFMaterialIdfnumber(String fMaterialIdfnumber) {
		FMaterialIdfnumber = fMaterialIdfnumber;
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

	public String getfStockorgid() {
		return fStockorgid;
	}

	public void setfStockorgid(String fStockorgid) {
		this.fStockorgid = fStockorgid;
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

	public String getFLot() {
		return FLot;
	}

	public void setFLot(String fLot) {
		FLot = fLot;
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

	public String getFAuxPropId() {
		return FAuxPropId;
	}

	public void setFAuxPropId(String fAuxPropId) {
		FAuxPropId = fAuxPropId;
	}

	public String getFStockStatusId() {
		return FStockStatusId;
	}

	public void setFStockStatusId(String fStockStatusId) {
		FStockStatusId = fStockStatusId;
	}

	public String getFExpiryDate() {
		return FExpiryDate;
	}

	public void setFExpiryDate(String fExpiryDate) {
		FExpiryDate = fExpiryDate;
	}

	public String getFAVBQty() {
		return FAVBQty;
	}

	public void setFAVBQty(String fAVBQty) {
		FAVBQty = fAVBQty;
	}

	public String getFupdatetime() {
		return fupdatetime;
	}

	public void setFupdatetime(String fupdatetime) {
		this.fupdatetime = fupdatetime;
	}

}
