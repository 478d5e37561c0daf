/*
 * Stand-in for the maker's esb library (com.talvibex.laser.service.esb.core.handler.ProxyContext): what one call
 * carries through the gateway.
 */
package com.talvibex.laser.service.esb.core.handler;

import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

import java.util.HashMap;
import java.util.Map;

public class ProxyContext {

    private final Map<String, Object> params = new HashMap<String, Object>();
    private String routerDire;
    private Object pack;
    private ProxyMessage proxyMessage;
    private OutMessage outMessage;

    public void paramsPut(String key, Object value) {
        params.put(key, value);
    }

    public Object paramsGet(String key) {
        return params.get(key);
    }

    public String getRouterDire() {
        return routerDire;
    }

    public void setRouterDire(String routerDire) {
        this.routerDire = routerDire;
    }

    public Object getPack() {
        return pack;
    }

    public void setPack(Object pack) {
        this.pack = pack;
    }

    public ProxyMessage getProxyMessage() {
        return proxyMessage;
    }

    public void setProxyMessage(ProxyMessage proxyMessage) {
        this.proxyMessage = proxyMessage;
    }

    public OutMessage getOutMessage() {
        return outMessage;
    }

    public void setOutMessage(OutMessage outMessage) {
        this.outMessage = outMessage;
    }
}
