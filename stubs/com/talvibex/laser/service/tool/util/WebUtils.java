/*
 * Stand-in for the maker's tool library (com.talvibex.laser.service.tool.util.WebUtils): plain HTTP GET and POST
 * through java.net, answering the body as text.
 */
package com.talvibex.laser.service.tool.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class WebUtils {

    /** Posts the map as a JSON body. */
    public static String doPostJson(String url, Map<String, ?> params, int connectTimeout, int readTimeout,
                                    Map<String, String> headers) throws IOException {
        return post(url, JsonUtil.buildNormalBinder().toJson(params), "application/json;charset=UTF-8",
                connectTimeout, readTimeout, headers);
    }

    public static String doPostByJson(String url, Map<String, ?> params, int connectTimeout, int readTimeout) throws IOException {
        return doPostJson(url, params, connectTimeout, readTimeout, null);
    }

    /** Posts the map as a form. */
    public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout) throws IOException {
        return post(url, query(params), "application/x-www-form-urlencoded;charset=UTF-8", connectTimeout, readTimeout, null);
    }

    public static String doGet(String url, Map<String, String> params, String charset) throws IOException {
        String query = query(params);
        if (!query.isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        return read(conn);
    }

    private static String post(String url, String body, String contentType, int connectTimeout, int readTimeout,
                               Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", contentType);
        if (null != headers) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        try (OutputStream out = conn.getOutputStream()) {
            out.write((null == body ? "" : body).getBytes(StandardCharsets.UTF_8));
        }
        return read(conn);
    }

    private static String query(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (null != params) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static String read(HttpURLConnection conn) throws IOException {
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (null != in) {
                in.transferTo(out);
            }
            return out.toString(StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }
}
