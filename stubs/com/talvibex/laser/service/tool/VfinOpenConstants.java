/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.VfinOpenConstants).
 */
package com.talvibex.laser.service.tool;

public class VfinOpenConstants {

    public static final String SERVER_TYPE_JAVA = "java";
}
