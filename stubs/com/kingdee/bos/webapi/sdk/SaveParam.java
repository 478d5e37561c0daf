/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.SaveParam), which Maven Central does not
 * serve: the save request of one bill, the model given.
 */
package com.kingdee.bos.webapi.sdk;

public class SaveParam<T> {

    private T Model;

    public SaveParam(T model) {
        this.Model = model;
    }

    public T getModel() {
        return Model;
    }
}
