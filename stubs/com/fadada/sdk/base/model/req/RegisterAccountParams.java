package com.fadada.sdk.base.model.req;

/**
 * Stand-in for RegisterAccountParams of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central):
 * request to register an account; only the fields the callers set, read by the in-memory clients.
 */
public class RegisterAccountParams {

    private String openId;
    private String accountType;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
