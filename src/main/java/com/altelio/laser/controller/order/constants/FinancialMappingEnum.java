/*
 * Names the two kinds of data, vehicle model and colour, whose values are mapped for a financial
 * institution, each with its key string and a remark.
 */
package com.altelio.laser.controller.order.constants;

/**
 * 金融机构数据映射：key为标志设置中映射的类型
 */
public enum FinancialMappingEnum {
    /** 车型 */
    MODEL("model", "车型"),
    /** 颜色 */
    COLOR("color", "颜色");

    private final String key;

    private final String remark;

    FinancialMappingEnum(String key, String remark) {
        this.key = key;
        this.remark = remark;
    }

    public String getKey() {
        return key;
    }

    public String getRemark() {
        return remark;
    }
}
