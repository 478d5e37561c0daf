/*
 * Extends the invoice goods line with the fields a returned record carries, a dataState,
 * modification and creation times and a memo, each with a plain getter and setter.
 * InvInvlistReDomain holds a list of this type.
 */
package com.altelio.laser.controller.facade.inv.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.util.Date;

/**
 * 开票流水商品返回信息
 */
public class InvInvlistGoodsReDomain extends InvInvlistGoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed state code, so it may be null.
     */
    @ColumnName("状态")
    private Integer dataState;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("备注")
    private String memo;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
