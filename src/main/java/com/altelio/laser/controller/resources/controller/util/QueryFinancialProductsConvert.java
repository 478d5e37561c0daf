/*
 * Turns a raw response map into a typed financial products response by writing it to JSON text and
 * parsing that text back.
 */
package com.altelio.laser.controller.resources.controller.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.altelio.laser.controller.resources.controller.model.response.FinancialProductsResponse;
import com.altelio.laser.controller.resources.controller.model.response.QueryFinancialProductsResponse;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class QueryFinancialProductsConvert {

    private final static Logger log = LoggerFactory.getLogger(QueryFinancialProductsConvert.class);

    public QueryFinancialProductsResponse<FinancialProductsResponse> convertHy(Map<String, Object> map) {
        // Null or empty maps short-circuit to null without touching the parser.
        if (CollectionUtils.isEmpty(map)) {
            return null;
        }
        QueryFinancialProductsResponse<FinancialProductsResponse> result = null;
        try {
            // Only the raw class is passed, so the FinancialProductsResponse type argument does
            // not reach the parser.
            result = JSON.parseObject(JSON.toJSONString(map), QueryFinancialProductsResponse.class);
        } catch (JSONException e) {
            log.error("QueryFinancialProductsConvert.error:  {}", "转换徽银数据错误!");
            e.printStackTrace();
        }
        return result;
    }


}
