/*
 * Extends the flag-setting domain with the record metadata that a query returns: creation and
 * modification times, a memo and an Integer data state. Each of these has a plain getter, a setter
 * and a ColumnName label. DdFalgSettingServiceRepository asks for this type as the element type of
 * its paged query.
 */
package com.altelio.laser.controller.facade.dd.domain;

import com.altelio.laser.controller.facade.at.domain.DdFalgSettingDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;

/**
 * 标志设置
 */
public class DdFalgSettingReDomain extends DdFalgSettingDomain implements Serializable {

    /**
     * The serialVersionUID is fixed, so serialized forms stay readable across builds as long as
     * the fields change only in compatible ways.
     */
    private static final long serialVersionUID = 585223208645883048L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 数据状态 */
    @ColumnName("数据状态")
    private Integer dataState;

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

    /**
     * Returns the boxed Integer, which is null until set, so unboxing it to int without a check
     * throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
