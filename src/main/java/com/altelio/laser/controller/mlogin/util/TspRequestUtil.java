/*
 * Calls a TSP user-info endpoint with a signed JSON envelope and returns the decoded user map.
 * userInfoQryByToken builds the envelope, which holds a transaction id, timestamp, random string,
 * a SignUtil signature over the body, and the body as JSON text. It posts this with a bearer token
 * held in the instance field tmpToken. If that post fails with 400 or 401, getToken fetches a new
 * token through the OAuth client-credentials grant and the post is repeated once. tmpToken
 * persists on the instance, so later calls reuse it until it is rejected.
 */
package com.altelio.laser.controller.mlogin.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * 请求TSP获取用户信息
 *
 */
public class TspRequestUtil {

    private static final Logger log = LoggerFactory.getLogger(TspRequestUtil.class);

    private final String SCOPE = "wmapi_enter_cust";
    private final String GRANT_TYPE = "client_credentials";
    private final String AUTHORIZATION_PREFIX = "bearer ";

    /**
     * User-info URL is tspUserDomain + "/app-vehicle/" + "v3/user/getuserwithtoken", while the
     * token URL is tspTokenDomain + "/" + "uaa/oauth/token" without this context.
     */
    private final String TSP_SERVER_CONTEXT = "/app-vehicle/";

    // 获取Token接口
    private final String API_OAUTH = "uaa/oauth/token";

    // 获取TSP用户信息接口
    private final String API_USERINFO = "v3/user/getuserwithtoken";

    private RestTemplate restTemplate = new RestTemplate();
    private ObjectMapper mapper = new ObjectMapper();

    /**
     * Starts null, so the header reads "bearer null" until getToken succeeds; the first call on an
     * instance depends on the 400/401 branch to obtain a token.
     */
    private String tmpToken;

    /**
     * 获取Token
     *
     * @param tspDomain
     * @param clientId
     * @param clientSecret
     * @throws JsonProcessingException
     */
    private void getToken(String tspDomain, String clientId, String clientSecret) throws JsonProcessingException {
        String url = tspDomain+"/" + API_OAUTH;

        MultiValueMap<String, String> req = new LinkedMultiValueMap<String, String>();
        req.add("client_id", clientId);
        req.add("client_secret", clientSecret);
        req.add("scope", SCOPE);
        req.add("grant_type", GRANT_TYPE);

        HttpHeaders header = new HttpHeaders();
        header.set("Content-Type", "application/x-www-form-urlencoded");

        log.info("tsp token url: " + url);
        restTemplate.exchange(url, HttpMethod.POST, new HttpEntity<>(req, header),
                HashMap.class);

        log.info("tsp token request: client_id=" + clientId + ", scope=" + SCOPE + ", grant_type=" + GRANT_TYPE);

        // 请求接口
        @SuppressWarnings("unchecked")
        Map<String, String> response = restTemplate.postForObject(url, req, Map.class);

        log.info("tsp token response keys: " + (response == null ? null : response.keySet()));

        // Only access_token is kept from the token response, replacing the previous token.
        tmpToken = response.get("access_token");
    }

    /**
     * 根据Token查询TSP用户信息，Token失效时重新获取后重试
     *
     * @param tspTokenDomain
     * @param tspUserDomain
     * @param clientId
     * @param clientSecret
     * @param body
     * @return
     * @throws IOException
     */
    public Map<String, String> userInfoQryByToken(String tspTokenDomain,String tspUserDomain,String clientId,
                                                  String clientSecret,
                                                  Map<String, Object> body) throws IOException {

        String url=tspUserDomain+TSP_SERVER_CONTEXT + API_USERINFO;

        Map<String, String> req = new HashMap<String,String>();

        StringBuilder sb = new StringBuilder(clientId);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");

        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        sb.append(timestamp);

        String time = String.valueOf(System.currentTimeMillis());

        // transationid is clientId, then the 17-digit timestamp, then the last five digits of
        // epoch millis; millis ending in 12345 add "12345". The two clock reads are separate, so
        // this suffix can differ from the timestamp's milliseconds.
        sb.append(time.substring(time.length() - 5));
        req.put("transationid", sb.toString());

        req.put("timestamp", timestamp);
        req.put("randomstr", UUID.randomUUID().toString().replaceAll("-", ""));

        // The signature covers only the body fields and clientSecret, so transationid, timestamp
        // and randomstr do not affect it.
        String sign = SignUtil.generateSign(body, clientSecret);
        req.put("sign", sign);

        // The body travels as a JSON string inside the envelope, not as a nested object.
        String bodyStr = mapper.writeValueAsString(body);
        req.put("body", bodyStr);

        req.put("appId", clientId);
        req.put("apiCode", API_USERINFO);

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.set("Authorization", AUTHORIZATION_PREFIX + tmpToken);
        httpHeaders.set("Content-Type", MediaType.APPLICATION_JSON.toString());

        log.info("tsp user info url: " + url);

        log.info("tsp user info request: " + mapper.writeValueAsString(req));

        ResponseEntity<Map> resp;

        try {
            // RestTemplate's default error handler throws on 4xx and 5xx, so client errors arrive
            // in the catch below.
            resp = restTemplate.postForEntity(url, new HttpEntity<Map<String, String>>(req, httpHeaders), Map.class);
        } catch (HttpClientErrorException e) {
            // Only 400 and 401 trigger a token refresh, with a single retry whose failure
            // propagates; other client errors are rethrown unchanged.
            if (e.getStatusCode().value() == 401 || e.getStatusCode().value() == 400) {
                // 获取Token
                getToken(tspTokenDomain,clientId, clientSecret);
                // The same req map is resent, so the retry carries the same transationid,
                // timestamp and sign.
                httpHeaders.set("Authorization", AUTHORIZATION_PREFIX + tmpToken);
                resp = restTemplate.postForEntity(url,
                        new HttpEntity<Map<String, String>>(req, httpHeaders), Map.class);
            } else {
                throw e;
            }
        }

        log.info("tsp user info response: " + mapper.writeValueAsString(resp));

        // Error statuses have already thrown, so only other non-200 successes such as 204 reach
        // this branch.
        if (resp.getStatusCode().value() != 200) {
            throw new TspResultException("TSP请求错误");
        } else {
            Map<String, String> respBody = resp.getBody();

            // Success needs errorCode "200" as a string; the inner "body" is JSON text that is
            // parsed a second time into the returned map.
            if ("200".equals(respBody.get("errorCode"))) {
                String realBody = respBody.get("body");
                if (StringUtils.isEmpty(realBody)){
                    throw new TspResultException("TSP请求错误");
                }
                @SuppressWarnings("unchecked")
                Map<String, String> result = mapper.readValue(realBody, Map.class);
                return result;
            } else {
                throw new TspResultException("TSP请求错误");
            }
        }
    }

}
