/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.core.OutMessage): the answer of a
 * back-end service, its JSON text or its error.
 */
package com.talvibex.laser.service.suppercore.core;

import java.io.Serializable;

public class OutMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String reJson;
    private String errorCode;
    private String msg;

    public boolean isSuccess() {
        return null == errorCode;
    }

    public String getReJson() {
        return reJson;
    }

    public void setReJson(String reJson) {
        this.reJson = reJson;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
