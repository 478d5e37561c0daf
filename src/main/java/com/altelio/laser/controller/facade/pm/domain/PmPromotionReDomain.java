/*
 * Extends the promotion record with creation and modification times, a memo and an Integer state,
 * each behind a plain getter and setter; all promotion fields and the range list come from
 * PmPromotionDomain.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 营销活动
 */
public class PmPromotionReDomain extends PmPromotionDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Date is mutable and stored by reference, so changing the returned object also changes this
     * record's value.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
