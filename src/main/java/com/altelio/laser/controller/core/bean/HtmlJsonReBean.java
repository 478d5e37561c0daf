/*
 * Extends the inherited JsonReBean result with constructors for three cases: data only, error code
 * with message, or all three. Each constructor runs the superclass constructor first, then fills
 * fields through the inherited setters.
 */
package com.altelio.laser.controller.core.bean;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

/**
 * 页面返回对象
 */
public class HtmlJsonReBean extends JsonReBean {

    private static final long serialVersionUID = 1L;

    public HtmlJsonReBean() {
        super();
    }

    /**
     * 成功，带返回数据
     */
    public HtmlJsonReBean(Object dataObj) {
        super();
        setDataObj(dataObj);
    }

    /**
     * 失败，带错误码和信息
     */
    public HtmlJsonReBean(String errorCode, String msg) {
        super();
        setErrorCode(errorCode);
        setMsg(msg);
    }

    /**
     * 失败，带错误码、信息和跳转地址
     */
    public HtmlJsonReBean(String errorCode, String msg, Object dataObj) {
        // Chains to the two-argument constructor so the code and message are set before the data
        // is attached.
        this(errorCode, msg);
        setDataObj(dataObj);
    }
}
