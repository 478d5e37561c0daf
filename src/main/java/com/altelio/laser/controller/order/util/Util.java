/*
 * Helpers for a payment-interface client: a timestamp string to the second, and a request
 * signature built from the sorted parameters and a secret key.
 */
package com.altelio.laser.controller.order.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 银联商务（chinaums）接口工具：请求时间戳与签名
 */
public class Util {

    /**
     * 请求时间戳，格式yyyy-MM-dd HH:mm:ss
     *
     * @return 当前时间
     */
    public static String requestTimestamp() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 签名：除sign外的非空参数按名称排序拼成k=v&k=v，末尾接密钥，按signType（SHA256，默认MD5）取摘要，大写十六进制
     *
     * @param key    密钥
     * @param params 参数
     * @return 签名
     */
    public static String makeSign(String key, Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // The TreeMap copy sorts keys in natural String order, so {b=2, a=1, sign=x, c=""} with
        // key K gives the signed text "a=1&b=2K".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || null == entry.getValue() || entry.getValue().isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append(key);
        // signType is itself signed when present, and any value other than SHA256, in any letter
        // case, selects MD5.
        String algorithm = "SHA256".equalsIgnoreCase(params.get("signType")) ? "SHA-256" : "MD5";
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two upper-case hex digits, giving 32 characters for MD5 and 64
                // for SHA-256.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
