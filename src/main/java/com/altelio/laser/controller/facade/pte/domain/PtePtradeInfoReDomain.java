/*
 * Holds one payment-trade information record as a plain bean: an Integer key, the trade serial
 * number, two separate business order fields, a tenant code, create and modify times, a memo and a
 * state. Each field carries a @ColumnName label, and the getter and setter pairs store and return
 * values with no checks or conversion.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付交易信息
 */
public class PtePtradeInfoReDomain extends BaseDomain implements Serializable {

    /**
     * Kept at 1L; changing it makes instances serialized under the old value fail to deserialize
     * into this class.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer ptradeInfoId;
    @ColumnName("交易流水号")
    private String ptradeSeqno;
    @ColumnName("业务订单号")
    private String businessOrder;
    /**
     * businessOrderno and businessOrder are two distinct fields with their own labels; setting one
     * leaves the other untouched.
     */
    @ColumnName("支付业务单号")
    private String businessOrderno;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;

    public Integer getPtradeInfoId() {
        return ptradeInfoId;
    }

    public void setPtradeInfoId(Integer ptradeInfoId) {
        this.ptradeInfoId = ptradeInfoId;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so a caller that changes it changes
     * this object; gmtModified and both setters share references the same way.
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
