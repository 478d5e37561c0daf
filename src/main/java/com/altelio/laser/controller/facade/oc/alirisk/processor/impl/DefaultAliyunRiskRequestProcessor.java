/*
 * Fills a request by turning the parameter object's bean properties into a JSON map, then writing
 * that same JSON both as the service-parameters field and as the HTTP body.
 */
package com.altelio.laser.controller.facade.oc.alirisk.processor.impl;

import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.http.FormatType;
import com.aliyuncs.saf.model.v20180919.ExecuteRequestRequest;
import com.altelio.laser.controller.facade.oc.alirisk.entity.process.BaseAliyunRiskParams;
import com.altelio.laser.controller.facade.oc.alirisk.processor.AliyunRiskRequestProcessor;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class DefaultAliyunRiskRequestProcessor implements AliyunRiskRequestProcessor {

    @Override
    public void process(ExecuteRequestRequest executeRequestRequest, BaseAliyunRiskParams baseAliyunRiskParams) {

        // Round-trips through fastjson to get a property-name-to-value map, so subclass fields
        // become top-level keys; null properties are left out by fastjson's default serialization.
        Map<String,Object> serviceParams  = new HashMap<>(JSONObject.parseObject(JSONObject.toJSONString(baseAliyunRiskParams)));

        executeRequestRequest.setServiceParameters(JSONObject.toJSONString(serviceParams));
        // The body uses the same JSON, UTF-8 encoded and typed as JSON, so it matches the
        // service-parameters field.
        executeRequestRequest.setHttpContent(JSONObject.toJSONString(serviceParams).getBytes(StandardCharsets.UTF_8), "UTF-8", FormatType.JSON);
    }
}
