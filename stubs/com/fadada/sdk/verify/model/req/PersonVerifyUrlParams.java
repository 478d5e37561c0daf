/*
 * Plain holder of request fields: FddVerifyClient stores the customer id, name, ident type and
 * number, mobile and verified way, while page modify, notify URL, return URL and cert flag go
 * unread there.
 */
package com.fadada.sdk.verify.model.req;

/**
 * Stand-in for PersonVerifyUrlParams of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central):
 * request for a person real-name verification page; only the fields the callers set, read by the in-memory clients.
 */
public class PersonVerifyUrlParams {

    private String customerId;
    private String verifiedWay;
    private String pageModify;
    private String notifyUrl;
    private String customerName;
    private String customerIdentType;
    private String customerIdentNo;
    private String mobile;
    private String returnUrl;
    private String certFlag;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getVerifiedWay() {
        return verifiedWay;
    }

    public void setVerifiedWay(String verifiedWay) {
        this.verifiedWay = verifiedWay;
    }

    public String getPageModify() {
        return pageModify;
    }

    public void setPageModify(String pageModify) {
        this.pageModify = pageModify;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerIdentType() {
        return customerIdentType;
    }

    public void setCustomerIdentType(String customerIdentType) {
        this.customerIdentType = customerIdentType;
    }

    public String getCustomerIdentNo() {
        return customerIdentNo;
    }

    public void setCustomerIdentNo(String customerIdentNo) {
        this.customerIdentNo = customerIdentNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getCertFlag() {
        return certFlag;
    }

    public void setCertFlag(String certFlag) {
        this.certFlag = certFlag;
    }
}
