/*
 * Standalone entry point that builds the same push-message extension payload that
 * SupplyCon.applyBack builds, with fixed content, and prints its JSON form to standard output. The
 * receiver list and parameter map are each turned into JSON strings first and then stored as
 * values in the outer map, so the printed text has JSON nested inside JSON.
 */
package com.altelio.laser.controller.cms.controller;

import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Afdssds {
    public  static  void main(String[] args){
        Map<String, Object> map = new HashMap<>();
        map.put("mnslistBustype", "smail");
        map.put("imsgSuserCode", "sys");
        Map<String, Object> receiverMap = new HashMap<>();
        receiverMap.put("name", "all");
        receiverMap.put("code", "all");
        List<Map<String, Object>> receiverList = new ArrayList<>();
        receiverList.add(receiverMap);
        JsonUtil jsonUtil = JsonUtil.buildNormalBinder();
        // Stored as a JSON string rather than as the list itself, the same way applyBack fills
        // this key.
        map.put("receiverList", jsonUtil.toJson(receiverList));
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("content", "11111111111111");
        paramMap.put("appName", "001");
        paramMap.put("title", "審核消息");
        paramMap.put("date", new Date());
        map.put("paramMap", jsonUtil.toJson(paramMap));
        map.put("imsgSuserName", "sys");
        map.put("mnsMsgType", "0");
        map.put("pushmsgSenddate", new Date());
        JSONObject pushmsgExp = new JSONObject(map);
        System.out.println( pushmsgExp.object2json());
    }

}
