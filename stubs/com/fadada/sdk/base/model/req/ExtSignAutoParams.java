/*
 * Carries an automatic-signing request as plain string fields with no checks;
 * FddBaseClient.invokeExtSignAuto reads only contractId and customerId from it.
 */
package com.fadada.sdk.base.model.req;

/**
 * Stand-in for ExtSignAutoParams of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central):
 * request to sign a contract automatically; only the fields the callers set, read by the in-memory clients.
 */
public class ExtSignAutoParams {

    private String transactionId;
    private String contractId;
    private String customerId;
    private String docTitle;
    private String positionType;
    private String signaturePositions;
    private String keywordStrategy;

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
}
