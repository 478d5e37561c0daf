/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.StringUtils): blank checks taking any
 * object, with only the members that the project calls.
 */
package com.talvibex.laser.service.tool.util;

import java.util.Collection;

public class StringUtils {

    public static boolean isBlank(Object obj) {
        return null == obj || obj.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object obj) {
        return !isBlank(obj);
    }

    public static boolean isEmpty(Object obj) {
        return null == obj || obj.toString().isEmpty();
    }

    /** True when none of the values is blank. */
    public static boolean isNoneBlank(Object... objs) {
        return !hasBlank(objs);
    }

    /** True when one of the values is blank. */
    public static boolean hasBlank(Object... objs) {
        if (null == objs) {
            return true;
        }
        for (Object obj : objs) {
            if (isBlank(obj)) {
                return true;
            }
        }
        return false;
    }

    /** True when all of the values are blank. */
    public static boolean isBlankLoop(Object... objs) {
        if (null == objs) {
            return true;
        }
        for (Object obj : objs) {
            if (isNotBlank(obj)) {
                return false;
            }
        }
        return true;
    }

    /** Pads str on the left with fill up to len characters. */
    public static String fillLeft(String str, char fill, int len) {
        StringBuilder sb = new StringBuilder(null == str ? "" : str);
        while (sb.length() < len) {
            sb.insert(0, fill);
        }
        return sb.toString();
    }

    public static String join(Collection<?> list, String separator) {
        if (null == list) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Object obj : list) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(obj);
        }
        return sb.toString();
    }
}
