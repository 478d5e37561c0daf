/*
 * Serializable base for responses from the third-party finance interfaces, carrying a return code
 * and a message. The two-argument constructor fills both at once, and the empty one leaves both
 * null for setters or subclasses to fill.
 */
package com.altelio.laser.controller.order.response;

import java.io.Serializable;

/**
 * 第三方金融接口返回基础信息
 */
public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 返回码 */
    private String retCode;
    /** 返回信息 */
    private String retMessage;

    public BaseResponse() {
    }

    public BaseResponse(String retCode, String retMessage) {
        this.retCode = retCode;
        this.retMessage = retMessage;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
