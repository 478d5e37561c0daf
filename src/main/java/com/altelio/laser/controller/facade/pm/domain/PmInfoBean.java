/*
 * Reports a promotion outcome as a list of PmContractGoodsDomain lines, together with a flag
 * string and a message string.
 */
package com.altelio.laser.controller.facade.pm.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 促销结果
 */
public class PmInfoBean implements Serializable {

    /** pmContractGoodsDomainList */
    private List<PmContractGoodsDomain> pmContractGoodsDomainList;

    /** flag */
    private String flag;

    /** msg */
    private String msg;

    public List<PmContractGoodsDomain> getPmContractGoodsDomainList() {
        return pmContractGoodsDomainList;
    }

    public void setPmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList) {
        this.pmContractGoodsDomainList = pmContractGoodsDomainList;
    }

    /**
     * flag is a plain String with no fixed set of values enforced here. Both flag and msg stay
     * null until set.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
