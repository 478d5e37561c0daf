/*
 * Request for a plan calculation before signing, carrying the car price, down payment ratio,
 * number of stages, customer rate and repayment method as strings, plus channelID and
 * BaseRequest's fields. checkRequire requires only the first three of these values.
 */
package com.altelio.laser.controller.order.request;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;

/**
 * 签署前方案编辑预计算
 */
public class QueryTFinanInStrRequest extends BaseRequest implements Serializable {

    private String channelID;

    /**
     * All amounts and ratios are strings, and only their presence is checked, so no numeric format
     * is enforced in this class.
     */
    private String carBuyAmt;
    private String dpayRatio;
    private String stageNumber;
    private String custRate;
    private String repaymentMethod;

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getCarBuyAmt() {
        return carBuyAmt;
    }

    public void setCarBuyAmt(String carBuyAmt) {
        this.carBuyAmt = carBuyAmt;
    }

    public String getDpayRatio() {
        return dpayRatio;
    }

    public void setDpayRatio(String dpayRatio) {
        this.dpayRatio = dpayRatio;
    }

    public String getStageNumber() {
        return stageNumber;
    }

    public void setStageNumber(String stageNumber) {
        this.stageNumber = stageNumber;
    }

    public String getCustRate() {
        return custRate;
    }

    public void setCustRate(String custRate) {
        this.custRate = custRate;
    }

    public String getRepaymentMethod() {
        return repaymentMethod;
    }

    public void setRepaymentMethod(String repaymentMethod) {
        this.repaymentMethod = repaymentMethod;
    }

    public boolean checkRequire() {
        // custRate, repaymentMethod and channelID may all be blank; for example, setting only
        // carBuyAmt, dpayRatio and stageNumber returns true, while a blank stageNumber alone
        // returns false.
        if (StringUtils.isNotBlank(this.carBuyAmt) && StringUtils.isNotBlank(this.dpayRatio) && StringUtils.isNotBlank(this.stageNumber)) {
            return true;
        }
        return false;
    }
}
