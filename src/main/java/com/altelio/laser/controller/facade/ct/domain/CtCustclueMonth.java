/*
 * Holds one row of a monthly clue tally: a statistic code, a parameter code, a year, a month and a
 * count, each tagged with a ColumnName label. Values only pass through plain getters and setters,
 * with no validation, so any field can be null and the count can be any Integer.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 线索月度统计
 */
public class CtCustclueMonth implements Serializable {

    /**
     * Pins the serialization version at 1, so Java serialization compares this fixed number
     * instead of a hash computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("统计代码")
    private String queryCode;

    @ColumnName("参数代码")
    private String paramCode;

    @ColumnName("年份")
    private String queryYear;

    @ColumnName("月份")
    private String queryMonth;

    @ColumnName("线索数")
    private Integer custclueNum;

    public String getQueryCode() {
        return queryCode;
    }

    public void setQueryCode(String queryCode) {
        this.queryCode = queryCode;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    /**
     * Year and month are Strings, not numbers. Nothing here checks their range, padding or format;
     * whatever the caller sets is returned unchanged.
     */
    public String getQueryYear() {
        return queryYear;
    }

    public void setQueryYear(String queryYear) {
        this.queryYear = queryYear;
    }

    public String getQueryMonth() {
        return queryMonth;
    }

    public void setQueryMonth(String queryMonth) {
        this.queryMonth = queryMonth;
    }

    /**
     * The count is a boxed Integer, so an unset row yields null rather than 0. Callers that add
     * counts must handle that case.
     */
    public Integer getCustclueNum() {
        return custclueNum;
    }

    public void setCustclueNum(Integer custclueNum) {
        this.custclueNum = custclueNum;
    }
}
