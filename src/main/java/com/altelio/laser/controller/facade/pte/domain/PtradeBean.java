/*
 * Bundles the parameters of a payment trade: its serial number, tenant code, channel mode and a
 * list of participants. Unlike the domain classes it extends no base type and implements
 * Serializable directly; its accessors store and return values exactly as given.
 */
package com.altelio.laser.controller.facade.pte.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 支付交易参数
 */
public class PtradeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 交易流水号 */
    private String ptradeSeqno;

    /** 交易参与方 */
    private List<PtePtradeParticipantDomain> partList;

    /** 租户ID */
    private String tenantCode;

    /** 支付渠道模式 */
    private String fchannelMode;

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public List<PtePtradeParticipantDomain> getPartList() {
        return partList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getPartList; a
     * null list is stored as is.
     */
    public void setPartList(List<PtePtradeParticipantDomain> partList) {
        this.partList = partList;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getFchannelMode() {
        return fchannelMode;
    }

    public void setFchannelMode(String fchannelMode) {
        this.fchannelMode = fchannelMode;
    }
}
