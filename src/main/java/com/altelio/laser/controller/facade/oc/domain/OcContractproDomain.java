package com.altelio.laser.controller.facade.oc.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 订单项目
 */
public class OcContractproDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** contractproKey */
    private String contractproKey;

    /** contractproValue */
    private String contractproValue;

    public String getContractproKey() {
        return contractproKey;
    }

    public void setContractproKey(String contractproKey) {
        this.contractproKey = contractproKey;
    }

    public String getContractproValue() {
        return contractproValue;
    }

    public void setContractproValue(String contractproValue) {
        this.contractproValue = contractproValue;
    }
}
