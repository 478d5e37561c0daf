/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.SuccessEntity), which Maven Central does
 * not serve: one bill that an operation passed, its internal id, its number and its index in the request; BillNo is
 * the number again for bills (forms other than the base data BD_*).
 */
package com.kingdee.bos.webapi.sdk;

public class SuccessEntity {

    private String Id;

    private String Number;

    private String BillNo;

    private int DIndex;

    public String getId() {
        return Id;
    }

    public String getNumber() {
        return Number;
    }

    public String getBillNo() {
        return BillNo;
    }

    public int getDIndex() {
        return DIndex;
    }
}
