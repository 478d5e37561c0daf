/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.json.JSONArray), on fastjson.
 */
package com.talvibex.laser.service.tool.json;

public class JSONArray extends com.alibaba.fastjson.JSONArray {

    private static final long serialVersionUID = 1L;

    public static JSONArray json2array(String json) {
        JSONArray array = new JSONArray();
        array.addAll(com.alibaba.fastjson.JSON.parseArray(json));
        return array;
    }
}
