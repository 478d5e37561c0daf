/*
 * Sends a JSON request to the lender's API and returns the response body as text. It stamps the
 * body with the current time in milliseconds and signs the serialised body with the tenant's key
 * from the flag settings. It then POSTs the body with that signature in a "sign" header.
 */
package com.altelio.laser.controller.order.utils.fubon;

import com.alibaba.fastjson.JSONObject;
import com.altelio.laser.controller.order.utils.CommonUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 富邦接口发送：报文加时间戳和签名（MD5(报文+密钥)，密钥取租户标志设置fubang_key），POST到接口地址
 */
public class SendFuBon {

    /** 密钥的标志设置代码 */
    private static final String KEY_FLAG_CODE = "fubang_key";
    /** 标志设置类型 */
    private static final String FLAG_TYPE = "financialInstitution";

    /**
     * 发送报文
     *
     * @param jsonBody   报文
     * @param url        接口地址
     * @param tenantCode 租户
     * @return 响应报文
     * @throws IOException              通讯失败
     * @throws NoSuchAlgorithmException 无MD5算法
     */
    public static String sendFuBon(JSONObject jsonBody, String url, String tenantCode) throws IOException, NoSuchAlgorithmException {
        // A non-null body is the caller's own object, so the timestamp is added to the caller's
        // object as well.
        JSONObject body = null == jsonBody ? new JSONObject() : jsonBody;
        body.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // A missing key counts as an empty string, and the digest then covers only the body.
        String key = CommonUtils.getDdFlag(tenantCode, KEY_FLAG_CODE, FLAG_TYPE);
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((body.toJSONString() + (null == key ? "" : key)).getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : digest) {
            // Lower-case hex, 32 characters, unlike the upper-case signature in the order util.
            sign.append(String.format("%02x", b));
        }
        HttpPost httpPost = new HttpPost(url);
        httpPost.setHeader("Content-Type", "application/json;charset=UTF-8");
        httpPost.setHeader("sign", sign.toString());
        // The entity is serialised from the same unchanged object that was signed; changing the
        // body between the digest and this line would break the signature.
        httpPost.setEntity(new StringEntity(body.toJSONString(), StandardCharsets.UTF_8));
        // Both client and response are closed on return; each call creates a new default client.
        try (CloseableHttpClient httpClient = HttpClients.createDefault();
             CloseableHttpResponse response = httpClient.execute(httpPost)) {
            return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        }
    }
}
