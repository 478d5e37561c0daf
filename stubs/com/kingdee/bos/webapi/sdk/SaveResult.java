/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.SaveResult), which Maven Central does not
 * serve: the reply of a save or batch save.
 */
package com.kingdee.bos.webapi.sdk;

public class SaveResult {

    private RepoResult Result;

    public RepoResult getResult() {
        return Result;
    }

    public boolean isSuccessfully() {
        return null != Result && null != Result.getResponseStatus() && Result.getResponseStatus().isIsSuccess();
    }
}
