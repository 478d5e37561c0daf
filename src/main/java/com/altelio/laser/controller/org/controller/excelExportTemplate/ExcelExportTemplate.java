/*
 * Builds the column definitions for employee spreadsheet exports as lists of two-key maps, where
 * "showName" holds the header text and "dataName" holds the row-data key to read. List order is
 * column order, and each call returns newly built lists and maps.
 */
package com.altelio.laser.controller.org.controller.excelExportTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExcelExportTemplate {
	
	/**
	 * Gives three columns: employeeName, employeePhone, upointsNum.
	 */
	public static List<Map<String, Object>> covertEmployeeHeadExcelParam(){
		List<Map<String, Object>> mapList =new ArrayList<>();
		Map<String, Object> paramMap =new HashMap<>();
		
		// Each column needs its own map, since reusing one map would leave every list entry
		// showing the last column's values.
		paramMap =new HashMap<>();
		paramMap.put("showName", "员工名称");
		paramMap.put("dataName", "employeeName");
		mapList.add(paramMap);
		
		paramMap =new HashMap<>();
		paramMap.put("showName", "手机号");
		paramMap.put("dataName", "employeePhone");
		mapList.add(paramMap);
		
		paramMap =new HashMap<>();
		paramMap.put("showName", "积分余额");
		paramMap.put("dataName", "upointsNum");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	/**
	 * Gives five columns, starting with companyShortname and then the employee fields.
	 */
	public static List<Map<String, Object>> covertEmployeeHeadExcelParamUser(){
		List<Map<String, Object>> mapList =new ArrayList<>();
		Map<String, Object> paramMap =new HashMap<>();
		
		paramMap =new HashMap<>();
		paramMap.put("showName", "所属公司");
		paramMap.put("dataName", "companyShortname");
		mapList.add(paramMap);
		
		paramMap =new HashMap<>();
		paramMap.put("showName", "员工姓名");
		paramMap.put("dataName", "employeeName");
		mapList.add(paramMap);
		
		paramMap =new HashMap<>();
		paramMap.put("showName", "员工账号");
		paramMap.put("dataName", "userName");
		mapList.add(paramMap);
		
		paramMap =new HashMap<>();
		paramMap.put("showName", "员工手机号");
		paramMap.put("dataName", "employeePhone");
		mapList.add(paramMap);
		
		paramMap =new HashMap<>();
		paramMap.put("showName", "员工备注");
		paramMap.put("dataName", "employeeRole");
		mapList.add(paramMap);
		
		return mapList;
	}

}
