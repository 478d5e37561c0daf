/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.DateUtil): date formatting and parsing.
 */
package com.talvibex.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getDateString(Date date, String pattern) {
        if (null == date || StringUtils.isBlank(pattern)) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Now, in the pattern given. */
    public static String getDateStr(String pattern) {
        return getDateString(new Date(), pattern);
    }

    /** Parses str in the pattern given; null when it does not match. */
    public static Date getDateToString(String str, String pattern) {
        if (StringUtils.isBlank(str) || StringUtils.isBlank(pattern)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date as yyyy-MM-dd HH:mm:ss. */
    public static String parseDateTime(Date date) {
        return getDateString(date, "yyyy-MM-dd HH:mm:ss");
    }
}
