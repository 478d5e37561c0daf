/*
 * Stand-in for the maker's suppercore library (com.talvibex.laser.service.suppercore.point.ServletMain): the name of
 * this application.
 */
package com.talvibex.laser.service.suppercore.point;

public class ServletMain {

    private static final String APP_NAME = "laser-controller";

    public static String getAppName() {
        return APP_NAME;
    }
}
