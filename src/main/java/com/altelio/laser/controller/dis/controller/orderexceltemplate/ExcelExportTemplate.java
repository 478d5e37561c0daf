/*
 * Defines column layouts for three spreadsheet exports: channel orders, channel goods scope and
 * statements. Each layout is an ordered list of maps holding header text under showName and the
 * row field name under dataName, and list order is column order. Every call builds a fresh
 * ArrayList and fresh HashMaps, so callers may change a result without affecting later calls.
 */
package com.altelio.laser.controller.dis.controller.orderexceltemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道导出模板：每个方法每次返回新的列表，每项为一列，"showName"为表头，"dataName"为行数据的字段名
 */
public class ExcelExportTemplate {

    //渠道订单导出字段名称及对应字段
    public static List<Map<String, Object>> covertOrderHeadExcelParam() {
        // Insertion order decides column order, so inserting a block between two others moves
        // every later column.
        List<Map<String, Object>> mapList = new ArrayList<>();
        // One variable is reused for every column. Each block must assign a new HashMap before its
        // puts, otherwise all entries would share one map and every column would show the last
        // header and field.
        Map<String, Object> paramMap;

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道订单号");
        // These dataName strings are matched to row field names outside this class, so they have
        // to change together with the row type.
        paramMap.put("dataName", "contractNbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道代码");
        paramMap.put("dataName", "channelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商户名称");
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单用户");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单金额");
        paramMap.put("dataName", "dataBmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        // The status column uses dataStatestr; no code-to-label mapping is done here.
        paramMap.put("dataName", "dataStatestr");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "推送状态");
        paramMap.put("dataName", "contractSendstate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        // No date format is given here; the value is written as the row holds it.
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);
        // Ten columns, from contractNbillcode through gmtCreate.
        return mapList;
    }

    //渠道商品范围导出字段名称及对应字段
    public static List<Map<String, Object>> covertChannelCodeExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap;

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道代码");
        paramMap.put("dataName", "channelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道商品代码");
        paramMap.put("dataName", "dgoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "范围类型");
        paramMap.put("dataName", "dgoodsScopelistType");
        // The scope type is exported as stored, with no label mapping in this class.
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "范围值");
        paramMap.put("dataName", "dgoodsScopelistValue");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "范围值编号");
        paramMap.put("dataName", "dgoodsScopelistValueno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "范围值名称");
        paramMap.put("dataName", "dgoodsScopelistValuen");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "说明");
        paramMap.put("dataName", "dgoodsScopelistDes");
        mapList.add(paramMap);
        // Eight columns, from channelCode through dgoodsScopelistDes.
        return mapList;
    }

    //对账导出字段名称及对应字段
    public static List<Map<String, Object>> covertStatementHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap;

        paramMap = new HashMap<>();
        paramMap.put("showName", "对账代码");
        paramMap.put("dataName", "statementCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "对账订单代码");
        paramMap.put("dataName", "statementContractCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道代码");
        paramMap.put("dataName", "channelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道商户");
        // Uses memberCname, whereas the order layout uses memberName for its merchant column.
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道单号");
        paramMap.put("dataName", "statementDiscode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "对账时间");
        paramMap.put("dataName", "statementCreate");
        mapList.add(paramMap);
        // Seven columns, from statementCode through statementCreate.
        return mapList;
    }
}
