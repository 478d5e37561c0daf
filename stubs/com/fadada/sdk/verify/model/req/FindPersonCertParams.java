package com.fadada.sdk.verify.model.req;

/**
 * Stand-in for FindPersonCertParams of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central):
 * request for a person real-name verification result; only the fields the callers set, read by the in-memory clients.
 */
public class FindPersonCertParams {

    private String verifiedSerialNo;

    public String getVerifiedSerialNo() {
        return verifiedSerialNo;
    }

    public void setVerifiedSerialNo(String verifiedSerialNo) {
        this.verifiedSerialNo = verifiedSerialNo;
    }
}
