/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.json.JSONArray): a list of JSON objects,
 * parsed with fastjson.
 */
package com.talvibex.laser.service.tool.json;

import java.util.ArrayList;

public class JSONArray extends ArrayList<JSONObject> {

    private static final long serialVersionUID = 1L;

    public static JSONArray json2array(String json) {
        JSONArray array = new JSONArray();
        for (Object object : com.alibaba.fastjson.JSON.parseArray(json)) {
            JSONObject element = new JSONObject();
            element.putAll((com.alibaba.fastjson.JSONObject) object);
            array.add(element);
        }
        return array;
    }
}
