/*
 * Converts ERP material records into ErpMaterialDomain objects, copying fields one to one and
 * stamping each with a tenant code from the request parameters.
 */
package com.altelio.laser.controller.erp.util;

import com.altelio.laser.controller.erp.entities.ErpMaterial;
import com.altelio.laser.controller.facade.erp.domain.ErpMaterialDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 金蝶ERP数据与平台数据的转换
 */
public class ErpParamBuilderUtils {

	/**
	 * ERP物料转为平台erp物料，租户取自请求参数
	 */
	public static List<ErpMaterialDomain> convertMaterialFromErp(List<ErpMaterial> erpMaterialList, Map<String, Object> param) {
		List<ErpMaterialDomain> materialList = new ArrayList<ErpMaterialDomain>();
		// A null input yields an empty list rather than null, so callers can iterate the result
		// directly.
		if (null == erpMaterialList) {
			return materialList;
		}
		// Read once before the loop; a null map or missing "tenantCode" key leaves every tenant
		// code null.
		Object tenantCode = null == param ? null : param.get("tenantCode");
		for (ErpMaterial erpMaterial : erpMaterialList) {
			ErpMaterialDomain materialDomain = new ErpMaterialDomain();
			materialDomain.setMaterialCode(erpMaterial.getFnumber());
			materialDomain.setMaterialName(erpMaterial.getFNAME());
			materialDomain.setMaterialSpec(erpMaterial.getFSpecification());
			materialDomain.setMaterialDescription(erpMaterial.getFDescription());
			materialDomain.setMaterialGroup(erpMaterial.getFMaterialGroup());
			materialDomain.setBaseUnit(erpMaterial.getFBaseUnitId());
			materialDomain.setSaleUnit(erpMaterial.getFSaleUnitId());
			materialDomain.setDocumentStatus(erpMaterial.getFDocumentStatus());
			materialDomain.setForbidStatus(erpMaterial.getFForbidStatus());
			// String.valueOf turns a non-String value such as Integer 42 into "42", while the null
			// check keeps null from becoming the text "null".
			materialDomain.setTenantCode(null == tenantCode ? null : String.valueOf(tenantCode));
			materialList.add(materialDomain);
		}
		return materialList;
	}
}
