/*
 * Stand-in for the platform's shared cache (com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil): keys and
 * hashes of text held in memory, with expiry, seeded at start from stubs/platform/seed.json.
 */
package com.talvibex.laser.service.suppercore.cache.dis;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SupDisUtil {

    private static final Map<String, String> VALUES = new ConcurrentHashMap<String, String>();
    private static final Map<String, Long> EXPIRES = new ConcurrentHashMap<String, Long>();
    private static final Map<String, Map<String, String>> MAPS = new ConcurrentHashMap<String, Map<String, String>>();

    static {
        seed();
    }

    /** Loads seed.json: "values" {key: value}, "maps" {key: {field: value}}; a value that is not text is kept as JSON. */
    private static void seed() {
        try (InputStream in = SupDisUtil.class.getResourceAsStream("/platform/seed.json")) {
            if (null == in) {
                return;
            }
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            JSONObject values = seed.getJSONObject("values");
            if (null != values) {
                for (String key : values.keySet()) {
                    set(key, text(values.get(key)));
                }
            }
            JSONObject maps = seed.getJSONObject("maps");
            if (null != maps) {
                for (String key : maps.keySet()) {
                    JSONObject fields = maps.getJSONObject(key);
                    for (String field : fields.keySet()) {
                        setMap(key, field, text(fields.get(field)));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("platform/seed.json cannot be read", e);
        }
    }

    private static String text(Object value) {
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }

    public static String get(String key) {
        if (null == key) {
            return null;
        }
        Long expires = EXPIRES.get(key);
        if (null != expires && expires < System.currentTimeMillis()) {
            del(key);
        }
        return VALUES.get(key);
    }

    public static String getRemot(String key) {
        return get(key);
    }

    public static void set(String key, String value) {
        if (null == key) {
            return;
        }
        EXPIRES.remove(key);
        if (null == value) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    /** Sets the value for seconds. */
    public static void set(String key, String value, int seconds) {
        set(key, value);
        if (null != key && null != value) {
            EXPIRES.put(key, System.currentTimeMillis() + seconds * 1000L);
        }
    }

    public static void del(String key) {
        if (null == key) {
            return;
        }
        VALUES.remove(key);
        EXPIRES.remove(key);
        MAPS.remove(key);
    }

    public static String getMap(String key, String field) {
        if (null == key || null == field) {
            return null;
        }
        Map<String, String> map = MAPS.get(key);
        return null == map ? null : map.get(field);
    }

    public static String getRemotMap(String key, String field) {
        return getMap(key, field);
    }

    public static Map<String, String> getMapAll(String key) {
        Map<String, String> map = null == key ? null : MAPS.get(key);
        return null == map ? null : new HashMap<String, String>(map);
    }

    public static void setMap(String key, String field, String value) {
        if (null == key || null == field) {
            return;
        }
        Map<String, String> map = MAPS.computeIfAbsent(key, k -> new ConcurrentHashMap<String, String>());
        if (null == value) {
            map.remove(field);
        } else {
            map.put(field, value);
        }
    }

    public static void setMap(String key, Map<String, String> values) {
        if (null == key || null == values) {
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            setMap(key, entry.getKey(), entry.getValue());
        }
    }

    public static void setMapVer(String key, String field, String value) {
        setMap(key, field, value);
    }

    public static <T> T getMapJson(String key, String field, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToObject(getMap(key, field), clazz);
    }

    public static <T> List<T> getMapListJson(String key, String field, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToList(getMap(key, field), clazz);
    }

    public static <T> List<T> getListJson(String key, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToList(get(key), clazz);
    }
}
