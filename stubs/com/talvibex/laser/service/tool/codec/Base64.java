/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.codec.Base64), on java.util.Base64.
 */
package com.talvibex.laser.service.tool.codec;

public class Base64 {

    public static byte[] encodeBase64(byte[] bytes) {
        return java.util.Base64.getEncoder().encode(bytes);
    }
}
