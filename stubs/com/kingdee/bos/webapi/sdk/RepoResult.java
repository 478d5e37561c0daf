/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.RepoResult), which Maven Central does not
 * serve: the Result of a reply, which holds its ResponseStatus.
 */
package com.kingdee.bos.webapi.sdk;

public class RepoResult {

    private RepoStatus ResponseStatus;

    public RepoStatus getResponseStatus() {
        return ResponseStatus;
    }
}
