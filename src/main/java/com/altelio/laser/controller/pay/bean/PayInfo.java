/*
 * Carries the outcome of placing an order back to the client: who ordered, which contract, the
 * payment rule code, a redirect path, the trade serial number and the order amount.
 * PayCon.saveOrderToPay receives it from the order service and attaches the channel list before
 * returning it as JSON. paymentCommit takes a request parameter with the same ptradeSeqno name.
 */
package com.altelio.laser.controller.pay.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 支付信息
 */
public class PayInfo {

    /**
     * 用户编码
     */
    String memberBcode;
    /**
     * 合同号
     */
    String contractBillcode;
    /**
     * 支付业务规则
     */
    String fchannelPmodeCode;
    /**
     * 支付跳转路径
     */
    String url;
    /**
     * 交易流水号
     */
    String ptradeSeqno;
    /**
     * 订单金额
     */
    BigDecimal orderMoney;

    /**
     * 支付通道
     */
    List<PayChannel> payChannelList;

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public List<PayChannel> getPayChannelList() {
        return payChannelList;
    }

    /**
     * The list is stored as given, null included, with no copy made here. Later changes to the
     * caller's list show through getPayChannelList.
     */
    public void setPayChannelList(List<PayChannel> payChannelList) {
        this.payChannelList = payChannelList;
    }
}
