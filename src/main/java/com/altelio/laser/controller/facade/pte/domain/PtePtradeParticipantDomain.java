package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 支付交易参与方
 */
public class PtePtradeParticipantDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** fchannelClassifyCode */
    private String fchannelClassifyCode;

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }
}
