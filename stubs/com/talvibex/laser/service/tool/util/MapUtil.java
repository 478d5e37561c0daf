/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.MapUtil).
 */
package com.talvibex.laser.service.tool.util;

import java.util.Map;

public class MapUtil {

    public static boolean isEmpty(Map<?, ?> map) {
        return null == map || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
