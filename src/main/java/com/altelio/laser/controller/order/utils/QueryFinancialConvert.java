/*
 * Converts raw partner replies into the application's response objects. A map reply becomes a
 * financial product list, and a JSON string becomes an application status response holding one
 * node per application. The class keeps no state apart from the logger, so its two methods do not
 * depend on each other or on call order. The first method reports failure by returning null. The
 * second returns null only for blank input and turns JSON parse failures into a checked Exception.
 */
package com.altelio.laser.controller.order.utils;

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

@Component
public class QueryFinancialConvert {

    private final static Logger log = LoggerFactory.getLogger(QueryFinancialConvert.class);


    /**
     * Builds a response only when the map has code equal to the string "0" and has a data key. Any
     * other case returns null, so an Integer 0 code also yields null.
     */
    public QueryFinancialProductsResponse convertHy(Map<String, Object> map) {
        if (CollectionUtils.isEmpty(map)) {
            return null;
        }

        QueryFinancialProductsResponse queryFinancialProductsResponse = null;
        try {
            if (map.containsKey("code")
                    && "0".equals(map.get("code"))) {
                if (map.containsKey("data")) {
                    log.info("======================="+map.get("data")+"===================================================");
                    // The data value is cast unchecked to a list of maps. A non-list value throws
                    // ClassCastException, which the JSONException handler below does not catch.
                    List<Map> list = (List<Map>) map.get("data");
                    List<FinancialProductsResponse> financialProductsResponseList = new ArrayList<>();
                    for (Map map1 : list) {
                        // Each entry is serialized to JSON text and parsed back, so the product
                        // bean is filled by matching key names. Keys without a matching property
                        // are dropped.
                        FinancialProductsResponse financialProductsResponse=
                                (FinancialProductsResponse) JSON.parseObject(JSON.toJSONString(map1), FinancialProductsResponse.class);
                        financialProductsResponseList.add(financialProductsResponse);
                    }
                    queryFinancialProductsResponse = new QueryFinancialProductsResponse();
                    // The fixed code "000000" together with the message marks success for callers.
                    // An empty data list still gets this success response, with an empty product
                    // list.
                    queryFinancialProductsResponse.setRetCode("000000");
                    queryFinancialProductsResponse.setRetMessage("获取金融方案信息成功");
                    queryFinancialProductsResponse.setProductList(financialProductsResponseList);
                    log.info("==========金融方案获取成功===========");
                }
            }
        } catch (JSONException e) {
            log.error("QueryFinancialProductsConvert.error:  {}", "转换徽银数据错误!");
            e.printStackTrace();
        }

        // Stays null unless the whole success branch ran; a JSONException part-way through also
        // leaves it null.
        return queryFinancialProductsResponse;
    }
 

    /**
     * Copies the status reply's top-level fields and each application entry into response objects.
     */
    public QueryAppStatusResponse convertFuBonAppStatus(String data) throws Exception {

        if (StringUtils.isBlank(data)) {
            return null;
        }

        // Created before parsing so that keys missing from the reply leave the matching fields
        // unset instead of failing.
        QueryAppStatusResponse queryAppStatusResponse = new QueryAppStatusResponse();
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            // Each field is copied only when its key exists. A key present with a null value
            // copies null.
            if (jsonObject.containsKey("returnCode")) {
            	queryAppStatusResponse.setRetCode(jsonObject.getString("returnCode"));
            }
            if (jsonObject.containsKey("returnMsg")) {
            	queryAppStatusResponse.setRetMessage(jsonObject.getString("returnMsg"));
            }
            if (jsonObject.containsKey("qryResult")) {
            	queryAppStatusResponse.setResult(jsonObject.getString("qryResult"));
            }
            if (jsonObject.containsKey("qryMsg")) {
            	queryAppStatusResponse.setResultDescribe(jsonObject.getString("qryMsg"));
            }
            if (jsonObject.containsKey("arrayInfos")) {

                // The array is read back as text and parsed again into JSON objects. An empty or
                // missing array leaves arrayInfos unset.
                List<JSONObject> detailList = JSON.parseArray(jsonObject.getString("arrayInfos"), JSONObject.class);
                if (!CollectionUtils.isEmpty(detailList)) {
                    List<AppStatusInfoNode> appStatusInfoNodes = new ArrayList<>();

                    for (JSONObject detailJson : detailList) {
                    	AppStatusInfoNode appStatusInfoNode = new AppStatusInfoNode();
                        // Per entry, for example {"applyNo":"A1","status":"2"} gives a node with
                        // only applyNo and status set. Other fields stay unset.
                        if (detailJson.containsKey("applyNo")) {
                        	appStatusInfoNode.setApplyNo(detailJson.getString("applyNo"));
                        }
                        if (detailJson.containsKey("name")) {
                        	appStatusInfoNode.setName(detailJson.getString("name"));
                        }
                        if (detailJson.containsKey("idtype")) {
                        	appStatusInfoNode.setIdType((detailJson.getString("idtype")));
                        }
                        if (detailJson.containsKey("idcard")) {
                        	appStatusInfoNode.setIdCard(detailJson.getString("idcard"));
                        }
                        if (detailJson.containsKey("status")) {
                        	appStatusInfoNode.setStatus(detailJson.getString("status"));
                        }
                        if (detailJson.containsKey("finalTime")) {
                        	appStatusInfoNode.setFinalTime(detailJson.getString("finalTime"));
                        }
                        if (detailJson.containsKey("createTime")) {
                        	appStatusInfoNode.setCreateTime(detailJson.getString("createTime"));
                        }
                        appStatusInfoNodes.add(appStatusInfoNode);
                    }
                    queryAppStatusResponse.setArrayInfos(appStatusInfoNodes);

                }

            }

        } catch (JSONException e) {
            log.error("转换富邦申请状态查询接口返回数据异常!");
            e.printStackTrace();
            // A parse failure is logged and printed, then raised again as a plain Exception
            // carrying a fixed message.
            throw new Exception("转换富邦申请状态查询接口返回数据异常!!!");
        }

        return queryAppStatusResponse;
    }


}
