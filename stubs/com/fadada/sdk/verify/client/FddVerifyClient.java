package com.fadada.sdk.verify.client;

import com.alibaba.fastjson.JSONObject;
import com.fadada.sdk.verify.model.req.FindPersonCertParams;
import com.fadada.sdk.verify.model.req.PersonVerifyUrlParams;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for FddVerifyClient of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central).
 * The e-sign server cannot be reached here: each person verification asked for is kept in memory under its
 * serial number (transactionNo), and the certificate query answers from it.
 */
public class FddVerifyClient {

    /** verifiedSerialNo -> the person given for verification */
    private static final Map<String, JSONObject> VERIFICATIONS = new ConcurrentHashMap<>();

    private final String appId;
    private final String appSecret;
    private final String version;
    private final String url;

    public FddVerifyClient(String appId, String appSecret, String version, String url) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.version = version;
        this.url = null == url ? "" : url;
    }

    /** 个人实名认证地址：answers the serial number and the (Base64) page address, as Fadada does. */
    public String invokePersonVerifyUrl(PersonVerifyUrlParams params) {
        JSONObject json = new JSONObject();
        if (null == params || null == params.getCustomerId() || params.getCustomerId().trim().isEmpty()) {
            json.put("code", 2001);
            json.put("msg", "customer_id不能为空");
            return json.toJSONString();
        }
        String transactionNo = UUID.randomUUID().toString().replace("-", "");
        JSONObject person = new JSONObject();
        person.put("customerId", params.getCustomerId());
        person.put("personName", params.getCustomerName());
        person.put("idCard", params.getCustomerIdentNo());
        person.put("idType", params.getCustomerIdentType());
        person.put("mobile", params.getMobile());
        person.put("verifiedWay", params.getVerifiedWay());
        person.put("status", "0");
        VERIFICATIONS.put(transactionNo, person);
        String page = url + "person_verify.api?app_id=" + appId + "&transaction_no=" + transactionNo;
        JSONObject data = new JSONObject();
        data.put("transactionNo", transactionNo);
        data.put("url", Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8)));
        json.put("code", 1);
        json.put("msg", "success");
        json.put("data", data);
        return json.toJSONString();
    }

    /** 查询个人实名认证信息 */
    public String invokeFindPersonCert(FindPersonCertParams params) {
        JSONObject person = null == params || null == params.getVerifiedSerialNo() ? null : VERIFICATIONS.get(params.getVerifiedSerialNo());
        JSONObject json = new JSONObject();
        if (null == person) {
            json.put("code", 2002);
            json.put("msg", "认证记录不存在");
            return json.toJSONString();
        }
        JSONObject data = new JSONObject();
        data.put("person", person);
        json.put("code", 1);
        json.put("msg", "success");
        json.put("data", data);
        return json.toJSONString();
    }
}
