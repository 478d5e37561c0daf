/*
 * Holds two Integer counters, shelveOrder and failOrder, with plain accessors; it extends nothing,
 * carries no ColumnName labels, and both values stay null until set.
 */
package com.altelio.laser.controller.facade.sg.domain;

import java.io.Serializable;

/**
 * 信息
 */
public class SgReportData implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer shelveOrder;
    private Integer failOrder;

    public Integer getShelveOrder() {
        return shelveOrder;
    }

    public void setShelveOrder(Integer shelveOrder) {
        this.shelveOrder = shelveOrder;
    }

    public Integer getFailOrder() {
        return failOrder;
    }

    public void setFailOrder(Integer failOrder) {
        this.failOrder = failOrder;
    }
}
