package com.fadada.sdk.base.model.req;

/**
 * Stand-in for BeforeAuthSignParams of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central):
 * request to apply for automatic-signing authority; only the fields the callers set, read by the in-memory clients.
 */
public class BeforeAuthSignParams {

    private String transactionId;
    private String contractId;
    private String customerId;
    private String authType;
    private String notifyUrl;
    private String returnUrl;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
