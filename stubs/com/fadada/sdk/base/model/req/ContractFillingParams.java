package com.fadada.sdk.base.model.req;

/**
 * Stand-in for ContractFillingParams of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central):
 * request to file (archive) a contract; only the fields the callers set, read by the in-memory clients.
 */
public class ContractFillingParams {

    private String contractId;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
