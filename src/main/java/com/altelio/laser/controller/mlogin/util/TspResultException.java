/*
 * Unchecked exception that TspRequestUtil throws when the TSP reply has a non-200 status, an
 * errorCode other than "200", or an empty inner body; each constructor forwards to
 * RuntimeException.
 */
package com.altelio.laser.controller.mlogin.util;

/**
 * TSP接口调用异常
 *
 */
public class TspResultException extends RuntimeException {

    public TspResultException() {
    }

    public TspResultException(String message) {
        super(message);
    }

    public TspResultException(String message, Throwable cause) {
        super(message, cause);
    }

    public TspResultException(Throwable cause) {
        super(cause);
    }

    public TspResultException(String message, Throwable cause, boolean enableSuppression,
            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
