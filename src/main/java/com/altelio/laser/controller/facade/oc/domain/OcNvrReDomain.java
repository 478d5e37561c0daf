/*
 * Holds returned data for an order pricing rule: audit times, a memo, a numeric state and two
 * operation strings. Unlike the other return types here, which each extend a matching domain, it
 * extends BaseDomain directly. Only the first four fields carry @ColumnName captions.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 订单计价规则（返回）
 */
public class OcNvrReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /** ocBatchlistOp */
    private String ocBatchlistOp;

    /** ocBatchlistOp1 */
    private String ocBatchlistOp1;

    /**
     * The Date getters hand back the stored instance, not a copy.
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

    /**
     * The state is a boxed Integer that stays null until it is set.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * The two operation strings are independent fields; nothing here parses or combines them.
     */
    public String getOcBatchlistOp() {
        return ocBatchlistOp;
    }

    public void setOcBatchlistOp(String ocBatchlistOp) {
        this.ocBatchlistOp = ocBatchlistOp;
    }

    public String getOcBatchlistOp1() {
        return ocBatchlistOp1;
    }

    public void setOcBatchlistOp1(String ocBatchlistOp1) {
        this.ocBatchlistOp1 = ocBatchlistOp1;
    }
}
