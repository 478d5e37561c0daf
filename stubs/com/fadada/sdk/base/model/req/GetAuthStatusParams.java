package com.fadada.sdk.base.model.req;

/**
 * Stand-in for GetAuthStatusParams of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central):
 * request for the automatic-signing authority status; only the fields the callers set, read by the in-memory clients.
 */
public class GetAuthStatusParams {

    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
