/*
 * Extends TmProappDomain with creation and modification times and a remark as three plain
 * properties. Unlike the other Re classes alongside it, it has no data state field.
 */
package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.util.Date;
import java.io.Serializable;

/**
 * 租户产品返回信息
 */
public class TmProappReDomain extends TmProappDomain implements Serializable {

    /**
     * Keep fixed so serialized instances remain readable.
     */
    private static final long serialVersionUID = 531108018672698122L;

    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;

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

    /**
     * Null until set; any String, empty included, is kept as given.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
