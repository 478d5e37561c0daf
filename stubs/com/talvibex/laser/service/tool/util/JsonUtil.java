/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.JsonUtil): JSON binding on fastjson,
 * with only the members that the project calls (a Jackson node asked for is built by Jackson). Every binder leaves out
 * null fields.
 */
package com.talvibex.laser.service.tool.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtil {

    private JsonUtil() {
    }

    public static JsonUtil buildNormalBinder() {
        return new JsonUtil();
    }

    public static JsonUtil buildNonDefaultBinder() {
        return new JsonUtil();
    }

    public static JsonUtil buildNonEmptyBinder() {
        return new JsonUtil();
    }

    public static JsonUtil buildNonNullBinder() {
        return new JsonUtil();
    }

    /** Null where the text is not a JSON object. */
    public static Map<String, String> getJsonToMap(String json) {
        try {
            return buildNormalBinder().getJsonToMap(json, String.class, String.class);
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson(Object object) {
        if (null == object) {
            return null;
        }
        if (object instanceof String) {
            return (String) object;
        }
        return JSON.toJSONString(object);
    }

    /** The object as JSON text, as toJson. */
    public String jsonObject(Object object) {
        return toJson(object);
    }

    public <T> T getJsonToObject(String json, Class<T> clazz) {
        if (StringUtils.isBlank(json) || null == clazz) {
            return null;
        }
        if (clazz == String.class && !json.trim().startsWith("\"")) {
            return clazz.cast(json);
        }
        if (JsonNode.class.isAssignableFrom(clazz)) {
            return new ObjectMapper().convertValue(JSON.parse(json), clazz);
        }
        return JSON.parseObject(json, clazz);
    }

    /** Null where the text is not a JSON list. */
    public <T> List<T> getJsonToList(String json, Class<T> clazz) {
        if (StringUtils.isBlank(json) || null == clazz) {
            return null;
        }
        try {
            return JSON.parseArray(json, clazz);
        } catch (JSONException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getJsonToArray(String json, Class<T> clazz) {
        List<T> list = getJsonToList(json, clazz);
        if (null == list) {
            return null;
        }
        return list.toArray((T[]) java.lang.reflect.Array.newInstance(clazz, list.size()));
    }

    public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        Map<K, V> map = new HashMap<K, V>();
        for (Map.Entry<String, Object> entry : JSON.parseObject(json).entrySet()) {
            Object value = entry.getValue();
            if (null != value && valueClass == String.class) {
                value = value instanceof String ? value : JSON.toJSONString(value);
            } else if (null != value && valueClass != Object.class) {
                value = JSON.parseObject(JSON.toJSONString(value), valueClass);
            } else if (value instanceof JSONArray) {
                value = new ArrayList<Object>((JSONArray) value);
            }
            map.put(keyClass.cast(entry.getKey()), valueClass.cast(value));
        }
        return map;
    }
}
