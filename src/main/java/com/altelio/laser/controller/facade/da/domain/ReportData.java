/*
 * Name/value pair for report data on BaseDomain, with no @ColumnName labels and no checks.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 报表数据
 */
public class ReportData extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * The value is a BigDecimal, so adding 0.1 and 0.2 gives exactly 0.3, unlike double
     * arithmetic.
     */
    private BigDecimal value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
