/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.RepoError), which Maven Central does not
 * serve: one error of a reply, the field it concerns, the message and the index of the bill in the request.
 */
package com.kingdee.bos.webapi.sdk;

public class RepoError {

    private String FieldName;

    private String Message;

    private int DIndex;

    public String getFieldName() {
        return FieldName;
    }

    public String getMessage() {
        return Message;
    }

    public int getDIndex() {
        return DIndex;
    }
}
