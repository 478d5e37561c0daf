/*
 * Describes an order received through a channel. It holds an Integer id, the tenant, the order
 * number and the channel's own order number, the channel code, an Integer push state, an Integer
 * data state with a text description, and the list of ordered goods. Each field has a plain
 * getter, a setter and a ColumnName label.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 渠道订单
 */
public class DisContractDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 渠道订单ID */
    @ColumnName("渠道订单ID")
    private Integer contractId;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 订单号 */
    @ColumnName("订单号")
    private String contractBillcode;

    /** 渠道订单号 */
    @ColumnName("渠道订单号")
    private String contractNbillcode;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;

    /** 推送状态 */
    @ColumnName("推送状态")
    private Integer contractSendstate;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    /** 状态说明 */
    @ColumnName("状态说明")
    private String dataStatestr;

    /** 订单商品 */
    @ColumnName("订单商品")
    private List<DisContractGoodsDomain> goodsDomainList;

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * contractNbillcode holds the channel's own order number and is kept separate from
     * contractBillcode, so both references are carried.
     */
    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * contractSendstate and dataState are separate boxed Integers, so either one can be set
     * without the other, and either may be null.
     */
    public Integer getContractSendstate() {
        return contractSendstate;
    }

    public void setContractSendstate(Integer contractSendstate) {
        this.contractSendstate = contractSendstate;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * dataStatestr is a separate String, so nothing keeps it in step with dataState, and setting
     * one leaves the other unchanged.
     */
    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
    }

    /**
     * Returns the stored list reference, which is null until set.
     */
    public List<DisContractGoodsDomain> getGoodsDomainList() {
        return goodsDomainList;
    }

    public void setGoodsDomainList(List<DisContractGoodsDomain> goodsDomainList) {
        this.goodsDomainList = goodsDomainList;
    }
}
