/*
 * Extends BaseDomain directly rather than a matching non-Re domain class. It therefore declares
 * all of its own fields: the four record fields, creation time, modification time, memo and data
 * state, plus auctionDtId and auctionruleDpnum. The accessors pass values through without checks,
 * so nulls are kept as given.
 */
package com.altelio.laser.controller.facade.atp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 竞价保证金明细
 */
public class AtAuctiondtReDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serial version. Altering it breaks deserialisation of instances stored under the old
     * value.
     */
    private static final long serialVersionUID = 189689022418015304L;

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

    private Integer auctionDtId;

    /** 保证金数值 */
    @ColumnName("保证金数值")
    private Integer auctionruleDpnum;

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

    public Integer getAuctionDtId() {
        return auctionDtId;
    }

    public void setAuctionDtId(Integer auctionDtId) {
        this.auctionDtId = auctionDtId;
    }

    public Integer getAuctionruleDpnum() {
        return auctionruleDpnum;
    }

    public void setAuctionruleDpnum(Integer auctionruleDpnum) {
        this.auctionruleDpnum = auctionruleDpnum;
    }

}
