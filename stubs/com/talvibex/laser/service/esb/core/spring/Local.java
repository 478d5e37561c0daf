/*
 * Stand-in for the maker's esb library (com.talvibex.laser.service.esb.core.spring.Local): the invoke id of the
 * current thread.
 */
package com.talvibex.laser.service.esb.core.spring;

import com.talvibex.laser.service.suppercore.core.InvokeId;

public class Local {

    private static final ThreadLocal<InvokeId> INVOKE_ID = new ThreadLocal<InvokeId>();

    public static InvokeId getInvokeId() {
        return INVOKE_ID.get();
    }

    public static void clear() {
        INVOKE_ID.remove();
    }
}
