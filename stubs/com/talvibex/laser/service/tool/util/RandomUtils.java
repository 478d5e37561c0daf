/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.RandomUtils).
 */
package com.talvibex.laser.service.tool.util;

import java.security.SecureRandom;

public class RandomUtils {

    private static final String DIGITS = "0123456789";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random string of length characters: type 0 digits and letters, 1 letters, 2 digits.
     */
    public static String generateRandom(int length, int type) {
        String chars = type == 2 ? DIGITS : type == 1 ? LETTERS : DIGITS + LETTERS;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
