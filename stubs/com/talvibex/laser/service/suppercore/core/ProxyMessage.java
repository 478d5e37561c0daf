/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.core.ProxyMessage): a call to a
 * back-end service, its route ("method"), version and parameters, all as text.
 */
package com.talvibex.laser.service.suppercore.core;

import java.io.Serializable;
import java.util.Map;

public class ProxyMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer routerDire;
    private SysMessage sysMessage;
    private Map<String, String> allParamMap;
    private InvokeId invokeId;

    public Integer getRouterDire() {
        return routerDire;
    }

    public void setRouterDire(Integer routerDire) {
        this.routerDire = routerDire;
    }

    public SysMessage getSysMessage() {
        return sysMessage;
    }

    public void setSysMessage(SysMessage sysMessage) {
        this.sysMessage = sysMessage;
    }

    public Map<String, String> getAllParamMap() {
        return allParamMap;
    }

    public void setAllParamMap(Map<String, String> allParamMap) {
        this.allParamMap = allParamMap;
    }

    public InvokeId getInvokeId() {
        return invokeId;
    }

    public void setInvokeId(InvokeId invokeId) {
        this.invokeId = invokeId;
    }
}
