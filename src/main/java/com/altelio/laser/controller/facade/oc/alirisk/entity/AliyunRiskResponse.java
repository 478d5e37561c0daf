/*
 * Holds a risk-check reply as an Integer code and a map from string to string. Both are plain
 * fields behind getters and setters, and neither is interpreted here.
 */
package com.altelio.laser.controller.facade.oc.alirisk.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 阿里云风险识别返回
 */
public class AliyunRiskResponse implements Serializable {

    /** code */
    private Integer code;

    /** data */
    private Map<String, String> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns the stored map itself, so callers read or change the same instance.
     */
    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
