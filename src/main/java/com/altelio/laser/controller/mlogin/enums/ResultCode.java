/*
 * Enumerates two string result codes, "0" for success and "-1" for error, read through getCode.
 */
package com.altelio.laser.controller.mlogin.enums;

/**
 * 返回结果码枚举
 */
public enum ResultCode {

    /**
     * 成功
     */
    success("0"),

    /**
     * 错误码
     */
    error("-1");

    /**
     * 返回结果状态
     */
    private String errCode;

    public String getCode() {
        return errCode;
    }

    /**
     * Changing the code here changes it for the single shared constant, so every later getCode
     * call sees the new value.
     */
    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    ResultCode(String ErrCode) {
        this.setErrCode(ErrCode);
    }
}
