/*
 * Holds one order report row with paired String fields prefixed dis and oc for order number,
 * completion state, cancel, and whole and partial refund state. It also holds a dis-only
 * disAbnormal, plus orderErpCode and refundErpCode. It carries the reconciliation context that
 * DisStatementContractReDomain also holds when it nests this object: channel name, statement and
 * contract codes, statement time, channel merchant name and a daily serial number. Only those last
 * six fields carry @ColumnName labels. Every field is a String, including the states and times,
 * and every accessor stores or returns its field unchanged.
 */
package com.altelio.laser.controller.facade.dis.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 订单报表
 */
public class OrderReportDomain extends BaseDomain implements Serializable {

    /**
     * The explicit value stops the JVM from computing one from the class shape, so adding a field
     * does not by itself break deserialization between sender and receiver.
     */
    private static final long serialVersionUID = 1L;

    /** disOrderNum */
    private String disOrderNum;

    /** disAbnormal */
    private String disAbnormal;

    /** disOrderCompleteState */
    private String disOrderCompleteState;

    /** disOrderCancel */
    private String disOrderCancel;

    /** ocOrderCancel */
    private String ocOrderCancel;

    /** ocOrderNum */
    private String ocOrderNum;

    /** ocOrderCompleteState */
    private String ocOrderCompleteState;

    /** orderErpCode */
    private String orderErpCode;

    /** refundErpCode */
    private String refundErpCode;

    /** disRefundWholeState */
    private String disRefundWholeState;

    /** ocRefunWholeState */
    private String ocRefunWholeState;

    /** ocRefunPartState */
    private String ocRefunPartState;

    /** disRefundPartState */
    private String disRefundPartState;

    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;

    /** 对账代码 */
    @ColumnName("对账代码")
    private String statementCode;

    /** 对账订单代码 */
    @ColumnName("对账订单代码")
    private String statementContractCode;

    /** 对账时间 */
    @ColumnName("对账时间")
    private String statementCreate;

    /** 渠道商户名称 */
    @ColumnName("渠道商户名称")
    private String memberCname;

    /** 日流水号 */
    @ColumnName("日流水号")
    private String daySnNo;

    /**
     * The value is kept as text exactly as the sender gave it. Nothing here parses, trims or
     * validates it, so any numeric use needs parsing by the caller.
     */
    public String getDisOrderNum() {
        return disOrderNum;
    }

    public void setDisOrderNum(String disOrderNum) {
        this.disOrderNum = disOrderNum;
    }

    public String getDisAbnormal() {
        return disAbnormal;
    }

    public void setDisAbnormal(String disAbnormal) {
        this.disAbnormal = disAbnormal;
    }

    public String getDisOrderCompleteState() {
        return disOrderCompleteState;
    }

    public void setDisOrderCompleteState(String disOrderCompleteState) {
        this.disOrderCompleteState = disOrderCompleteState;
    }

    public String getDisOrderCancel() {
        return disOrderCancel;
    }

    public void setDisOrderCancel(String disOrderCancel) {
        this.disOrderCancel = disOrderCancel;
    }

    public String getOcOrderCancel() {
        return ocOrderCancel;
    }

    public void setOcOrderCancel(String ocOrderCancel) {
        this.ocOrderCancel = ocOrderCancel;
    }

    public String getOcOrderNum() {
        return ocOrderNum;
    }

    public void setOcOrderNum(String ocOrderNum) {
        this.ocOrderNum = ocOrderNum;
    }

    public String getOcOrderCompleteState() {
        return ocOrderCompleteState;
    }

    public void setOcOrderCompleteState(String ocOrderCompleteState) {
        this.ocOrderCompleteState = ocOrderCompleteState;
    }

    public String getOrderErpCode() {
        return orderErpCode;
    }

    public void setOrderErpCode(String orderErpCode) {
        this.orderErpCode = orderErpCode;
    }

    public String getRefundErpCode() {
        return refundErpCode;
    }

    public void setRefundErpCode(String refundErpCode) {
        this.refundErpCode = refundErpCode;
    }

    public String getDisRefundWholeState() {
        return disRefundWholeState;
    }

    public void setDisRefundWholeState(String disRefundWholeState) {
        this.disRefundWholeState = disRefundWholeState;
    }

    /**
     * The oc refund properties are spelled ocRefunWholeState and ocRefunPartState, while the dis
     * ones are disRefundWholeState and disRefundPartState. Anything that maps bean properties by
     * name must use each spelling exactly.
     */
    public String getOcRefunWholeState() {
        return ocRefunWholeState;
    }

    public void setOcRefunWholeState(String ocRefunWholeState) {
        this.ocRefunWholeState = ocRefunWholeState;
    }

    public String getOcRefunPartState() {
        return ocRefunPartState;
    }

    public void setOcRefunPartState(String ocRefunPartState) {
        this.ocRefunPartState = ocRefunPartState;
    }

    public String getDisRefundPartState() {
        return disRefundPartState;
    }

    public void setDisRefundPartState(String disRefundPartState) {
        this.disRefundPartState = disRefundPartState;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStatementCode() {
        return statementCode;
    }

    public void setStatementCode(String statementCode) {
        this.statementCode = statementCode;
    }

    public String getStatementContractCode() {
        return statementContractCode;
    }

    public void setStatementContractCode(String statementContractCode) {
        this.statementContractCode = statementContractCode;
    }

    public String getStatementCreate() {
        return statementCreate;
    }

    public void setStatementCreate(String statementCreate) {
        this.statementCreate = statementCreate;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getDaySnNo() {
        return daySnNo;
    }

    public void setDaySnNo(String daySnNo) {
        this.daySnNo = daySnNo;
    }
}
