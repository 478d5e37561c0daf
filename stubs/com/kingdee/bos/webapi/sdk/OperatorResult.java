/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.OperatorResult), which Maven Central does
 * not serve: the reply of an operation such as submit.
 */
package com.kingdee.bos.webapi.sdk;

public class OperatorResult {

    private RepoResult Result;

    public RepoResult getResult() {
        return Result;
    }

    public boolean isSuccessfully() {
        return null != Result && null != Result.getResponseStatus() && Result.getResponseStatus().isIsSuccess();
    }
}
