/*
 * Holds one payment channel for display and selection: a code, a name and an image path, two outer
 * account strings and three BigDecimal account figures, exposed through plain getters and setters
 * with no validation or defaults. PayCon.saveOrderToPay returns a list of these inside PayInfo.
 */
package com.altelio.laser.controller.pay.bean;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

/**
 * @Description: 支付渠道对象参照PtePtfchannelReDomain
 */
public class PayChannel {

    @ColumnName("渠道编码")
    private String fchannelCode ;

    @ColumnName("渠道")
    private String fchannelName ;

    @ColumnName("渠道图片路径")
    private String fchannelBankImgurl ;

    private String faccountOuterNo ;

    private String faccountOuterName ;

    /**
     * The three BigDecimal fields stay null until set. Any caller doing arithmetic on them must
     * handle null first.
     */
    private BigDecimal faccountAmount ;

    private BigDecimal faccountPortion ;

    private BigDecimal faccountPrice;

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }

    public String getFchannelBankImgurl() {
        return fchannelBankImgurl;
    }

    public void setFchannelBankImgurl(String fchannelBankImgurl) {
        this.fchannelBankImgurl = fchannelBankImgurl;
    }

    public String getFaccountOuterNo() {
        return faccountOuterNo;
    }

    public void setFaccountOuterNo(String faccountOuterNo) {
        this.faccountOuterNo = faccountOuterNo;
    }

    public String getFaccountOuterName() {
        return faccountOuterName;
    }

    public void setFaccountOuterName(String faccountOuterName) {
        this.faccountOuterName = faccountOuterName;
    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public BigDecimal getFaccountPortion() {
        return faccountPortion;
    }

    public void setFaccountPortion(BigDecimal faccountPortion) {
        this.faccountPortion = faccountPortion;
    }

    public BigDecimal getFaccountPrice() {
        return faccountPrice;
    }

    public void setFaccountPrice(BigDecimal faccountPrice) {
        this.faccountPrice = faccountPrice;
    }

}
