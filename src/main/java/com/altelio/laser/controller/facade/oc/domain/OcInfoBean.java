/*
 * Carries a promotion result for an order: a flag and a message as Strings, plus the list of
 * contract goods affected. The accessors store and return that list reference as given. No
 * serialVersionUID is declared, so the runtime derives one from the class shape.
 */
package com.altelio.laser.controller.facade.oc.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 订单促销结果
 */
public class OcInfoBean implements Serializable {

    /** flag */
    private String flag;

    /** msg */
    private String msg;

    /** pmContractGoodsDomainList */
    private List<OcContractGoodsDomain> pmContractGoodsDomainList;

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

    public List<OcContractGoodsDomain> getPmContractGoodsDomainList() {
        return pmContractGoodsDomainList;
    }

    public void setPmContractGoodsDomainList(List<OcContractGoodsDomain> pmContractGoodsDomainList) {
        this.pmContractGoodsDomainList = pmContractGoodsDomainList;
    }
}
