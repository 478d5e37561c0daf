/*
 * Stand-in for the maker's esb library (com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport): the
 * gateway that packs a call into a proxy message and sends it to the back end, here the in-process platform stand-in.
 */
package com.talvibex.laser.service.esb.core.gateway;

import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.spring.Local;
import com.talvibex.laser.service.suppercore.core.InvokeId;
import com.talvibex.laser.service.suppercore.core.OutMessage;

import java.io.Serializable;

import platform.PlatformStandIn;

public abstract class RequestReplyExchangeSupport implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract boolean unpackMessage(ProxyContext proxyContext);

    public abstract void makeProxyMessage(ProxyContext proxyContext);

    public abstract boolean writeMessage(ProxyContext proxyContext);

    protected InvokeId buildInvokeId(ProxyContext proxyContext) {
        return new InvokeId(getClass());
    }

    protected void clearInvokeId() {
        Local.clear();
    }

    /** Packs the call, sends it and answers the back end's reply. */
    public OutMessage sendProxyMessage(ProxyContext proxyContext) {
        try {
            OutMessage outMessage = new OutMessage();
            if (!unpackMessage(proxyContext)) {
                outMessage.setErrorCode("unpack");
                outMessage.setMsg("message could not be unpacked");
                return outMessage;
            }
            InvokeId invokeId = buildInvokeId(proxyContext);
            makeProxyMessage(proxyContext);
            if (null == proxyContext.getProxyMessage()) {
                outMessage.setErrorCode("nomessage");
                outMessage.setMsg("no message to send");
                return outMessage;
            }
            proxyContext.getProxyMessage().setInvokeId(invokeId);
            outMessage = PlatformStandIn.getInstance().invoke(proxyContext.getProxyMessage());
            proxyContext.setOutMessage(outMessage);
            writeMessage(proxyContext);
            return outMessage;
        } finally {
            clearInvokeId();
        }
    }
}
