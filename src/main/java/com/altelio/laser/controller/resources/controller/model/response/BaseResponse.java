/*
 * Serializable response base whose code and message are named code and msg, unlike retCode and
 * retMessage in the order package's BaseResponse. The fixed serialVersionUID keeps serialised
 * forms compatible across changes to the class.
 */
package com.altelio.laser.controller.resources.controller.model.response;

import java.io.Serializable;

/**
 * 第三方金融接口返回基础信息
 */
public class BaseResponse implements Serializable {

    private static final long serialVersionUID = -2671930584425519072L;

    /** 返回码 */
    private String code;
    /** 返回信息 */
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
