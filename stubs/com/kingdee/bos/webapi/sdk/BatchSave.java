/*
 * Stand-in for the Kingdee K3Cloud Web API SDK (com.kingdee.bos.webapi.sdk.BatchSave), which Maven Central does not
 * serve: the save request of several bills of one form, the models given.
 */
package com.kingdee.bos.webapi.sdk;

import java.util.List;

public class BatchSave<T> {

    private List<T> Model;

    public BatchSave(List<T> model) {
        this.Model = model;
    }

    public List<T> getModel() {
        return Model;
    }
}
