/*
 * Serializable data holder extending BaseDomain, used here as the element type of the list that
 * AiCclassServiceRepository.saveAiCclass returns. Its accessors store and return values unchanged,
 * and of its instance fields only channelSendId lacks a ColumnName label.
 */
package com.altelio.laser.controller.facade.ai.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 小程序类目渠道发送
 */
public class AiChannelSendReDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialVersionUID; altering it breaks deserialization of forms serialized earlier.
     */
    private static final long serialVersionUID = 4545933085194118743L;

    /** 主键id */
    private Integer channelSendId;

    /** 渠道发送编码 */
    @ColumnName("渠道发送编码")
    private String channelSendCode;

    /** 租户编码 */
    @ColumnName("租户编码")
    private String tenantCode;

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

    public Integer getChannelSendId() {
        return channelSendId;
    }

    public void setChannelSendId(Integer channelSendId) {
        this.channelSendId = channelSendId;
    }

    public String getChannelSendCode() {
        return channelSendCode;
    }

    public void setChannelSendCode(String channelSendCode) {
        this.channelSendCode = channelSendCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this record; the setter likewise keeps the caller's reference.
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
     * Boxed Integer that reads as null until set, so check it before unboxing.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
