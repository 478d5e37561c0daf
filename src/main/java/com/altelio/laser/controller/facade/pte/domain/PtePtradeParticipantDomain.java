/*
 * Carries one participant of a payment trade, reduced to a channel classification code and a
 * channel code, each labelled through @ColumnName. The accessors pass values through unchanged,
 * and PtradeBean holds a list of these objects.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 支付交易参与方
 */
public class PtePtradeParticipantDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 支付渠道分类 */
    @ColumnName("支付渠道分类")
    private String fchannelClassifyCode;

    /** 支付渠道代码 */
    @ColumnName("支付渠道代码")
    private String fchannelCode;

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }
}
