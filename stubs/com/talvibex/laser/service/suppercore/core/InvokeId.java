/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.core.InvokeId): the id of one
 * call and the chain of classes that it went through.
 */
package com.talvibex.laser.service.suppercore.core;

import java.io.Serializable;
import java.util.UUID;

public class InvokeId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private String chain;

    public InvokeId(Class<?> clazz) {
        this.id = UUID.randomUUID().toString();
        this.chain = clazz.getSimpleName();
    }

    public void addNewId(Class<?> clazz) {
        this.chain = this.chain + ">" + clazz.getSimpleName();
    }

    public String getId() {
        return id;
    }

    public String getChain() {
        return chain;
    }
}
