/*
 * Builds the column template for an Excel export of credit-limit applications: an ordered list of
 * seven maps, each pairing a header label under "showName" with a record field key under
 * "dataName". The list order sets the column order.
 */
package com.altelio.laser.controller.crp.controller.exporttemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExcelExportTemplate {

    /**
     * 获取导出excel内容数据模板
     *
     * @return List<Map < String, Object>>
     */
    public static List<Map<String, Object>> covertHeadExcelParam() {

        // Each call builds a new list, so a caller can change its copy without affecting later
        // calls.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "企业账号");
        paramMap.put("dataName", "userInfoEmail");
        mapList.add(paramMap);

        // A new map is needed for every column; reusing one map would leave all entries pointing
        // at the same object, holding only the last column's pair.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "公司简称");
        paramMap.put("dataName", "userInfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "申请信保额度");
        paramMap.put("dataName", "rechargeAmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "申请账期");
        paramMap.put("dataName", "rechargeAperiod");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "申请类型");
        paramMap.put("dataName", "rechargeType");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "批复状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "创建时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        // Returns the seven entries in insertion order, with the creation time "gmtCreate" as the
        // last column.
        return mapList;


    }


}
