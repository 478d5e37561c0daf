/*
 * Carries an auction enrollment record as a plain serializable bean: it keeps every field
 * inherited from AtAuctionEnrollDomain and adds a creation time, a modification time and a memo,
 * each read and written through an accessor that stores or returns the value unchanged.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;

/**
 * 竞价报名
 */
public class AtAuctionEnrollReDomain extends AtAuctionEnrollDomain implements Serializable {

    /**
     * Java serialization compares this number on read, so changing it makes data written with the
     * old value fail to load.
     */
    private static final long serialVersionUID = 1126539177793956828L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /**
     * Returns the stored Date instance itself, and java.util.Date is mutable, so a caller that
     * changes it also changes this record.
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
