/*
 * Supplies the fixed column list for exporting invoice-flow records to Excel, as one map per
 * column.
 */
package com.altelio.laser.controller.inv.exceltemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票流水导出表头：每列一个map，"showName"为表头，"dataName"为取值字段
 */
public class ExcelExportTemplate {

    /**
     * 开票流水列表导出表头（invD）
     */
    public static List<Map<String, Object>> covertMsHeadExcelParam() {
        // Each pair is {header text, record field name}, and the array order becomes the column
        // order in the returned list.
        String[][] columns = {
                {"开票流水号", "invlistCode"},
                {"订单编号", "invlistOpcode"},
                {"订单金额", "invlistOpamt"},
                {"会员名称", "memberName"},
                {"开票方", "memberSname"},
                {"发票类型", "userinvType"},
                {"发票抬头", "invlistName"},
                {"申请开票时间", "gmtCreate"},
                {"状态", "dataState"}};
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        // A fresh list and fresh maps are built on every call, so a caller may change them without
        // affecting later exports.
        for (String[] column : columns) {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("showName", column[0]);
            paramMap.put("dataName", column[1]);
            mapList.add(paramMap);
        }
        return mapList;
    }
}
