/*
 * Posts a JSON string over HTTP with an optional token header and returns the response body as a
 * map, or null if anything fails.
 */
package com.altelio.laser.controller.order.utils;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class RestUtil {

    /**
     * One template is created per instance and reused for every call.
     */
    private RestTemplate restTemplate = new RestTemplate();

    public Map post(String url, String json, String token){
        try {
            HttpHeaders headers = new HttpHeaders();
            MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            // When the token is blank, the request is sent without a token header.
            if (!StringUtils.isBlank(token)) {
                headers.add("token", token);
            }
            HttpEntity<String> formEntity = new HttpEntity<String>(json, headers);
            Map map = restTemplate.postForObject(url, formEntity, Map.class );
            return map;
        }catch (Exception ce){
            // Any exception, including an error status or a body that cannot be read, ends here,
            // so callers must check for null.
            return null;
        }
    }
}
