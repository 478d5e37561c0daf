/*
 * Builds fixed column definitions for Excel exports: each method returns a list of maps in which
 * showName is the header text and dataName is the key of the value taken from each exported row,
 * kept in the order the entries are added. The methods share no state and build a new list on
 * every call, so a caller may change its result without affecting other callers.
 */
package com.altelio.laser.controller.ump.umpexceltemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * excel导出模版
 * */
public class ExcelExportTemplate {

    /**
     * 积分排名excel导出
     * */

    public static List<Map<String, Object>> covertOrderPointsBalancExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "memberCode");
        mapList.add(paramMap);
        // Each entry needs its own map; reusing the previous one would make every list element the
        // same map, holding only the last showName and dataName.
        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "当前积分");
        paramMap.put("dataName", "upointsNum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "已兑换积分");
        paramMap.put("dataName", "upointsOnum");
        mapList.add(paramMap);
        return mapList;
    }
    
    /**
     * 下载积分明细列表
     * */
    public static List<Map<String, Object>> covertOrderPointsDetailsExcelParam() {
    	// Five entries: store, reason for the points change, changed points, remaining points and
    	// change time, each looked up under its dataName, e.g. gmtModified supplies the change
    	// time.
    	List<Map<String, Object>> mapList=new ArrayList<>();
    	 Map<String, Object> paramMap = new HashMap<>();
         paramMap.put("showName", "门店");
         paramMap.put("dataName", "memberName");
         mapList.add(paramMap);
         
         paramMap = new HashMap<>();
         paramMap.put("showName", "积分变化原因");
         paramMap.put("dataName", "pointsRuleName");
         mapList.add(paramMap);
         
         paramMap = new HashMap<>();
         paramMap.put("showName", "变化积分");
         paramMap.put("dataName", "upointsListNum");
         mapList.add(paramMap);
         
         paramMap = new HashMap<>();
         paramMap.put("showName", "剩余积分");
         paramMap.put("dataName", "upointsAfnum");
         mapList.add(paramMap);
         
         paramMap = new HashMap<>();
         paramMap.put("showName", "变化时间");
         paramMap.put("dataName", "gmtModified");
         mapList.add(paramMap);
		return mapList;
    	
    }

    /**
     * excel导出积分统计表
     * */
    
    public static List<Map<String, Object>> covertOrderPointsExcel() {
        // Six entries for member ID, name, phone, level, points and registration time; the
        // dataName keys must match the row field names exactly, so renaming a row field means
        // changing it here too.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "会员ID");
        paramMap.put("dataName", "userinfoId");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName", "会员名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName", "手机号");
        paramMap.put("dataName", "userinfoPhone");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName", "会员等级");
        paramMap.put("dataName", "userinfoLevel");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName", "积分");
        paramMap.put("dataName", "partnerType");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName", "注册时间");
        paramMap.put("dataName", "userinfoRemark");
        mapList.add(paramMap);
        return mapList;
    }

}
