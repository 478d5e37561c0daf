/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.ListUtil).
 */
package com.talvibex.laser.service.tool.util;

import java.util.Collection;

public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return null == list || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
