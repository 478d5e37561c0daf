package com.altelio.laser.controller.facade.imsg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 消息推送历史
 */
public class ImsgPushmsgHistoryReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("代码")
    private String pushmsgCode;
    @ColumnName("接收人代码")
    private String pushmsgAuserCode;
    private String transferBatchNum;
    @ColumnName("主键")
    private Integer pushmsgId;
    @ColumnName("发送人代码")
    private String pushmsgSuserCode;
    @ColumnName("租户ID")
    private String tenantCode;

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
}
