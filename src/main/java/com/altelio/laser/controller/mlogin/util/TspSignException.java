/*
 * Unchecked exception that SignUtil throws when JSON serialization or signature generation fails,
 * carrying the cause; each constructor forwards to RuntimeException.
 */
package com.altelio.laser.controller.mlogin.util;

/**
 * TSP签名异常
 *
 */
public class TspSignException extends RuntimeException {

    public TspSignException() {
    }

    public TspSignException(String message) {
        super(message);
    }

    public TspSignException(String message, Throwable cause) {
        super(message, cause);
    }

    public TspSignException(Throwable cause) {
        super(cause);
    }

    public TspSignException(String message, Throwable cause, boolean enableSuppression,
            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
