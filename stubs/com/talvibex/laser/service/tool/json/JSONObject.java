/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.json.JSONObject), on fastjson.
 */
package com.talvibex.laser.service.tool.json;

import java.util.Map;

public class JSONObject extends com.alibaba.fastjson.JSONObject {

    private static final long serialVersionUID = 1L;

    public JSONObject() {
        super();
    }

    public JSONObject(Map<String, Object> map) {
        super(map);
    }

    public static JSONObject json2object(String json) {
        JSONObject object = new JSONObject();
        object.putAll(com.alibaba.fastjson.JSON.parseObject(json));
        return object;
    }

    public String object2json() {
        return toJSONString();
    }
}
