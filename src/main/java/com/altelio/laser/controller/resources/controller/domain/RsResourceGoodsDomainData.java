/*
 * Carries one raw string payload that Jackson reads from and writes to the JSON key "paramStr";
 * callers get it through the getter or set it with the setter or the one-argument constructor.
 */
package com.altelio.laser.controller.resources.controller.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <pre>
 *  系统名称：    资源系统
 * </pre>
 *
 * 商品保存实体
 */
public class RsResourceGoodsDomainData {

    /**
     * String格式入参数据
     */
    @JsonProperty(value = "paramStr")
    private String paramStr;

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    /**
     * Jackson's default deserialization needs this no-argument constructor.
     */
    public RsResourceGoodsDomainData() {
    }

    public RsResourceGoodsDomainData(String paramStr) {
        this.paramStr = paramStr;
    }

    @Override
    public String toString() {
        // A value of "abc" prints as RsResourceGoodsDomainData{paramStr='abc'}, and a null field
        // prints as 'null'.
        return "RsResourceGoodsDomainData{" +
                "paramStr='" + paramStr + '\'' +
                '}';
    }
}
