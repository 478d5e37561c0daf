/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.log.SupperLogUtil): a code and
 * its details, written through slf4j.
 */
package com.talvibex.laser.service.suppercore.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupperLogUtil {

    private final Logger logger;

    public SupperLogUtil(Class<?> clazz) {
        this.logger = LoggerFactory.getLogger(clazz);
    }

    public void error(String code, Object... details) {
        if (logger.isErrorEnabled()) {
            logger.error(text(code, details), cause(details));
        }
    }

    public void info(String code, Object... details) {
        if (logger.isInfoEnabled()) {
            logger.info(text(code, details), cause(details));
        }
    }

    public void debug(String code, Object... details) {
        if (logger.isDebugEnabled()) {
            logger.debug(text(code, details), cause(details));
        }
    }

    public void warn(String code, Object... details) {
        if (logger.isWarnEnabled()) {
            logger.warn(text(code, details), cause(details));
        }
    }

    private static String text(String code, Object... details) {
        StringBuilder sb = new StringBuilder(String.valueOf(code));
        for (Object detail : details) {
            if (!(detail instanceof Throwable)) {
                sb.append(' ').append(detail);
            }
        }
        return sb.toString();
    }

    private static Throwable cause(Object... details) {
        for (Object detail : details) {
            if (detail instanceof Throwable) {
                return (Throwable) detail;
            }
        }
        return null;
    }
}
