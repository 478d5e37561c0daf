/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.ImageUtils).
 */
package com.talvibex.laser.service.tool.util;

import java.io.InputStream;
import java.net.URL;

public class ImageUtils {

    /** The bytes at url; null when they cannot be read. */
    public static byte[] getImageFromNetByUrl(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            return null;
        }
    }
}
