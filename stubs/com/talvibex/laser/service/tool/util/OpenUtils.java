/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.OpenUtils).
 */
package com.talvibex.laser.service.tool.util;

import java.net.InetAddress;

public class OpenUtils {

    /** This machine's address. */
    public static String getLocalNetWorkIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            return "127.0.0.1";
        }
    }
}
