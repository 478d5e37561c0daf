/*
 * Adds a map of named debug values to SupQueryResult, with a put that returns the same result so
 * several entries chain in one expression.
 */
package com.altelio.laser.controller.cms.vo;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 返回结果数据
 *
 */
public class SupQueryResultDebug<T> extends SupQueryResult<T> {

    private Map<String, Object> debugMsg;

    public SupQueryResultDebug() {
    }

    public Map<String, Object> getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(Map<String, Object> debugMsg) {
        this.debugMsg = debugMsg;
    }

    public SupQueryResultDebug<T>  putDebugMsg(String key, Object value) {
        // Created on first put, so a result given no debug data keeps a null map; a map passed to
        // setDebugMsg is used as is.
        if (debugMsg == null) {
            debugMsg = new HashMap<>();
        }
        debugMsg.put(key, value);
        return this;
    }
}
