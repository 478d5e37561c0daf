/*
 * Describes a platform payment channel as returned to callers: channel code, participant type,
 * channel type and channel model, plus creation and modification times, memo and integer state.
 * Unlike the other result types here, it extends BaseDomain directly rather than a matching
 * non-result class, so it declares the four audit fields itself alongside the channel fields. The
 * eight fields are plain strings, dates or an Integer with no defaults, and every accessor reads
 * or writes its field directly.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 平台支付渠道（返回）
 */
public class PtePtfchannelReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 支付渠道代码 */
    @ColumnName("支付渠道代码")
    private String fchannelCode;

    /** 参与方类型 */
    @ColumnName("参与方类型")
    private String dicActorCode;

    /** 支付渠道类型 */
    @ColumnName("支付渠道类型")
    private String fchannelType;

    /** 支付渠道模式 */
    @ColumnName("支付渠道模式")
    private String fchannelModel;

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

    /**
     * The channel code is held as given; no trimming or case change is applied, so codes that
     * should be equal must match exactly.
     */
    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getFchannelType() {
        return fchannelType;
    }

    public void setFchannelType(String fchannelType) {
        this.fchannelType = fchannelType;
    }

    public String getFchannelModel() {
        return fchannelModel;
    }

    public void setFchannelModel(String fchannelModel) {
        this.fchannelModel = fchannelModel;
    }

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
     * Null until set, not zero.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
