/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.SupperSysException).
 */
package com.talvibex.laser.service.suppercore;

public class SupperSysException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String errCode;

    public SupperSysException(String errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
