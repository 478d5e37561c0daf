/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.core.JsonReBean): the answer of
 * a call, its success, codes, message and data.
 */
package com.talvibex.laser.service.suppercore.core;

import java.io.Serializable;

public class JsonReBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String ERRORCODE = "error";
    public static final String SUCCESSCODE = "success";

    private boolean success = true;
    private String sysRecode = SUCCESSCODE;
    private String errorCode;
    private String msg;
    private Object dataObj;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSysRecode() {
        return sysRecode;
    }

    public void setSysRecode(String sysRecode) {
        this.sysRecode = sysRecode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /** An error code other than "success" marks the answer as failed. */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        if (null != errorCode && !SUCCESSCODE.equals(errorCode)) {
            this.success = false;
            this.sysRecode = errorCode;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
