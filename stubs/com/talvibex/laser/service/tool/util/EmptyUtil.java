/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.EmptyUtil).
 */
package com.talvibex.laser.service.tool.util;

import java.util.Collection;
import java.util.Map;

public class EmptyUtil {

    /** Null, a blank string, an empty collection, map or array. */
    public static boolean isEmpty(Object obj) {
        if (null == obj) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return obj.toString().trim().isEmpty();
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        return false;
    }
}
