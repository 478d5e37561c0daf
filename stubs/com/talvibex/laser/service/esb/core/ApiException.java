/*
 * Stand-in for the maker's esb library (com.talvibex.laser.service.esb.core.ApiException).
 */
package com.talvibex.laser.service.esb.core;

public class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ApiException(String msg) {
        super(msg);
    }

    public ApiException(String errCode, String msg) {
        super(errCode + ":" + msg);
    }
}
