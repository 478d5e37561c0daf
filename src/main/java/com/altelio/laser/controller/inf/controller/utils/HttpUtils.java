/*
 * Posts a JSON body to a URL with Apache HttpClient and returns the reply body as a string.
 */
package com.altelio.laser.controller.inf.controller.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求工具
 */
public class HttpUtils {

    /**
     * 以JSON正文POST请求
     *
     * @param url     地址
     * @param json    JSON正文
     * @param headers 附加请求头，可为null
     * @return 应答正文
     */
    public static String doPostJSON(String url, String json, Map<String, String> headers) throws IOException {
        HttpPost post = new HttpPost(url);
        if (null != headers) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                post.setHeader(header.getKey(), header.getValue());
            }
        }
        // A null json is sent as an empty body, still with content type application/json.
        post.setEntity(new StringEntity(null == json ? "" : json, ContentType.APPLICATION_JSON));
        // A new client is created per call. Try-with-resources closes the response, then the
        // client, even if reading fails.
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(post)) {
            // The status code is not checked, so an error reply's body comes back the same way. A
            // reply with no entity yields null.
            return null == response.getEntity() ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        }
    }
}
