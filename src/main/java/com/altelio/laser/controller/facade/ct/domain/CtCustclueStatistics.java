/*
 * Carries one aggregated clue count for a statistic. It pairs a statistic code and name with a
 * parameter code, a grouping labelled as region, and an Integer count. Nothing is computed here;
 * each value is whatever the producer of the row sets.
 */
package com.altelio.laser.controller.facade.ct.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 线索统计
 */
public class CtCustclueStatistics implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("统计代码")
    private String queryCode;

    /**
     * queryName sits beside queryCode as its display text. The class does not check that the two
     * agree.
     */
    @ColumnName("统计名称")
    private String queryName;

    @ColumnName("参数代码")
    private String paramCode;

    @ColumnName("大区")
    private String userinfoGroup;

    @ColumnName("线索数")
    private Integer custclueNum;

    public String getQueryCode() {
        return queryCode;
    }

    public void setQueryCode(String queryCode) {
        this.queryCode = queryCode;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    /**
     * The region grouping is a free String. Rows with different spellings of the same group stay
     * separate, because nothing here normalizes them.
     */
    public String getUserinfoGroup() {
        return userinfoGroup;
    }

    public void setUserinfoGroup(String userinfoGroup) {
        this.userinfoGroup = userinfoGroup;
    }

    /**
     * The count is nullable. A missing total comes back as null, not 0.
     */
    public Integer getCustclueNum() {
        return custclueNum;
    }

    public void setCustclueNum(Integer custclueNum) {
        this.custclueNum = custclueNum;
    }
}
