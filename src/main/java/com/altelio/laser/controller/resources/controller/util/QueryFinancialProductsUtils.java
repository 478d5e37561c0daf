/*
 * Calls the product service of the HUIYIN institution: it joins a caller-given domain with that
 * constant's request path, posts the request as the body, reads the reply as a generic map and
 * passes it to the converter for the typed result.
 */
package com.altelio.laser.controller.resources.controller.util;

import com.altelio.laser.controller.resources.controller.model.constant.FinancialInstitutionEnum;
import com.altelio.laser.controller.resources.controller.model.request.QueryFinancialProductsRequest;
import com.altelio.laser.controller.resources.controller.model.response.FinancialProductsResponse;
import com.altelio.laser.controller.resources.controller.model.response.QueryFinancialProductsResponse;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class QueryFinancialProductsUtils {

    private final static Logger log = LoggerFactory.getLogger(QueryFinancialProductsUtils.class);

    @Autowired
    private QueryFinancialProductsConvert convert;

    /**
     * Built directly rather than injected, so it runs with RestTemplate's default settings.
     */
    private RestTemplate restTemplate = new RestTemplate();

    private static String CODE = "rs.resourceGoods.con.QueryFinancialProductsUtils";

    private static final String FLAG_SETTING_TYPE = "financialInstitution";


    public QueryFinancialProductsResponse<FinancialProductsResponse> callHuiYin(QueryFinancialProductsRequest request, String domainName) {
        log.info("============= " + CODE + "============= requestUrl:"+domainName);
        // Plain concatenation adds no separator, so domainName and the request path must together
        // form the full address.
        String url = domainName + FinancialInstitutionEnum.HUIYIN.getRequestUrl();
        // A null reply body passes through to convertHy, which then returns null.
        Map<String, Object> result = (Map<String, Object>) restTemplate.postForObject(url, request, Map.class);
        log.info("=========" + CODE + "============ {}", result);
        return convert.convertHy(result);
    }
}
