/*
 * Turns raw partner replies into response beans for the order controllers. convertHy takes an
 * already-decoded map and accepts it only when its "code" is the string "0". It then splits the
 * "data" entries into two product lists by their repayMode; any exception is swallowed and the
 * response built so far is returned. convertFuBonAppStatus takes a JSON string, copies only the
 * keys that are present onto a QueryAppStatusResponse, and unpacks the nested arrayInfos.arrayInfo
 * list into AppStatusInfoNode objects; a JSONException there surfaces as a checked Exception. Both
 * return null for empty input, and the class holds no state beyond its logger.
 */
package com.altelio.laser.controller.order.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.altelio.laser.controller.order.response.AppStatusInfoNode;
import com.altelio.laser.controller.order.response.FinancialProductsResponse;
import com.altelio.laser.controller.order.response.QueryAppStatusResponse;
import com.altelio.laser.controller.order.response.QueryFinancialProductsResponse;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 查询金融方案转换类
 */
@Component
public class QueryFinancialConvert {

    private final static Logger log = LoggerFactory.getLogger(QueryFinancialConvert.class);

    /**
     * 查询金融方案转换类型
     */
    public QueryFinancialProductsResponse convertHy(Map<String, Object> map) {
        // A null or empty map returns null rather than an empty response.
        if (CollectionUtils.isEmpty(map)) {
            return null;
        }
        QueryFinancialProductsResponse result = new QueryFinancialProductsResponse();
        try {
            // The match is on the String "0"; a numeric 0 under "code" fails equals, and the
            // response then comes back with no code, message or lists set.
            if (map.containsKey("code") && "0".equals(map.get("code")) && map.containsKey("data")) {
                log.info("=======================" + map.get("data") + "===================================================");
                // Unchecked cast; if "data" is not a List, the ClassCastException is caught below
                // and the empty response is returned.
                List<Map> list = (List) map.get("data");
                List<FinancialProductsResponse> tXList = new ArrayList();
                List<FinancialProductsResponse> bZList = new ArrayList();
                for (Map map1 : list) {
                    // Round-trips each entry through JSON text so fastjson maps its keys onto
                    // FinancialProductsResponse properties.
                    FinancialProductsResponse financialProductsResponse = JSON.parseObject(JSON.toJSONString(map1), FinancialProductsResponse.class);
                    // Entries are routed by repayMode: the DEBX value goes to the bz list, the
                    // HBAYFX value to the tx list, and any other or missing mode is dropped. For
                    // example, three entries with DEBX, HBAYFX and no mode give one product in
                    // each list.
                    if (map1.containsKey("repayMode") && "QR_JC_HuanKuanFangShi_DEBX".equals(map1.get("repayMode"))) {
                        log.info("===========================================" + financialProductsResponse.getProductNo() + "=============================");
                        bZList.add(financialProductsResponse);
                    } else if (map1.containsKey("repayMode") && "QR_JC_HuanKuanFangShi_HBAYFX".equals(map1.get("repayMode"))) {
                        log.info("===========================================" + financialProductsResponse.getProductNo() + "=============================");
                        tXList.add(financialProductsResponse);
                    }

                }
                // The success code is set whenever the loop finishes, even if both lists end up
                // empty.
                result.setRetCode("000000");
                result.setRetMessage("获取金融方案信息成功");
                result.setBzProductList(bZList);
                result.setTxProductList(tXList);
                log.info("==========金融方案获取成功===========");
            }
        } catch (Exception e) {
            // An exception thrown mid-loop leaves code, message and both lists unset, because the
            // setters above run only after the loop.
            log.info("QueryFinancialProductsConvert.error:  {}", "转换徽银数据错误!");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查询富邦申请状态
     *
     * @param data
     * @throws Exception
     */
    public QueryAppStatusResponse convertFuBonAppStatus(String data) throws Exception {
        log.info("QueryFinancialConvert.convertFuBonAppStatus 转换富邦申请状态查询结果: data:{}", data);
        // Blank input returns null before any parsing.
        if (StringUtils.isBlank(data)) {
            return null;
        }
        QueryAppStatusResponse response = new QueryAppStatusResponse();
        try {
            JSONObject json = JSON.parseObject(data);
            // Each top-level field is copied only when its key exists, so absent keys leave the
            // bean's defaults.
            if (json.containsKey("returnCode")) {
                response.setRetCode(json.getString("returnCode"));
            }
            if (json.containsKey("returnMsg")) {
                response.setRetMessage(json.getString("returnMsg"));
            }
            if (json.containsKey("qryResult")) {
                response.setResult(json.getString("qryResult"));
            }
            if (json.containsKey("qryMsg")) {
                response.setResultDescribe(json.getString("qryMsg"));
            }
            if (json.containsKey("arrayInfos")) {
                // arrayInfos is re-read as text and parsed again, which works whether the value
                // arrived as a nested object or as JSON text; the inner arrayInfo is handled the
                // same way as an array.
                JSONObject arrays = JSON.parseObject(json.getString("arrayInfos"));
                List<JSONObject> arrayInfos = null;
                if (arrays.containsKey("arrayInfo")) {
                    arrayInfos = JSON.parseArray(arrays.getString("arrayInfo"), JSONObject.class);
                }
                // With no arrayInfo key or an empty array, the response's arrayInfos is left unset
                // rather than set to an empty list.
                if (!CollectionUtils.isEmpty(arrayInfos)) {
                    List<AppStatusInfoNode> nodes = new ArrayList<>();
                    for (JSONObject arrayInfo : arrayInfos) {
                        AppStatusInfoNode node = new AppStatusInfoNode();
                        if (arrayInfo.containsKey("applyNo")) {
                            node.setApplyNo(arrayInfo.getString("applyNo"));
                        }
                        if (arrayInfo.containsKey("name")) {
                            node.setName(arrayInfo.getString("name"));
                        }
                        // Source keys are lower-case (idtype, idcard) while the bean setters are
                        // camel-case.
                        if (arrayInfo.containsKey("idtype")) {
                            node.setIdType(arrayInfo.getString("idtype"));
                        }
                        if (arrayInfo.containsKey("idcard")) {
                            node.setIdCard(arrayInfo.getString("idcard"));
                        }
                        if (arrayInfo.containsKey("status")) {
                            node.setStatus(arrayInfo.getString("status"));
                        }
                        if (arrayInfo.containsKey("finalTime")) {
                            node.setFinalTime(arrayInfo.getString("finalTime"));
                        }
                        if (arrayInfo.containsKey("createTime")) {
                            node.setCreateTime(arrayInfo.getString("createTime"));
                        }
                        nodes.add(node);
                    }
                    response.setArrayInfos(nodes);
                }
            }
            return response;
        } catch (JSONException e) {
            log.error("转换富邦申请状态查询接口返回数据异常!");
            e.printStackTrace();
            // Only a JSONException is translated into a checked Exception with a fixed message;
            // other runtime exceptions propagate as they are.
            throw new Exception("转换富邦申请状态查询接口返回数据异常!!!");
        }
    }
}
