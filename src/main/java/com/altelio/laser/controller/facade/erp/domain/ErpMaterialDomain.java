/*
 * Holds one ERP material record with code, name, spec, description, group, units, the two status
 * fields and a tenantCode, each field labelled through @ColumnName. Every value except the Integer
 * id is a String. It extends BaseDomain and is Serializable, and ErpMaterialReDomain adds the
 * audit fields.
 */
package com.altelio.laser.controller.facade.erp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * erp物料
 */
public class ErpMaterialDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L, so instances serialized earlier still deserialize as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	@ColumnName("自增列")
	private Integer erpMaterialId;

	@ColumnName("物料编码")
	private String materialCode;

	@ColumnName("物料名称")
	private String materialName;

	@ColumnName("规格型号")
	private String materialSpec;

	@ColumnName("描述")
	private String materialDescription;

	@ColumnName("物料分组")
	private String materialGroup;

	@ColumnName("基本单位")
	private String baseUnit;

	@ColumnName("销售单位")
	private String saleUnit;

	/**
	 * Both status values are kept as Strings, so any comparison is against text, not a number.
	 */
	@ColumnName("单据状态")
	private String documentStatus;

	@ColumnName("禁用状态")
	private String forbidStatus;

	/**
	 * Unlike the two ERP stock types, this record carries a tenantCode.
	 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getErpMaterialId() {
		return erpMaterialId;
	}

	public void setErpMaterialId(Integer erpMaterialId) {
		this.erpMaterialId = erpMaterialId;
	}

	/**
	 * The getters use standard camel case here, while the stock types use the getf prefix.
	 */
	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getMaterialSpec() {
		return materialSpec;
	}

	public void setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
	}

	public String getMaterialDescription() {
		return materialDescription;
	}

	public void setMaterialDescription(String materialDescription) {
		this.materialDescription = materialDescription;
	}

	public String getMaterialGroup() {
		return materialGroup;
	}

	public void setMaterialGroup(String materialGroup) {
		this.materialGroup = materialGroup;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	public String getSaleUnit() {
		return saleUnit;
	}

	public void setSaleUnit(String saleUnit) {
		this.saleUnit = saleUnit;
	}

	public String getDocumentStatus() {
		return documentStatus;
	}

	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}

	public String getForbidStatus() {
		return forbidStatus;
	}

	public void setForbidStatus(String forbidStatus) {
		this.forbidStatus = forbidStatus;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
