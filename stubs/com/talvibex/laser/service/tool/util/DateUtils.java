/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.DateUtils).
 */
package com.talvibex.laser.service.tool.util;

import java.util.Date;

public class DateUtils {

    public static String getDateString(Date date, String pattern) {
        return DateUtil.getDateString(date, pattern);
    }

    public static Date parseDate(String str, String pattern) {
        return DateUtil.getDateToString(str, pattern);
    }
}
