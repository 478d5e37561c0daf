/*
 * Carries a manual-signing request as plain string fields with no checks;
 * FddBaseClient.invokeExtSign reads only contractId, customerId and transactionId, building the
 * signing page address from them.
 */
package com.fadada.sdk.base.model.req;

/**
 * Stand-in for ExtSignParams of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central):
 * request for a manual signing page; only the fields the callers set, read by the in-memory clients.
 */
public class ExtSignParams {

    private String transactionId;
    private String contractId;
    private String customerId;
    private String docTitle;
    private String positionType;
    private String signaturePositions;
    private String keywordStrategy;
    private String returnUrl;
    private String mobileSignType;
    private String writingTrack;
    private String pcHandSignature;
    private String notifyUrl;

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

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getSignaturePositions() {
        return signaturePositions;
    }

    public void setSignaturePositions(String signaturePositions) {
        this.signaturePositions = signaturePositions;
    }

    public String getKeywordStrategy() {
        return keywordStrategy;
    }

    public void setKeywordStrategy(String keywordStrategy) {
        this.keywordStrategy = keywordStrategy;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getMobileSignType() {
        return mobileSignType;
    }

    public void setMobileSignType(String mobileSignType) {
        this.mobileSignType = mobileSignType;
    }

    public String getWritingTrack() {
        return writingTrack;
    }

    public void setWritingTrack(String writingTrack) {
        this.writingTrack = writingTrack;
    }

    public String getPcHandSignature() {
        return pcHandSignature;
    }

    public void setPcHandSignature(String pcHandSignature) {
        this.pcHandSignature = pcHandSignature;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
