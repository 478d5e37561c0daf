/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.core.SysMessage): where a message
 * comes from.
 */
package com.talvibex.laser.service.suppercore.core;

import java.io.Serializable;

public class SysMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String proxyType;
    private String remoteHostIp;
    private String esbHostIp;

    public String getProxyType() {
        return proxyType;
    }

    public void setProxyType(String proxyType) {
        this.proxyType = proxyType;
    }

    public String getRemoteHostIp() {
        return remoteHostIp;
    }

    public void setRemoteHostIp(String remoteHostIp) {
        this.remoteHostIp = remoteHostIp;
    }

    public String getEsbHostIp() {
        return esbHostIp;
    }

    public void setEsbHostIp(String esbHostIp) {
        this.esbHostIp = esbHostIp;
    }
}
