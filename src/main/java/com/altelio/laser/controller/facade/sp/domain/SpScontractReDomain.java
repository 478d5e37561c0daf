/*
 * Extends SpScontractDomain with creation and modification dates and a memo, each labelled through
 * ColumnName; unlike the other Re classes shown it declares no dataState field of its own.
 */
package com.altelio.laser.controller.facade.sp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * 销售合同
 */
public class SpScontractReDomain extends SpScontractDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;

    /**
     * Returns the same Date instance it holds, not a copy.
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
}
