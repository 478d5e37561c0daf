/*
 * Builds the column layout for exporting external coupon records to Excel, where each map pairs a
 * header label under "showName" with the record field name under "dataName". The list order is the
 * column order, so the export's first column is the coupon name and the last is the status.
 */
package com.altelio.laser.controller.cd.userexceltemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外部券导出模板
 */
public class ExcelExportTemplate {
    /**
     * 外部券导出的列定义：showName为表头，dataName为数据字段名
     * @return 按列顺序排列的列定义
     */
    public static List<Map<String,Object>> covertOrderPointsExcel(){
        // A new list is built on every call, so a caller that changes the result does not affect
        // other exports.
        List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
        Map<String,Object> paramMap = null;
        // Each column needs its own new map; adding the same map again would make every entry show
        // the last header and field put into it.
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "外部券名称");
        paramMap.put("dataName", "cardpName");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "面值");
        paramMap.put("dataName", "pricesetMakeprice");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "导入数量");
        paramMap.put("dataName", "cardpCnum");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "导入金额");
        paramMap.put("dataName", "cardpPrice");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "已领数量");
        paramMap.put("dataName", "cardpPurchased");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "已领金额");
        paramMap.put("dataName", "cardpCollectedPrice");
        mapList.add(paramMap);


        // The validity-period column is filled only from the start field "cardpStart".
        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "外部券有效期");
        paramMap.put("dataName", "cardpStart");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "创建人");
        paramMap.put("dataName", "userName");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "创建时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<String,Object>();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);


        // Returns ten column definitions, indexed 0 to 9 in the order they were added.
        return  mapList;

    }

}
