/*
 * Collects the inputs of a payment trade: payment mode code, amount, trade type, request sequence
 * number, partner and merchant codes, the merchant order number, a memo, the paying member's code
 * and name, a trade product code, the tenant, a notification address and a paid time. Each field
 * has a @ColumnName label and is stored and returned unchanged by its accessors, so the class
 * checks neither the amount's sign or scale nor whether the codes are set. Unlike the other
 * domains here, it holds no id or code field of its own.
 */
package com.altelio.laser.controller.facade.pte.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付交易
 */
public class PtePtradeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 支付方式代码 */
    @ColumnName("支付方式代码")
    private String fchannelPmodeCode;

    /** 交易金额 */
    @ColumnName("交易金额")
    private BigDecimal orderAmount;

    /** 交易类型 */
    @ColumnName("交易类型")
    private String ptradeType;

    /** 请求交易流水号 */
    @ColumnName("请求交易流水号")
    private String acquireSeqno;

    /** 商户编号 */
    @ColumnName("商户编号")
    private String partnerCode;

    /** 商户订单号 */
    @ColumnName("商户订单号")
    private String businessOrderno;

    /** 支付备注 */
    @ColumnName("支付备注")
    private String paymentMemo;

    /** 支付会员代码 */
    @ColumnName("支付会员代码")
    private String opuserCode;

    /** 支付会员名称 */
    @ColumnName("支付会员名称")
    private String opuserName;

    /** 交易产品代码 */
    @ColumnName("交易产品代码")
    private String ptradpdeCode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 商家代码 */
    @ColumnName("商家代码")
    private String merchantCode;

    /** 支付通知地址 */
    @ColumnName("支付通知地址")
    private String paymentNotifyurl;

    /** 支付时间 */
    @ColumnName("支付时间")
    private Date gmtPaid;

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    /**
     * The amount is a BigDecimal, so it keeps the exact decimal given; for example, 10.50 stays
     * 10.50 with scale 2, and equals treats 10.5 and 10.50 as different while compareTo treats
     * them as equal.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        this.ptradeType = ptradeType;
    }

    /**
     * acquireSeqno and businessOrderno are separate strings; nothing here ties one to the other or
     * checks either for uniqueness.
     */
    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    /**
     * The notification address is kept as a plain string with no format check.
     */
    public String getPaymentNotifyurl() {
        return paymentNotifyurl;
    }

    public void setPaymentNotifyurl(String paymentNotifyurl) {
        this.paymentNotifyurl = paymentNotifyurl;
    }

    /**
     * Returns the stored Date, so a caller that changes it alters the recorded paid time.
     */
    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }
}
