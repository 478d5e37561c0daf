/*
 * Posts a JSON string to a URL through one RestTemplate held by this component and returns the
 * response body parsed as a Map. A token that is not blank goes in a request header named token.
 */
package com.altelio.laser.controller.order.controller;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/***
 * 公共基础调用HTTP服务接口类
 */
@Component
public class RestUtil {
    private RestTemplate restTemplate = new RestTemplate();
    /***
     * POST调用请求服务方法
     * 
     * @param url
     *            访问地址
     * @param json
     *            入参参数
     * @param token 
     * 
     */
    public Map post(String url, String json,String token) {
        // Any exception, including connection failures and non-2xx responses, is caught and turned
        // into a null result, so callers must check for null.
        try {

            HttpHeaders headers = new HttpHeaders();
            MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            if(StringUtils.isBlank(token)){		
                
            }else{
                headers.add("token", token);
            }

            HttpEntity<String> formEntity = new HttpEntity<>(json, headers);
            Map map = restTemplate.postForObject(url, formEntity, Map.class);
            return map;
        } catch (Exception ce) {
            return null;
        }

    }

}
