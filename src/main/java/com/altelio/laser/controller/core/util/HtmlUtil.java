/*
 * Turns servlet request parameters into query maps: tranMap flattens each value array into one
 * entry, and buildPageMap adds default paging on top of that result.
 */
package com.altelio.laser.controller.core.util;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求参数工具
 */
public class HtmlUtil {

    /**
     * 请求参数转为查询条件：一个值取其值，多个值以逗号相连
     */
    public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Null input gives an empty mutable map, never null, so buildPageMap can still add its
        // defaults.
        if (null == parameterMap) {
            return map;
        }
        for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
            String[] values = entry.getValue();
            // A null array is skipped, so that key is absent from the result.
            if (null == values) {
                continue;
            }
            // For example, ids=["3","7"] becomes "3,7", name=["a"] stays "a", and an empty array
            // joins to "".
            map.put(entry.getKey(), values.length == 1 ? values[0] : String.join(",", values));
        }
        return map;
    }

    /**
     * 分页查询条件：请求参数，未给时第1页、每页10条
     */
    public static Map<String, Object> buildPageMap(HttpServletRequest request) {
        Map<String, Object> map = tranMap(null == request ? null : request.getParameterMap());
        // A missing or empty page becomes Integer 1, while a supplied value stays a String such as
        // "2", so consumers must accept both types.
        if (null == map.get("page") || "".equals(map.get("page"))) {
            map.put("page", 1);
        }
        // Same rule for rows, with a default of Integer 10.
        if (null == map.get("rows") || "".equals(map.get("rows"))) {
            map.put("rows", 10);
        }
        return map;
    }
}
