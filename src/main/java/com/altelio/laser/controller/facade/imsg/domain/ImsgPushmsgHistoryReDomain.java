/*
 * Records one push history entry: its own id and code, the pushed message's code and id, sender
 * and receiver codes, a transfer batch number, tenant, audit times, memo and state. It extends
 * BaseDomain directly rather than ImsgPushmsgDomain, so it declares the few message fields it
 * needs instead of inheriting them. ImsgPushmsgHistoryServiceRepository both returns it from the
 * paged query and accepts it for saving, so one class serves as request and response.
 */
package com.altelio.laser.controller.facade.imsg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息推送历史
 */
public class ImsgPushmsgHistoryReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pushmsgHistoryId;
    private String pushmsgHistoryCode;
    @ColumnName("代码")
    private String pushmsgCode;
    @ColumnName("接收人代码")
    private String pushmsgAuserCode;
    /**
     * transferBatchNum is an unlabelled String, so digits, letters or leading zeros are kept
     * exactly as set.
     */
    private String transferBatchNum;
    @ColumnName("主键")
    private Integer pushmsgId;
    @ColumnName("发送人代码")
    private String pushmsgSuserCode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * State is a nullable Integer, so an unset state stays null rather than 0.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getPushmsgHistoryId() {
        return pushmsgHistoryId;
    }

    public void setPushmsgHistoryId(Integer pushmsgHistoryId) {
        this.pushmsgHistoryId = pushmsgHistoryId;
    }

    public String getPushmsgHistoryCode() {
        return pushmsgHistoryCode;
    }

    public void setPushmsgHistoryCode(String pushmsgHistoryCode) {
        this.pushmsgHistoryCode = pushmsgHistoryCode;
    }

    public String getPushmsgCode() {
        return pushmsgCode;
    }

    public void setPushmsgCode(String pushmsgCode) {
        this.pushmsgCode = pushmsgCode;
    }

    public String getPushmsgAuserCode() {
        return pushmsgAuserCode;
    }

    public void setPushmsgAuserCode(String pushmsgAuserCode) {
        this.pushmsgAuserCode = pushmsgAuserCode;
    }

    public String getTransferBatchNum() {
        return transferBatchNum;
    }

    public void setTransferBatchNum(String transferBatchNum) {
        this.transferBatchNum = transferBatchNum;
    }

    public Integer getPushmsgId() {
        return pushmsgId;
    }

    public void setPushmsgId(Integer pushmsgId) {
        this.pushmsgId = pushmsgId;
    }

    public String getPushmsgSuserCode() {
        return pushmsgSuserCode;
    }

    public void setPushmsgSuserCode(String pushmsgSuserCode) {
        this.pushmsgSuserCode = pushmsgSuserCode;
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
