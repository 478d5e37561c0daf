/*
 * Holds one channel-clearing record: its id and clearing serial number, the payment business order
 * number and payment serial, the tenant code, creation and modification times, a memo and a
 * status. It extends BaseDomain directly. Each data field is a private, @ColumnName-labelled
 * property with a pass-through getter and setter.
 */
package com.altelio.laser.controller.facade.cm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 渠道清算流水
 */
public class CmChannelClearReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer channelClearId;
    @ColumnName("清算流水号")
    private String channelClearSeqno;
    /**
     * businessOrderno and orderBankseq are independent strings; nothing here links them or checks
     * that either is present.
     */
    @ColumnName("支付业务单号")
    private String businessOrderno;
    @ColumnName("支付流水号")
    private String orderBankseq;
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

    public Integer getChannelClearId() {
        return channelClearId;
    }

    public void setChannelClearId(Integer channelClearId) {
        this.channelClearId = channelClearId;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the given Date reference, so a caller that later mutates it also changes this
     * record's creation time.
     */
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
