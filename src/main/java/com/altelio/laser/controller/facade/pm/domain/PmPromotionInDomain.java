/*
 * Carries a single String, pbCode, in a BaseDomain subclass so it can be passed wherever a domain
 * object is expected.
 */
package com.altelio.laser.controller.facade.pm.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 促销参与范围
 */
public class PmPromotionInDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** pbCode */
    private String pbCode;

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }
}
