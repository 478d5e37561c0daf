/*
 * Identifies a shipping data backup record by an integer id, a string code and a tenant code, each
 * labelled with ColumnName. SgSendgoodsDatabakReDomain extends it with creation time, modification
 * time, memo and state.
 */
package com.altelio.laser.controller.facade.sg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 发货数据备份信息
 */
public class SgSendgoodsDatabakDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Labelled with the literal ID rather than a descriptive name.
     */
    @ColumnName("ID")
    private Integer sendgoodsDatabakId;
    @ColumnName("代码")
    private String sendgoodsDatabakCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSendgoodsDatabakId() {
        return sendgoodsDatabakId;
    }

    /**
     * Integer, so the id may be null; this setter performs no check.
     */
    public void setSendgoodsDatabakId(Integer sendgoodsDatabakId) {
        this.sendgoodsDatabakId = sendgoodsDatabakId;
    }

    public String getSendgoodsDatabakCode() {
        return sendgoodsDatabakCode;
    }

    public void setSendgoodsDatabakCode(String sendgoodsDatabakCode) {
        this.sendgoodsDatabakCode = sendgoodsDatabakCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
