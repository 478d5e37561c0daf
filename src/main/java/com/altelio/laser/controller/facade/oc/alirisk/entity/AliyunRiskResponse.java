package com.altelio.laser.controller.facade.oc.alirisk.entity;

import java.io.Serializable;

/**
 * 阿里云风险识别返回
 */
public class AliyunRiskResponse implements Serializable {

    /** code */
    private Integer code;

    /** data */
    private String data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
