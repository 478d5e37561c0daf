/*
 * A HashMap of call parameters that also carries the api code; HtmlIBaseService sends a copy of
 * the entries under that code.
 */
package com.altelio.laser.controller.common.send;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

/**
 * 接口调用参数：路由代码加参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

    private static final long serialVersionUID = 1L;

    private String apiCode;

    public PostParamMap(String apiCode) {
        super();
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    @SuppressWarnings("unchecked")
    public void putParam(String key, Object value) {
        // The casts are unchecked under erasure, so a wrong value type only surfaces where the
        // entry is later read.
        put((K) key, (V) value);
    }

    /**
     * 参数转JSON文本
     */
    @SuppressWarnings("unchecked")
    public void putParamToJson(String key, Object value) {
        // Stores the value's JSON text, not the object itself.
        put((K) key, (V) JsonUtil.buildNormalBinder().toJson(value));
    }
}
