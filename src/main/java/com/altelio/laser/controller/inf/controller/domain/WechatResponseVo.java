/*
 * WeChat (微信) reply holding an error code and a URL.
 */
package com.altelio.laser.controller.inf.controller.domain;

import java.io.Serializable;

/**
 * 微信接口应答
 */
public class WechatResponseVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 错误码，0为成功 */
    private int errcode;
    /** 地址 */
    private String url;

    /**
     * errcode is a primitive int, so if it is never set it reads 0, the value marked as success.
     */
    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
