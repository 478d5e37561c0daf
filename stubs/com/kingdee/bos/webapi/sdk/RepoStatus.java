/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.RepoStatus), which Maven Central does not
 * serve: the ResponseStatus of a reply, whether it passed, its errors and the bills it passed.
 */
package com.kingdee.bos.webapi.sdk;

import java.util.ArrayList;

public class RepoStatus {

    private boolean IsSuccess;

    private ArrayList<RepoError> Errors = new ArrayList<RepoError>();

    private ArrayList<SuccessEntity> SuccessEntitys = new ArrayList<SuccessEntity>();

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public ArrayList<RepoError> getErrors() {
        return Errors;
    }

    public ArrayList<SuccessEntity> getSuccessEntitys() {
        return SuccessEntitys;
    }
}
