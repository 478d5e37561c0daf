/*
 * Builds the column layout for a tenant spreadsheet export as an ordered list of maps. Each map
 * pairs a header label shown to the user under "showName" with the record property under
 * "dataName" whose value fills that column, and list order is column order.
 */
package com.altelio.laser.controller.tenant.tenantexcetemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExcelExportTemplate {

		/**
		 * 模板
		 */
		public static List<Map<String,Object>> covertTenantHeadExcelParam(){
			// Each call creates a new list, so callers can change the result without affecting
			// later calls.
			List<Map<String, Object>> mapList  = new ArrayList<>();
			Map<String,Object> paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "租户号");
			paramMap.put("dataName", "tenantCode");
			mapList.add(paramMap);       
			
			// A fresh map is needed per column; reusing one instance would leave every entry
			// holding only the last column's values.
			paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "公司名称");
			paramMap.put("dataName", "tenantCompname");
			mapList.add(paramMap);   
			
			paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "联系人");
			paramMap.put("dataName", "tenantCon");
			mapList.add(paramMap);   
			
			paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "注册手机号");
			paramMap.put("dataName", "tenantPhone");
			mapList.add(paramMap);      
			
			paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "邮箱");
			paramMap.put("dataName", "tenantEmail");
			mapList.add(paramMap);  
			
			paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "有效期至");
			paramMap.put("dataName", "tenantEdate");
			mapList.add(paramMap);
			
			paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "账号状态 ");
			paramMap.put("dataName", "dataState");
			mapList.add(paramMap);   
			
			paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "缴费状态");
			paramMap.put("dataName", "tenantFeestatus");
			mapList.add(paramMap);  
			
			paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "缴费有效期至");
			paramMap.put("dataName", "tenantFeeedate");
			mapList.add(paramMap);      
			
			paramMap = new HashMap<String,Object>();
			paramMap.put("showName", "备注");
			paramMap.put("dataName", "memo");
			mapList.add(paramMap);   
			
			
			
			// Ten columns, tenantCode first and memo last.
			return mapList;
		}
}
