/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.SupperApiException).
 */
package com.talvibex.laser.service.suppercore;

public class SupperApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String errCode;

    public SupperApiException(String msg) {
        super(msg);
    }

    public SupperApiException(String errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public SupperApiException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public String getErrCode() {
        return errCode;
    }
}
