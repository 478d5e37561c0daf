/*
 * Serializable holder for the reply to a consumer-finance instalment-plan request: a return code
 * and message, the down payment, per-period and annualised rates, per-period repayment, fee and
 * total amounts, the total fee and the final bill amount. Every field is a String that is stored
 * and returned as given, with no parsing, rounding or cross-check between amounts, so callers must
 * convert and validate them.
 */
package com.altelio.laser.controller.order.response;

import java.io.Serializable;

/**
 *
 * 描述: 消金生成分期方案报文返回信息反馈类
 */
public class QueryTFinanInStrResponse implements Serializable{
    /**返回代码*/
    private String returnCode;
    /**返回信息*/
    private String returnMsg;
    /**首付金额*/
    private String dpayAmt;
    /**每期利率*/
    private String perRate;
    /**年化利率*/
    private String perIRR;
    /**每期总还款金额*/
    private String perTotalAmt;
    /**总服务费*/
    private String totalStageFeeAmt;
    /**每期本金+利息*/
    private String perRepayAmt;
    /**每期服务费*/
    private String perStageFeeAmt;
    /**每期应还款总金额*/
    private String perTotalStageAmt;
    /**末期账单金额*/
    private String lastPeriodAmount;

    /**
     * Each accessor pair reads or writes one field directly; null or non-numeric text is kept
     * unchanged.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getDpayAmt() {
        return dpayAmt;
    }

    public void setDpayAmt(String dpayAmt) {
        this.dpayAmt = dpayAmt;
    }

    public String getPerRate() {
        return perRate;
    }

    public void setPerRate(String perRate) {
        this.perRate = perRate;
    }

    public String getPerIRR() {
        return perIRR;
    }

    public void setPerIRR(String perIRR) {
        this.perIRR = perIRR;
    }

    public String getPerTotalAmt() {
        return perTotalAmt;
    }

    public void setPerTotalAmt(String perTotalAmt) {
        this.perTotalAmt = perTotalAmt;
    }

    public String getTotalStageFeeAmt() {
        return totalStageFeeAmt;
    }

    public void setTotalStageFeeAmt(String totalStageFeeAmt) {
        this.totalStageFeeAmt = totalStageFeeAmt;
    }

    public String getPerRepayAmt() {
        return perRepayAmt;
    }

    public void setPerRepayAmt(String perRepayAmt) {
        this.perRepayAmt = perRepayAmt;
    }

    public String getPerStageFeeAmt() {
        return perStageFeeAmt;
    }

    public void setPerStageFeeAmt(String perStageFeeAmt) {
        this.perStageFeeAmt = perStageFeeAmt;
    }

    public String getPerTotalStageAmt() {
        return perTotalStageAmt;
    }

    public void setPerTotalStageAmt(String perTotalStageAmt) {
        this.perTotalStageAmt = perTotalStageAmt;
    }

    public String getLastPeriodAmount() {
        return lastPeriodAmount;
    }

    /**
     * The final-period amount is kept apart from the per-period totals, so it can differ from
     * perTotalStageAmt.
     */
    public void setLastPeriodAmount(String lastPeriodAmount) {
        this.lastPeriodAmount = lastPeriodAmount;
    }

}
