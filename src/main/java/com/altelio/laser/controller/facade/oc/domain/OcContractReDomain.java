/*
 * Extends the contract domain with audit times, a memo, a numeric state and its text form, three
 * fee amounts and a contract state string. Only some of these fields carry @ColumnName captions,
 * and the accessors add no logic.
 */
package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单（返回）
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {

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

    /** fee */
    private BigDecimal fee;

    /** storeFee */
    private BigDecimal storeFee;

    /** serviceFee */
    private BigDecimal serviceFee;

    /** dataStatestr */
    private String dataStatestr;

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
     * The state is a boxed Integer that starts as null, so unboxing it into an int without a null
     * check throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * The three fee fields are independent; nothing here sums them or keeps them consistent with
     * each other.
     */
    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public BigDecimal getStoreFee() {
        return storeFee;
    }

    public void setStoreFee(BigDecimal storeFee) {
        this.storeFee = storeFee;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * The text form of the state is set separately from dataState, so the two can disagree unless
     * the caller sets both.
     */
    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
    }

    /** 合同状态 */
    @ColumnName("合同状态")
    private String cortState;

    /**
     * The contract state is held as a String, apart from the Integer dataState, and the two are
     * not linked here.
     */
    public String getCortState() {
        return cortState;
    }

    public void setCortState(String cortState) {
        this.cortState = cortState;
    }
}
