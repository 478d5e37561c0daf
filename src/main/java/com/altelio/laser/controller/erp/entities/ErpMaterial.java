/*
 * Carries one material record as flat String fields with plain getters and setters and no logic.
 * Sizes, volume, stock limits and lead time are all text, so parsing and unit handling fall to
 * callers. FCreateOrgId and FUseOrgId are plain strings here. In Customer the same names are
 * nested holder objects, so code moving data between the two must read or set the FNumber inside
 * them.
 */
package com.altelio.laser.controller.erp.entities;

public class ErpMaterial {
	
	/**
	 * The lower-case name gives the accessors getFnumber and setFnumber, while FNAME keeps its
	 * capitals in getFNAME and setFNAME.
	 */
	private String fnumber;         //物料编码

	private String FNAME;           //物料名称
	
	/**
	 * The only field without the F prefix; its accessors are getDataStatus and setDataStatus,
	 * declared at the end of the class.
	 */
	private String dataStatus;             //数据状态

	private String FSpecification;  //规格型号

	private String FDescription;   //描述
	
	private String FCreateOrgId;    //创建组织
	
	private String FMnemonicCode;   //助记码
	
	private String FMaterialGroup;  //物料分组
	
	private String FTaxType;        //应交增值税
	
	private String FBaseUnitId;     //基本单位
	
	private String FSaleUnitId;     //销售单位
	
	private String FOrderQty;       //订货提前期(天)
	
	/**
	 * FMinQty and FMaxQty are set independently; no check keeps the minimum at or below the
	 * maximum.
	 */
	private String FMinQty;         //订货点库存
	
	private String FMaxQty;         //最高库存
	
	/**
	 * Dimensions are text with no unit conversion; FVOLUME is stored on its own and is not
	 * computed from these three.
	 */
	private String FLENGTH;         //长(mm)

	private String FWIDTH;          //宽（mm）
	
	private String FHEIGHT;         //高(mm)
	
	private String FVOLUME;         //体积(m3)
	
	private String FOldNumber;      //旧物料编码
	
	/**
	 * FDocumentStatus, FForbidStatus and dataStatus are three independent strings; setting one
	 * does not touch the others.
	 */
	private String FDocumentStatus; //单据状态
	
	private String FForbidStatus;   //禁用状态
	
	private String FUseOrgId;       //使用组织
	
	/**
	 * Stored as given; no set of allowed values is enforced.
	 */
	private String FErpClsID;       //存货类别
	
	
	public String getFnumber() {
		return fnumber;
	}

	public void setFnumber(String fnumber) {
		this.fnumber = fnumber;
	}

	public String getFNAME() {
		return FNAME;
	}

	public void setFNAME(String fNAME) {
		FNAME = fNAME;
	}

	public String getFSpecification() {
		return FSpecification;
	}

	public void setFSpecification(String fSpecification) {
		FSpecification = fSpecification;
	}

	public String getFDescription() {
		return FDescription;
	}

	public void setFDescription(String fDescription) {
		FDescription = fDescription;
	}

	public String getFCreateOrgId() {
		return FCreateOrgId;
	}

	public void setFCreateOrgId(String fCreateOrgId) {
		FCreateOrgId = fCreateOrgId;
	}

	public String getFMnemonicCode() {
		return FMnemonicCode;
	}

	public void setFMnemonicCode(String fMnemonicCode) {
		FMnemonicCode = fMnemonicCode;
	}

	public String getFMaterialGroup() {
		return FMaterialGroup;
	}

	public void setFMaterialGroup(String fMaterialGroup) {
		FMaterialGroup = fMaterialGroup;
	}

	public String getFTaxType() {
		return FTaxType;
	}

	public void setFTaxType(String fTaxType) {
		FTaxType = fTaxType;
	}

	public String getFBaseUnitId() {
		return FBaseUnitId;
	}

	public void setFBaseUnitId(String fBaseUnitId) {
		FBaseUnitId = fBaseUnitId;
	}

	public String getFSaleUnitId() {
		return FSaleUnitId;
	}

	public void setFSaleUnitId(String fSaleUnitId) {
		FSaleUnitId = fSaleUnitId;
	}

	public String getFOrderQty() {
		return FOrderQty;
	}

	public void setFOrderQty(String fOrderQty) {
		FOrderQty = fOrderQty;
	}

	public String getFMinQty() {
		return FMinQty;
	}

	public void setFMinQty(String fMinQty) {
		FMinQty = fMinQty;
	}

	public String getFMaxQty() {
		return FMaxQty;
	}

	public void setFMaxQty(String fMaxQty) {
		FMaxQty = fMaxQty;
	}

	public String getFLENGTH() {
		return FLENGTH;
	}

	public void setFLENGTH(String fLENGTH) {
		FLENGTH = fLENGTH;
	}

	/**
	 * The matching setFWIDTH is declared further down, after setFErpClsID.
	 */
	public String getFWIDTH() {
		return FWIDTH;
	}

	public String getFOldNumber() {
		return FOldNumber;
	}

	public void setFOldNumber(String fOldNumber) {
		FOldNumber = fOldNumber;
	}

	public String getFDocumentStatus() {
		return FDocumentStatus;
	}

	public void setFDocumentStatus(String fDocumentStatus) {
		FDocumentStatus = fDocumentStatus;
	}

	public String getFForbidStatus() {
		return FForbidStatus;
	}

	public void setFForbidStatus(String fForbidStatus) {
		FForbidStatus = fForbidStatus;
	}

	public String getFUseOrgId() {
		return FUseOrgId;
	}

	public void setFUseOrgId(String fUseOrgId) {
		FUseOrgId = fUseOrgId;
	}

	public String getFErpClsID() {
		return FErpClsID;
	}

	public void setFErpClsID(String fErpClsID) {
		FErpClsID = fErpClsID;
	}

	public void setFWIDTH(String fWIDTH) {
		FWIDTH = fWIDTH;
	}

	public String getFHEIGHT() {
		return FHEIGHT;
	}

	public void setFHEIGHT(String fHEIGHT) {
		FHEIGHT = fHEIGHT;
	}

	public String getFVOLUME() {
		return FVOLUME;
	}

	public void setFVOLUME(String fVOLUME) {
		FVOLUME = fVOLUME;
	}

	public String getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
	}

		
}
