/*
 * Builds fixed column definitions for spreadsheet exports as lists of maps, each pairing a header
 * label under "showName" with a row field key under "dataName". The two static methods share no
 * state, and every call allocates a new list and new maps, so a caller may change one result
 * without affecting later calls. The list keeps insertion order, so each entry's position is its
 * column position.
 */
package com.altelio.laser.controller.qt.qtexceltemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static factory methods and keeps no fields.
 */
public class ExcelExportTemplate {
    /**
     * Returns eleven columns for an activity listing, starting with the activity ID read from
     * "questtempId" and ending with the published flag read from "tginfoCode".
     */
    public static List<Map<String, Object>> covertOrderPointsExcel(){
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName","活动ID");
        paramMap.put("dataName","questtempId");
        mapList.add(paramMap);

        // A new map is created before each entry; reusing one map would put the same object in
        // every slot, so all columns would show the last label and key.
        paramMap = new HashMap<>();
        paramMap.put("showName","活动名称");
        paramMap.put("dataName","questtempName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","报名开始/截止时间");
        paramMap.put("dataName","channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","活动开始/截止时间");
        paramMap.put("dataName","channelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","活动状态");
        paramMap.put("dataName","memo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","创建人");
        paramMap.put("dataName","memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","创建时间");
        paramMap.put("dataName","questtempRemark");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","已报名人数");
        paramMap.put("dataName","takePartIn");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","点赞量");
        paramMap.put("dataName","questtempUrl1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","分享量");
        paramMap.put("dataName","questtempUrl2");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","是否发布");
        paramMap.put("dataName","tginfoCode");
        mapList.add(paramMap);
        return  mapList;
    }
    /**
     * Returns seven columns for a sign-up listing. Unlike the first list, the activity name comes
     * first, and the ID is read from "questtempCode" rather than "questtempId".
     */
    public static List<Map<String, Object>> covertOrderPointsExcels(){
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName","活动名称");
        paramMap.put("dataName","questtempName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","活动ID");
        paramMap.put("dataName","questtempCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","报名时间");
        paramMap.put("dataName","channelCode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","手机");
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","昵称");
        paramMap.put("dataName","userName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","活动状态");
        paramMap.put("dataName","signMemo");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName","报名状态");
        paramMap.put("dataName","proappCode");
        mapList.add(paramMap);
        return  mapList;
    }
}
