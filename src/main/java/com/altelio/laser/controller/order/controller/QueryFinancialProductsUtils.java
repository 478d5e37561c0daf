/*
 * Routes financial-product queries, instalment calculations, application-status calls and arrival
 * notices to one of two financing providers, chosen by a FinanceOrgEnum code. HUIYIN calls build a
 * map tagged with an "iCarStatus" value. callHuiYinQueryAppResult turns that tag into a config
 * key, fetches a token through getHuiYinToken, posts the rest of the map as JSON and returns the
 * parsed reply, or an empty map on any failure. FUBANG calls read an endpoint base from a
 * tenant-scoped config entry through getDdFlag and send through SendFuBon, treating reply code
 * "000000" as success. Product lists from either path then have their payment ratios normalised by
 * conversionRadio, while HUIYIN instalment figures are computed locally with BigDecimal
 * arithmetic.
 */
package com.altelio.laser.controller.order.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.order.constants.FinanceOrgEnum;
import com.altelio.laser.controller.order.constants.FinancialInstitutionEnum;
import com.altelio.laser.controller.order.constants.FinancialMappingEnum;
import com.altelio.laser.controller.order.constants.RepaymentMethodEnum;
import com.altelio.laser.controller.order.request.QueryBurPointCardRequest;
import com.altelio.laser.controller.order.request.QueryCityShopFinMQryRequest;
import com.altelio.laser.controller.order.request.QueryFinancialProductsRequest;
import com.altelio.laser.controller.order.request.QueryTFinanInStrRequest;
import com.altelio.laser.controller.order.request.ThirdOrderCardRequest;
import com.altelio.laser.controller.order.response.FinancialProductsResponse;
import com.altelio.laser.controller.order.response.QueryAppStatusResponse;
import com.altelio.laser.controller.order.response.QueryFinancialProductsResponse;
import com.altelio.laser.controller.order.response.QueryTFinanInStrResponse;
import com.altelio.laser.controller.order.utils.CommonUtils;
import com.altelio.laser.controller.order.utils.fubon.SendFuBon;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestTemplate;

@Component
public class QueryFinancialProductsUtils {
    private static final Logger log = LoggerFactory.getLogger(QueryFinancialProductsUtils.class);
    /**
     * Maps raw third-party payloads into response objects; callHuiYin and callFuBangQueryAppStatus
     * depend on it.
     */
    @Autowired
    private QueryFinancialConvert convert;
    @Autowired
    private RestUtil restUtil;
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Tag placed in log lines so entries from this class can be found.
     */
    private static String CODE = "Contract.QueryFinancialProductsUtils";

    /**
     * Middle segment of the endpoint config keys built by getDdFlag and getHyDDFlag, giving keys
     * shaped "tenant-financialInstitution-code"; getDestinationFromDdFlag uses "financialMapping"
     * in this slot instead.
     */
    public static final String DDFLAGTYPE = "financialInstitution";
    /**
     * 富邦接口渠道标识
     */
    private static final String CHANNEL_ID = "QRXYK";

    /**
     * 调用第三方金融产品查询接口
     *
     * @param request 查询参数
     * @return 金融产品列表
     */
    public QueryFinancialProductsResponse<FinancialProductsResponse> callThirdPartyInterface(QueryFinancialProductsRequest request, String tenantCode) {
        // 承接金融数据结果

        QueryFinancialProductsResponse<FinancialProductsResponse> response = null;

        // Rejected before the enum lookup so a blank code gets its own message rather than the
        // generic "no match" reply.
        if (StringUtils.isBlank(request.getFinanceOrg())) {
            log.error("金融机构识别码入参为空!");
            response = new QueryFinancialProductsResponse<>();
            response.fail("请设置查询金融结构!");
            return response;
        }

        // getByCode yields null for an unknown code, and that case returns "-1" at once, so the
        // switch below never sees null.
        FinanceOrgEnum financeOrg = FinanceOrgEnum.getByCode(request.getFinanceOrg());
        if (null == financeOrg) {
            return new QueryFinancialProductsResponse<>("-1", "未匹配到金融机构!");
        }
        // Any enum constant other than HUIYIN and FUBANG lands in default and gets the same "-1"
        // reply as an unknown code.
        switch (financeOrg) {
            case HUIYIN:
                response = callHuiYin(request, tenantCode);
                break;
            case FUBANG:
                response = callFuBang(tenantCode);
                break;
            default:
                response = new QueryFinancialProductsResponse<>("-1", "未匹配到金融机构!");
                break;
        }
        // Each of the three lists is rewritten only when non-empty; conversionRadio sets every
        // product's maximum ratio from the request's totalAmount and lifts its minimum ratio to at
        // least 15.
        if (ListUtil.isNotEmpty(response.getProductList())) {
            response.setProductList(conversionRadio(response.getProductList(), request.getTotalAmount()));
        }
        if (ListUtil.isNotEmpty(response.getBzProductList())) {
            response.setBzProductList(conversionRadio(response.getBzProductList(), request.getTotalAmount()));
        }
        if (ListUtil.isNotEmpty(response.getTxProductList())) {
            response.setTxProductList(conversionRadio(response.getTxProductList(), request.getTotalAmount()));
        }
        return response;
    }

    /**
     * 调用徽银金融产品接口
     *
     * @param request
     * @return
     */
    public QueryFinancialProductsResponse callHuiYin(QueryFinancialProductsRequest request, String tenantCode) {

        // Keys are the field names the HUIYIN endpoint reads; status "4" makes
        // callHuiYinQueryAppResult use the "huiyin4" endpoint and strip both the status and the
        // order number from the posted body.
        Map<String, Object> iCarMap = new HashMap<>();
        iCarMap.put("icarStyleCode", request.getIcarStyleCode());
        iCarMap.put("iCarStatus", "4");
        iCarMap.put("icarOrderNo", request.getiCarOrderNo());
        log.info("开始查询徽银金融产品的参数：" + iCarMap + "code:" + CODE);
        //发送请求给徽银 查询金融数据
        Map<String, Object> result = null;
        // The helper reports failure as an empty map, which passes the null check and reaches
        // convertHy with only totalAmount added.
        result = callHuiYinQueryAppResult(iCarMap);
        if (null == result) {
            QueryFinancialProductsResponse queryFinancialProductsResponse = new QueryFinancialProductsResponse<>();
            queryFinancialProductsResponse.fail("未获取到金融产品列表，请重新确认参数！");
            return queryFinancialProductsResponse;
        }
        // Copied into the reply map so convertHy sees the order total next to the provider data.
        result.put("totalAmount", request.getTotalAmount());
        //转换
        return convert.convertHy(result);
    }

    /**
     * 订单取消
     *
     * @param iCardOrderNo
     * @return
     */
    public boolean cancelHYloanOrder(String iCardOrderNo) {
        // Status "5" selects the "huiyin5" endpoint; the order number stays in the body as the
        // order to cancel.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("icarOrderNo", iCardOrderNo);
        queryMap.put("iCarStatus", "5");
        Map<String, Object> result = callHuiYinQueryAppResult(queryMap);
        // The helper only returns a filled map when code equals the string "0", so this is true
        // exactly when that call succeeded and false for the empty failure map.
        String resultFlag = (String) result.get("code");
        if (resultFlag != null && resultFlag.equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 查询徽银申请状态数据
     *
     * @param iCarOrderNo 查询参数
     * @return
     */
    public Map<String, Object> queryHYApproveStatus(String iCarOrderNo) {
        // Status "1" selects the "huiyin2" endpoint; the raw reply map, or an empty map on
        // failure, goes straight back to the caller.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("icarOrderNo", iCarOrderNo);
        queryMap.put("iCarStatus", "1");
        return callHuiYinQueryAppResult(queryMap);
    }

    /**
     * Status "2" selects the "huiyin3" endpoint, sending the checklist URL with the order number.
     */
    public Map<String, Object> passCheckList(String iCarOrderNo, String deliveryCheckListUrl) {
        Map<String, Object> passMap = new HashMap<>();
        passMap.put("icarOrderNo", iCarOrderNo);
        passMap.put("deliveryCheckListUrl", deliveryCheckListUrl);
        passMap.put("iCarStatus", "2");
        return callHuiYinQueryAppResult(passMap);
    }

    /**
     * Status "3" shares the "huiyin3" endpoint with passCheckList; the VIN goes under the field
     * name frameNumber.
     */
    public Map<String, Object> passVin(String iCarOrderNo, String vin) {
        Map<String, Object> passMap = new HashMap<>();
        passMap.put("icarOrderNo", iCarOrderNo);
        passMap.put("iCarStatus", "3");
        passMap.put("frameNumber", vin);
        return callHuiYinQueryAppResult(passMap);
    }

    /**
     * FUBANG products are not requested remotely: they are a JSON array held in the tenant's
     * config entry "<tenant>-financialInstitution-fubang_financeData".
     */
    public QueryFinancialProductsResponse<FinancialProductsResponse> callFuBang(String tenantCode) {
        //======================================富邦提供的默认产品=========================================//

        String ddFlagCode = "fubang_financeData";
        // A null here, from blank arguments or a missing entry, is caught by the blank check
        // below.
        String financeData = getDdFlag(tenantCode, ddFlagCode, DDFLAGTYPE);

        QueryFinancialProductsResponse<FinancialProductsResponse> response = new QueryFinancialProductsResponse<>();

        if (StringUtils.isBlank(financeData)) {
            log.error("================" + CODE + "=====================查询富邦金融产品数据为空!");
            response.fail("查询富邦金融数据为空!");
            return response;
        }
        // Parsed straight into FinancialProductsResponse objects; an empty array "[]" ends in the
        // failure reply below.
        List<FinancialProductsResponse> result = JSON.parseArray(financeData, FinancialProductsResponse.class);
        if (CollectionUtils.isEmpty(result)) {
            log.error("================" + CODE + "=====================富邦金融产品数据转换为空!");
            response.fail("获取富邦金融产品数据为空!");
            return response;
        }

        response.success("操作成功!");
        response.setProductList(result);

        return response;
    }

    /**
     * Lombok rethrows any checked exception not caught below without a throws clause.
     */
    @SneakyThrows
    public QueryAppStatusResponse callFuBangQueryAppStatus(String tenantCode, String idCard) {
        // The URL is the tenant's configured base plus the enum's request path; if getDdFlag
        // returns null, string concatenation makes the base the literal text "null".
        String ddFlagCode = FinancialInstitutionEnum.FUBANG_APPLYQRYCARD.getCode();
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("channelID", CHANNEL_ID);
        jsonBody.put("idcard", idCard);
        String url = getDdFlag(tenantCode, ddFlagCode, DDFLAGTYPE) + FinancialInstitutionEnum.FUBANG_APPLYQRYCARD.getRequestUrl();
        QueryAppStatusResponse response = null;
        try {
            log.info("======callFuBangQueryAppStatus=======  jsonBody={},url={},tenantCode={}", jsonBody, url, tenantCode);
            String result = SendFuBon.sendFuBon(jsonBody, url, tenantCode);
            log.info("======callFuBangQueryAppStatus=======  result={}", result);
            if (StringUtils.isNotBlank(result)) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                // Only code "000000" counts as success; the "data" field is passed to the
                // converter as a raw JSON string.
                if (jsonObject.containsKey("code") && "000000".equals(jsonObject.getString("code"))) {
                    if (jsonObject.containsKey("data")) {
                        response = convert.convertFuBonAppStatus(jsonObject.getString("data"));
                    } else {
                        response = new QueryAppStatusResponse("-1", "富邦申请状态查询为空!!");
                    }
                } else {
                    // On any other code the provider's own message is preferred, with a fixed text
                    // when none is sent.
                    String message = "";
                    if (jsonObject.containsKey("message")) {
                        message = jsonObject.getString("message");
                    } else {
                        message = "富邦申请状态查询失败!";
                    }
                    response = new QueryAppStatusResponse("-1", message);
                }
            } else {
                response = new QueryAppStatusResponse("-1", "富邦申请状态查询为空!");
            }
        } catch (IOException e) {
            log.error("QueryFinancialProductsUtils.callFuBangQueryAppStatus 调用富邦接口异常 A!");
            response = new QueryAppStatusResponse("-1", "调用富邦接口异常");
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            log.error("QueryFinancialProductsUtils.callFuBangQueryAppStatus 调用富邦接口异常 B!");
            response = new QueryAppStatusResponse("-1", "调用富邦接口异常");
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 富邦获取预审数据
     *
     * @param request
     * @return
     */
    public HtmlJsonReBean callFuBangBurPointCard(QueryBurPointCardRequest request, String tenantCode) {
        // Only the FUBANG code enters this block; any other code skips straight to the empty
        // HtmlJsonReBean at the end.
        if (FinanceOrgEnum.FUBANG.equals(FinanceOrgEnum.getByCode(request.getFinanceOrg()))) {
            //渠道信息
            request.setChannelID(CHANNEL_ID);
            //参数检验
            if (!request.checkRequire()) {
                log.error("QueryFinancialProductsUtils.burPointCard 调用富邦预审数据采集 必填入参存在空值!");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单数据不全!");
            }
            try {
                String ddFlagCode = FinancialInstitutionEnum.FUBANG_BURPOINTCARD.getCode();
                //调用接口
                String url = getDdFlag(tenantCode, ddFlagCode, DDFLAGTYPE)
                        + FinancialInstitutionEnum.FUBANG_BURPOINTCARD.getRequestUrl();
                //转码
                String carType = getDestinationFromDdFlag(FinanceOrgEnum.FUBANG.getCode(),
                        FinancialMappingEnum.MODEL.getKey(),
                        request.getQr_car_type(),
                        tenantCode);
                // Model and colour are converted through the tenant's "financialMapping" config; a
                // blank result means no entry's source matched and is rejected below.
                String carColor = getDestinationFromDdFlag(FinanceOrgEnum.FUBANG.getCode(),
                        FinancialMappingEnum.COLOR.getKey(),
                        request.getQr_car_color(),
                        tenantCode);
                if (StringUtils.isBlank(carType)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "车型不能匹配数据字典!");
                }
                if (StringUtils.isBlank(carColor)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "车身颜色不能匹配数据字典!");
                }
                // The mapped codes replace the originals on the request object, so the serialised
                // body carries the provider's codes.
                request.setQr_car_color(carColor);
                request.setQr_car_type(carType);

                // Round-tripped to a JSONObject so internal fields can be removed before the body
                // is sent.
                JSONObject jsonBody = JSONObject.parseObject(JSONObject.toJSONString(request));
                //financeOrg不需要传递给第三方
                if (jsonBody.containsKey("financeOrg")) {
                    jsonBody.remove("financeOrg");
                }
                //contractBillcode不需要传递给第三方
                if (jsonBody.containsKey("contractBillcode")) {
                    jsonBody.remove("contractBillcode");
                }
                log.info("======callFuBangBurPointCard=======  jsonBody={},url={},tenantCode={}", jsonBody, url, tenantCode);
                String result = SendFuBon.sendFuBon(jsonBody, url, tenantCode);
                log.info("======callFuBangBurPointCard=======  result={}", result);
                // A blank reply, or one parsing to null, falls through to the empty HtmlJsonReBean
                // at the end rather than an error bean.
                if (StringUtils.isNotBlank(result)) {
                    JSONObject json = JSONObject.parseObject(result);
                    if (null != json) {
                        if (json.containsKey("code") && "000000".equals(json.getString("code"))) {
                            if (json.containsKey("data")) {
                                // On success the "data" string is parsed again into a JSON object
                                // for the bean.
                                return new HtmlJsonReBean(JSONObject.parseObject(json.getString("data")));
                            } else {
                                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "富邦预审数据采集失败!!");
                            }
                        } else {
                            String message = "";
                            if (json.containsKey("message")) {
                                message = json.getString("message");
                            } else {
                                message = "富邦预审数据采集失败!";
                            }
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, message);
                        }
                    }
                }
            } catch (Exception e) {
                // Catches everything in the block, including the exception
                // getDestinationFromDdFlag throws on bad mapping config, and reports one generic
                // error.
                log.error("QueryFinancialProductsUtils.callFuBangBurPointCard 调用富邦接口异常!======error:{}", e.getMessage());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "调用富邦接口异常!");
            }
        }
        // Reached for non-FUBANG codes and for blank or unparsable FUBANG replies.
        return new HtmlJsonReBean();
    }

    /**
     * Opens one HTTP client per call, closed by try-with-resources. The token is fetched first,
     * with the order number read before the status-4 branch removes it from the map. The status
     * tag is removed from the caller's map, so the map is changed in place and must not be reused
     * expecting the tag.
     */
    private Map<String, Object> callHuiYinQueryAppResult(Map<String, Object> iCarMap) {
        // 创建默认的httpClient实例.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {


            //准备动态 token获取参数
            //1.获取token

            String huiYinToken = getHuiYinToken(String.valueOf(iCarMap.get("icarOrderNo")));

            // Stays empty for a status outside "1" to "5", which makes the config key end in
            // "-huiyin"-less form "…-financialInstitution-" and finds no endpoint for it.
            String apiKey = "";
            if (iCarMap.containsKey("iCarStatus")) {
                String iCarStatus = String.valueOf(iCarMap.get("iCarStatus"));
                // Removed so the routing tag is not posted to the provider.
                iCarMap.remove("iCarStatus");
                //根据状态选择接口key
                if ("1".equals(iCarStatus)) { //申请状态
                    // Status to endpoint key: "1" gives huiyin2, "2" and "3" give huiyin3, "4"
                    // gives huiyin4, "5" gives huiyin5; huiyin1 is the token endpoint used by
                    // getHuiYinToken.
                    apiKey = "huiyin2";
                } else if ("2".equals(iCarStatus) || "3".equals(iCarStatus)) { //订单合同完善+VIN凭证
                    apiKey = "huiyin3";
                } else if ("4".equals(iCarStatus)) {   //查询贷款产品
                    apiKey = "huiyin4";
                    // The product query is sent without the order number, which getHuiYinToken has
                    // already used above.
                    iCarMap.remove("icarOrderNo");
                } else if ("5".equals(iCarStatus)) {//——取消贷款订单
                    apiKey = "huiyin5";
                }
            } else {
                // Without a status tag no request is made and the empty failure map is returned.
                return new HashMap<>();
            }

            //通过key查询到 请求地址
            String apiUrl = SupDisUtil.getMap("DdFalgSetting-key", getHyDDFlag(apiKey));

            //组装传递的参数
            String post = JSONObject.toJSONString(iCarMap);

            //准备请求地址
            HttpPost httpPost = new HttpPost(apiUrl);
            //设置中文编码格式
            StringEntity stringEntity = new StringEntity(post, "UTF-8");
            //设置参数到请求对象中
            httpPost.setEntity(stringEntity);
            //设置参数头部
            httpPost.addHeader("token", huiYinToken);
            //设置为HTTP的上传方式
            httpPost.addHeader("Content-Type", "application/json;charset=utf-8");
            //日志
            log.info("=================================================" + httpPost + "================================================");
            //3.3------开始通信-----获取返回对象
            CloseableHttpResponse execute = httpClient.execute(httpPost);
            //4------从返回对象中获取Entity到utf-8 字符串
            HttpEntity entity = execute.getEntity();
            // The body is decoded as UTF-8, matching the charset declared on the request.
            String result = EntityUtils.toString(entity, "utf-8");
            log.info(result + "==========================================================================");
            // Success means a "code" key holding the string "0"; every other reply, like any
            // exception, becomes an empty map, so callers cannot tell failure causes apart.
            Map<String, Object> resultMap = (Map<String, Object>) JSON.parse(result);
            if (resultMap.containsKey("code")) {
                if ("0".equals(resultMap.get("code"))) {
                    return resultMap;
                } else {
                    return new HashMap<>();
                }
            }
            return new HashMap<>();
        } catch (Exception e) {
            // All exceptions, including network errors, parse errors and the casts above, are
            // logged and turned into the empty failure map.
            log.error("--  调用徽银接口异常  --",e);
            return new HashMap<>();
        }
    }

    /**
     * Builds a HUIYIN endpoint key with the fixed tenant code "2020121500000001" also used in
     * thirdOrderCard, e.g. "huiyin2" gives "2020121500000001-financialInstitution-huiyin2".
     */
    public static String getHyDDFlag(String ddFlagType) {
        return "2020121500000001"
                .concat("-")
                .concat(DDFLAGTYPE)
                .concat("-")
                .concat(ddFlagType);
    }


    /**
     * Checks are ordered: a missing org code is reported first, then missing required fields,
     * before any config lookup or network call.
     */
    @SneakyThrows
    public HtmlJsonReBean callFuBangCityShopFinMQry(QueryCityShopFinMQryRequest request, String tenantCode) {
        //参数检验
        if (request.checkFinanceOrgIsNull()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请设置金融机构!");
        }
        if(!request.checkRequire()){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在必填参数为空!");
        }
        //渠道信息
        request.setChannelID(CHANNEL_ID);
        //ddFlagCode
        String ddFlagCode = FinancialInstitutionEnum.FUBANG_CITYSHOPFINMQRY.getCode();
        //调用接口
        String url = getDdFlag(tenantCode, ddFlagCode, DDFLAGTYPE)
                + FinancialInstitutionEnum.FUBANG_CITYSHOPFINMQRY.getRequestUrl();
        // Serialised after the channel is set, so channelID is part of the body.
        JSONObject jsonBody = JSONObject.parseObject(JSONObject.toJSONString(request));
        // The body is non-empty in practice once channelID is set; the check only matters if that
        // field is not serialised.
        if (jsonBody.isEmpty()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请求参数为空!");
        }
        //financeOrg不需要传递给第三方
        if (jsonBody.containsKey("financeOrg")) {
            // Removed so only provider fields are sent.
            jsonBody.remove("financeOrg");
        }
        log.info("======callFuBangCityShopFinMQry=======  jsonBody={},url={},tenantCode={}", jsonBody, url, tenantCode);
        String result = SendFuBon.sendFuBon(jsonBody, url, tenantCode);
        log.info("======callFuBangCityShopFinMQry=======  result={}", result);
        if (StringUtils.isBlank(result)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询为空!");
        }
        JSONObject json = JSONObject.parseObject(result);
        String message = "";
        JSONObject data=null;
        // A reply without a "code" key skips both branches and returns a success bean with null
        // data.
        if (json.containsKey("code") ) {
            if("000000".equals(json.getString("code"))){
                // On "000000" the "data" string is parsed into a JSON object; a missing "data" key
                // gives null data.
                data =JSONObject.parseObject(json.getString("data"));
            }else{
                message = json.containsKey("message") ? json.getString("message") : "查询失败!";
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, message);
            }
        }
        return new HtmlJsonReBean(data);
    }

    /**
     * 进行金融产品的计算  分期详情
     *
     * @param request
     * @return
     */
    public HtmlJsonReBean financialCalculation(QueryTFinanInStrRequest request, String tenantCode) {
        // The org code is looked up twice; the first lookup guards the switch, since switching on
        // a null enum would throw.
        HtmlJsonReBean result = null;
        if (null == FinanceOrgEnum.getByCode(request.getFinanceOrg())) {
            result = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能识别金融机构编码！");
            return result;
        }
        // Each provider method runs its own checks; huiYinFinancialCalculation checks the org code
        // again itself, so it is also covered when called directly.
        switch (FinanceOrgEnum.getByCode(request.getFinanceOrg())) {
            case HUIYIN:
                result = huiYinFinancialCalculation(request);
                break;
            case FUBANG:
                result = callFuBangTFinanInStr(request, tenantCode);
                break;
            default:
                result = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能识别金融机构编码!");
                break;
        }

        return result;
    }


    /**
     * 富邦分期详情查询
     *
     * @param request
     * @param tenantCode
     * @return
     */
    @SneakyThrows
    public HtmlJsonReBean callFuBangTFinanInStr(QueryTFinanInStrRequest request, String tenantCode) {
        //参数校验
        if (!request.checkRequire()) {
            // Validation runs before the channel is set and before the URL is built, so a bad
            // request never triggers a config lookup.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在必填参数为空!");
        }
        request.setChannelID(CHANNEL_ID);
        // Serialised after setChannelID so the channel is included in the body.
        JSONObject jsonBody = JSONObject.parseObject(JSON.toJSONString(request));
        //ddFlagCode
        String ddFlagCode = FinancialInstitutionEnum.FUBANG_TFINANINSTR.getCode();
        //调用接口
        String url = getDdFlag(tenantCode, ddFlagCode, DDFLAGTYPE)
                + FinancialInstitutionEnum.FUBANG_TFINANINSTR.getRequestUrl();
        //参数校验
        if (jsonBody.isEmpty()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请求参数为空!");
        }
        log.info("======callFuBangCityShopFinMQry=======  jsonBody={},url={},tenantCode={}", jsonBody, url, tenantCode);
        // Shares the SendFuBon path and reply handling used by callFuBangCityShopFinMQry.
        String result = SendFuBon.sendFuBon(jsonBody, url, tenantCode);
        log.info("======callFuBangCityShopFinMQry=======  result={}", result);
        if (StringUtils.isBlank(result)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询为空!");
        }
        JSONObject json = JSONObject.parseObject(result);
        String message = "";
        QueryTFinanInStrResponse data = null;
        if (json.containsKey("code")) {
            if ("000000".equals(json.getString("code"))) {
                // The "data" field is parsed into the typed response so perRate can be adjusted
                // before it is returned.
                data = JSONObject.parseObject(json.getString("data"), QueryTFinanInStrResponse.class);
                //转换保留小数位
                if(StringUtils.isNotBlank(data.getPerRate())){
                    // The provider rate is a fraction and is shown as a percentage rounded up to 4
                    // places, e.g. "0.0365" becomes "3.6500".
                    data.setPerRate(new BigDecimal(data.getPerRate()).multiply(new BigDecimal(100)).setScale(4, RoundingMode.CEILING).toString());
                }
            } else {
                message = json.containsKey("message") ? json.getString("message") : "查询失败!";
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, message);
            }
        }

        // As in the city-shop query, a reply without "code" returns a success bean with null data.
        return new HtmlJsonReBean(data);
    }

    /**
     * 徽银金融计算
     *
     * @param request
     * @return
     */
    public HtmlJsonReBean huiYinFinancialCalculation(QueryTFinanInStrRequest request) {
        //进行参数验证
        if (!FinanceOrgEnum.HUIYIN.getCode().equals(request.getFinanceOrg())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能识别金融机构编码!");
        }
        if (!request.checkRequire()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请求参数存在空值!");
        }
        // custRate and repaymentMethod are checked on top of checkRequire because the formulas
        // below need both.
        if (StringUtils.isBlank(request.getCustRate())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "客户还款利率为空!");
        }
        if (StringUtils.isBlank(request.getRepaymentMethod())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选择还款方式!");
        }
        //提供接口响应对象
        QueryTFinanInStrResponse data = new QueryTFinanInStrResponse();
        log.info("徽银金融计算 入参==" + JSONObject.toJSONString(request));
        try {

            // Inputs arrive as strings; a malformed number throws NumberFormatException, which the
            // catch below turns into the generic calculation error.
            BigDecimal carBuyAmt = new BigDecimal(request.getCarBuyAmt()); //车辆购买价
            BigDecimal dPayRatio = new BigDecimal(request.getDpayRatio()); //首付比例
            BigDecimal stageNumber = new BigDecimal(request.getStageNumber()); //分期期数
            // The stage count must be written as a plain integer, e.g. "36"; "36.0" keeps its
            // decimal in toString, parseInt throws, and the generic error follows.
            Integer stageNumberInt = Integer.parseInt(stageNumber.toString()); //分期期数
            // custRate is a yearly percentage, e.g. "4.8" becomes 0.048, kept to 16 places and
            // rounded up.
            BigDecimal custRate = new BigDecimal(request.getCustRate()).divide(new BigDecimal(100), 16, RoundingMode.CEILING); //客户实际还款利率

            log.info("A: carBuyAmt:" + carBuyAmt.toString()
                    + " dPayRatio:" + dPayRatio.toString()
                    + " stageNumber:" + stageNumber.toString()
                    + " stageNumberInt:" + stageNumberInt
                    + " custRate:" + custRate.toString());
            //先计算  首付款金额 dpayAmt=车辆购买价 carBuyAmt*首付比例  dPayRatio
            BigDecimal dpayAmt = carBuyAmt.multiply(dPayRatio).setScale(2, RoundingMode.CEILING);

            //在计算 融资总金额 perTotalAmt融资总金额=车辆购买价 carBuyAmt- 首付款金额 dpayAmt
            BigDecimal perTotalAmt = carBuyAmt.subtract(dpayAmt).setScale(2, RoundingMode.CEILING);

            //计算   每月还款 perRepayAmt月还款=融资总金额 perTotalAmt/总期数stageNumber
            BigDecimal perRepayAmt = perTotalAmt.divide(stageNumber, 2, RoundingMode.CEILING);
            // Trace: price 100000, ratio 0.2, 12 stages gives down payment 20000.00, financed
            // 80000.00 and principal per month 6666.67, since every division rounds up to the
            // cent.
            log.info("B: dpayAmt:" + dpayAmt.toString() + " perTotalAmt:" + perTotalAmt.toString() + " perRepayAmt:" + perRepayAmt.toString());
            //月供
            BigDecimal monthlyPaymentAmount = null;
            //IRR   利率
            BigDecimal perIRR = null;
            //总利息
            BigDecimal totalInterest = null;
            //计算月利率
            BigDecimal monthRate = null;
            //计算尾期金额
            BigDecimal lastPeriodAmount = null;

            //---  bzdk 按期付款计算  M*
            if (RepaymentMethodEnum.BZDK.getCode().equals(request.getRepaymentMethod())) {

                //计算月利率  月利率 monthRate   monthRate=总利率 custRate/12个月
                monthRate = custRate.divide(new BigDecimal(12), 10, RoundingMode.CEILING);
                //月利率加1 月利率加一
                BigDecimal monthRatePlus = monthRate.add(new BigDecimal(1));


                //分子
                BigDecimal molecule = perTotalAmt.multiply(monthRate).multiply(monthRatePlus.pow(stageNumberInt));
                //分母
                BigDecimal denominator = monthRatePlus.pow(stageNumberInt).subtract(new BigDecimal(1));

                //月供（又称月还款额、每月还款额）是指借款人每个月向贷款人支付的包含本金和利息在内的偿还贷款支出费用。月供的计算公式
                monthlyPaymentAmount = molecule.divide(denominator, 2, RoundingMode.CEILING);

                //IRR  利率 计算   (月供*总期数-融资总金额)*100/融资总金额
                BigDecimal perIRRA = monthlyPaymentAmount.multiply(stageNumber);
                // BZDK uses the annuity formula M = P·r·(1+r)^n / ((1+r)^n − 1), with monthly rate
                // r = custRate/12 to 10 places. A zero rate makes the denominator zero and a ratio
                // of 1 makes P zero; both throw ArithmeticException and end in the generic error.
                BigDecimal perIRRB = perIRRA.subtract(perTotalAmt);
                // Total interest as a percentage of the financed amount: if the payment came to
                // 6850.00 over 12 months on 80000.00, (82200 − 80000) × 100 / 80000 gives
                // 2.750000.
                perIRR = perIRRB.multiply(new BigDecimal(100)).divide(perTotalAmt, 6, RoundingMode.CEILING);

                //计算 总利息= 月供*总期数-融资总金额
                BigDecimal totalInterestA = monthlyPaymentAmount.multiply(stageNumber);
                // Same product as perIRRA, kept unrounded at two decimals since both factors have
                // at most two.
                totalInterest = totalInterestA.subtract(perTotalAmt);

                // Logs every intermediate so a wrong payment can be traced step by step.
                log.info("bzdk C: monthRate:{},monthRatePlus:{},molecule:{},denominator:{},monthlyPaymentAmount:{},perIRRA:{},perIRRB:{},perIRR:{},totalInterestA:{},totalInterest:{}", monthRate, monthRatePlus, molecule, denominator, monthlyPaymentAmount, perIRRA, perIRRB, perIRR, totalInterestA, totalInterest);
            }

            //--- 计算逻辑如下 txdk  同心贷款计算公式   M-
            if (RepaymentMethodEnum.TXDK.getCode().equals(request.getRepaymentMethod())) {
                //计算月供（月还款额）
                monthlyPaymentAmount = perTotalAmt.multiply(custRate.divide(stageNumber, 10, RoundingMode.CEILING)).setScale(2, RoundingMode.CEILING);

                //总利息贷款利息总额 计算
                totalInterest = monthlyPaymentAmount.multiply(stageNumber).setScale(2, RoundingMode.CEILING);


                //处理尾期处理
                lastPeriodAmount =monthlyPaymentAmount.add(perTotalAmt).setScale(2, RoundingMode.CEILING);

                //半同心贷款计算 年利率 (总利息/（总借款*总期数）) * 12个月
                BigDecimal txMonthRate = (totalInterest.divide((perTotalAmt.multiply(stageNumber)), 16, RoundingMode.CEILING));
                // TXDK trace: P 80000, custRate 0.048, 12 stages gives rate per stage 0.004,
                // monthly 320.00, total interest 3840.00, last period 80320.00, then 3840 / 960000
                // = 0.004, times 100 and 12 gives 4.800000. The monthly amount is interest only,
                // and the principal is repaid with the last instalment.
                perIRR = txMonthRate.multiply(new BigDecimal(100)).multiply(new BigDecimal(12)).setScale(6, RoundingMode.CEILING);
                // Only TXDK fills the last-period amount; BZDK replies leave it unset.
                data.setLastPeriodAmount(lastPeriodAmount.toString());
                log.info("txdk C: monthlyPaymentAmount:{},totalInterest:{},lastPeriodAmount:{},txMonthRate:{},perIRR:{}", monthlyPaymentAmount, totalInterest, lastPeriodAmount, txMonthRate, perIRR);
            }

            //获取计算结果 返回对象
            data.setReturnCode("000000");
            data.setReturnMsg("计算成功!");
            // Values are re-rounded to two places here, so every money string has a cent scale
            // even when it was already rounded.
            data.setDpayAmt(dpayAmt.setScale(2, RoundingMode.CEILING).toString());  //首付金额
            data.setPerRate(perIRR.toString());  //固定利率
            data.setPerTotalAmt(perTotalAmt.setScale(2, RoundingMode.CEILING).toString());  //分期总金额
            data.setTotalStageFeeAmt(totalInterest.setScale(2, RoundingMode.CEILING).toString());  //应收手续费
            // perRepayAmt is principal per month only, while the next field holds the payment with
            // interest.
            data.setPerRepayAmt(perRepayAmt.setScale(2, RoundingMode.CEILING).toString());   //每月本金
            data.setPerTotalStageAmt(monthlyPaymentAmount.setScale(2, RoundingMode.CEILING).toString());     //每月还款额  月供和 月还款额
        } catch (Exception e) {
            log.error("QueryFinancialProductsUtils.huiYinFinancialCalculation 金融计算异常!");
            e.printStackTrace();
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "金融计算错误!");
        }
        return new HtmlJsonReBean(data);
    }


    /**
     * @param tenantCode  参数
     * @param ddFlagCode  参数
     * @param ddFlagType  参数
     * @方法描述 : 获取ddFlag数据根据参数获取返回
     * @return
     */
    private String getDdFlag(String tenantCode, String ddFlagCode, String ddFlagType) {
        // Any blank part returns null, so callers that append a path to the result get the text
        // "null" as their base.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(ddFlagCode) || StringUtils.isBlank(ddFlagType)) {
            log.error("order.QueryFinancialProductsUtils.getDdFlag: params is null!!! tenantCode:{},ddFlagCode:{},ddFlagType:{}",
                    tenantCode, ddFlagCode, ddFlagType);
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Key shape is "tenant-type-code", e.g. tenant "T1", type "financialInstitution", code
        // "fubang_financeData" gives "T1-financialInstitution-fubang_financeData".
        stringBuilder.append(tenantCode).append("-").append(ddFlagType).append("-").append(ddFlagCode);
        String ddFlagKey = stringBuilder.toString();
        log.info("order.QueryFinancialProductsUtils.getDdFlag: ddFlagKey is ********** {}", ddFlagKey);
        // Every config value in this class comes from the "DdFalgSetting-key" map under a key
        // built this way.
        String ddFlagValue = SupDisUtil.getMap("DdFalgSetting-key", ddFlagKey);
        log.info("order.QueryFinancialProductsUtils.getDdFlag: ddFlagValue is ********** {}", ddFlagValue);
        return ddFlagValue;
    }

    /**
     * @param iCarOrderNo 参数
     * @方法描述 :获取徽银认证结果
     * @return
     */
    public String getHuiYinToken(String iCarOrderNo) {
        // Returns null on every failure, including exceptions. The token is then sent as a "token"
        // header holding null.
        // 创建默认的httpClient实例.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            //准备动态 token获取参数
            //1.获取token
            String token = "2020121500000001".concat("-").concat(DDFLAGTYPE).concat("-").concat("huiyin1");

            //通过key查询到 认证地址
            String apiUrl = SupDisUtil.getMap("DdFalgSetting-key", token);


            //组装传递的参数
            Map<String, Object> postData = new HashMap<>();
            // The shared secret is read from config under the fixed tenant code, type "secretKey"
            // and code "huiyin_secretKey".
            String secret = "2020121500000001".concat("-").concat("secretKey").concat("-").concat("huiyin_secretKey");

            String secretKey = SupDisUtil.getMap("DdFalgSetting-key", secret);

            // Field names "secert" and "userCode" are what the token endpoint receives; the order
            // number serves as the user code.
            postData.put("secert", secretKey);
            postData.put("userCode", iCarOrderNo);
            String post = JSONObject.toJSONString(postData);

            //重点 准备请求地址
            HttpPost httpPost = new HttpPost(apiUrl);
            //设置中文编码格式
            StringEntity stringEntity = new StringEntity(post, "UTF-8");
            //设置参数到请求对象中
            httpPost.setEntity(stringEntity);
            //设置为HTTP的上传方式
            httpPost.addHeader("Content-Type", "application/json;charset=utf-8");
            //日志
            log.info("=================================================" + httpPost + "================================================");
            //3.3------开始通信-----获取返回对象
            CloseableHttpResponse execute = httpClient.execute(httpPost);
            //4------从返回对象中获取Entity到utf-8 字符串
            HttpEntity entity = execute.getEntity();
            String result = EntityUtils.toString(entity, "utf-8");
            Map<String, Object> resultMap = (Map<String, Object>) JSON.parse(result);
            // Three guards give null: no "code" key, code other than the string "0", or no "data"
            // object.
            if (!resultMap.containsKey("code")) {
                return null;
            }
            //认证失败 返回null
            if (!"0".equals(resultMap.get("code"))) {
                return null;
            }
            //data 不存在，获取token失败
            if (!resultMap.containsKey("data")) {
                return null;
            }

            //获取结果数据
            Map<String, Object> dataMap = (Map<String, Object>) resultMap.get("data");

            //取出结果数据
            String huiYinToken = String.valueOf(dataMap.get("token"));
            // String.valueOf turns a missing "token" entry into the four-letter text "null", which
            // is returned as if it were a token.
            return huiYinToken;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 根据数据字典获取destination 值
     *
     * @param financialOrgCode
     * @param mappingKey
     * @param source
     * @param tenantCode
     * @return
     * @throws Exception
     */
    @SneakyThrows
    public static String getDestinationFromDdFlag(String financialOrgCode, String mappingKey, String source, String tenantCode) {
        // Static, so it builds a throwaway instance to call the private getDdFlag, which reads no
        // instance fields.
        String destination = null;
        String ddFlagType = "financialMapping";//类型
        String sourceKey = "source";
        String destinationKey = "destination";
        // Looks up "<tenant>-financialMapping-<org code>", whose value must be a JSON object
        // mapping each mapping key to an array of {"source", "destination"} entries.
        String ddFlagValue = new QueryFinancialProductsUtils().getDdFlag(tenantCode, financialOrgCode, ddFlagType);
        log.info("从ddFlag的金融机构数据映射关系数据中获取三方机构需要的编码 getDestinationFromDdFlag ddFlagValue:{}", ddFlagValue);
        // A blank config value, a missing mapping key or no matching source all return null, which
        // callers treat as "cannot map".
        if (StringUtils.isNotBlank(ddFlagValue)) {
            try {
                JSONObject json = JSONObject.parseObject(ddFlagValue);
                if (json.containsKey(mappingKey)) {
                    List<JSONObject> jsonArray = JSONObject.parseArray(json.getString(mappingKey), JSONObject.class);
                    if (!CollectionUtils.isEmpty(jsonArray)) {
                        log.info("getDestinationFromDdFlag.mappingKey:{} jsonArray 不为空! ", mappingKey);
                        for (JSONObject jsonObject : jsonArray) {
                            // The first entry whose source equals the input wins; a null source
                            // throws inside the try and surfaces as the rethrown Exception below.
                            if (source.equals(jsonObject.getString(sourceKey))) {
                                log.info("比较source成功!");
                                destination = jsonObject.getString(destinationKey);
                                log.info("getDestinationFromDdFlag.ing.destination={}", destination);
                                break;
                            }
                        }
                    }
                } else {
                    log.error("============= ddFlagValue中不能获取 " + mappingKey + "  数据 =========,");
                }
            } catch (Exception e) {
                log.error("转换金融映射数据错误!");
                // Parse failures become a checked Exception, rethrown unchecked via @SneakyThrows,
                // so callers must catch Exception to handle bad mapping data.
                throw new Exception("getDestinationFromDdFlag 匹配数据字典错误");
            }
        }
        log.info("getDestinationFromDdFlag.end.destination={}", destination);
        return destination;
    }

    /**
     * 计算出最大使用放款比例
     *
     * @param totalAmount
     * @return
     */
    private String calculatePaymentRadio(String totalAmount) {
        // 最小放款金额
        BigDecimal smallAmount = new BigDecimal("0.0025");
        // 车子总金额
        BigDecimal totalAmountBig = new BigDecimal(totalAmount);
        // 中间值（保留首付款和尾款后可以算出的首付比例）
        BigDecimal middleAmount = totalAmountBig.subtract(smallAmount);
        // 商城的首付比例
        BigDecimal maxPaymentRadio = middleAmount.divide(totalAmountBig, 2, 5);
        // 最大首付比例
        BigDecimal max = new BigDecimal("0.75");
        // 最小首付比例
        BigDecimal min = new BigDecimal("0.15");
        // Ratio = (total − 0.0025) / total to 2 places with HALF_DOWN (mode 5), clamped to
        // 0.15–0.75, then multiplied by 100 and truncated. For any total of 1 or more the ratio
        // rounds to 1.00, so the result is "75"; total 0.005 gives 0.50 and "50". A zero total
        // throws ArithmeticException.
        if (maxPaymentRadio.compareTo(max) == 1) {
            maxPaymentRadio = max;
        }
        if (maxPaymentRadio.compareTo(min) == -1) {
            maxPaymentRadio = min;
        }
        maxPaymentRadio = maxPaymentRadio.multiply(new BigDecimal("100"));
        return String.valueOf(maxPaymentRadio.intValue());
    }

    /**
     * 最小放款比例不能低于15%
     *
     * @param minPaymentRadio
     * @return
     */
    private String checkMinPaymentRadio(String minPaymentRadio) {
        // Works in percent, raising anything below 15 to 15, e.g. "10" gives "15" and "20.5" stays
        // "20.5". A null or non-numeric input throws from the BigDecimal constructor.
        BigDecimal minRadio = new BigDecimal(minPaymentRadio);
        BigDecimal min = new BigDecimal("15");
        if (min.compareTo(minRadio) == 1) {
            minRadio = min;
        }
        return String.valueOf(minRadio);
    }

    /**
     * The same product objects are changed in place and collected into a new list; the maximum
     * ratio is identical for all of them because it depends only on totalAmount.
     */
    private List<FinancialProductsResponse> conversionRadio(List<FinancialProductsResponse> list, String totalAmount) {
        List<FinancialProductsResponse> financialProductsResponseList = new ArrayList<>();
        for (FinancialProductsResponse financialProductsResponse : list) {
            financialProductsResponse.setMaxPaymentRadio(calculatePaymentRadio(totalAmount));
            financialProductsResponse.setMinPaymentRadio(checkMinPaymentRadio(financialProductsResponse.getMinPaymentRadio()));
            financialProductsResponseList.add(financialProductsResponse);
        }
        return financialProductsResponseList;
    }

    /**
     * 推送富邦车辆到店信息
     *
     * @param contractBillcode
     * @return
     */
    public static HtmlJsonReBean thirdOrderCard(String contractBillcode, OcContractServiceRepository ocContractServiceRepository) {
        // Loads the contract by code, reads the customer JSON in memberGname, and proceeds only
        // when its nested "financial.financeOrg" is the FUBANG code. It then fills the request
        // from realName, approveResult.appNo, deliveryStore and a formatted time before sending.
        ThirdOrderCardRequest req = new ThirdOrderCardRequest();
        try {
            log.info("B端状态通知接口 QueryFinancialProductsUtils.thirdOrderCard:推送富邦车辆到店信息!");
            Map<String, Object> params = new HashMap<>();
            params.put("contractBillcode", contractBillcode);
            OcContractReDomain order = ocContractServiceRepository.getContractByCode(params);
            // If the order, memberGname or its "financial" object is missing, none of the inner
            // steps run, req keeps its initial values, and the flow still goes on to the send
            // step, where the empty-body check applies.
            if(null!=order){
                //非富邦机构，速度退出接口
                String memberGname = order.getMemberGname();
                if (StringUtils.isNotBlank(memberGname)) {
                    JSONObject memberGnameJson = JSONObject.parseObject(memberGname);
                    //客户信息可以获取到
                    if (null != memberGnameJson) {
                        String financial = memberGnameJson.containsKey("financial") ? memberGnameJson.getString("financial") : null;
                        JSONObject financialJson = StringUtils.isNotBlank(financial) ? JSONObject.parseObject(financial) : null;
                        if (null != financialJson) {
                            String financeOrg = financialJson.containsKey("financeOrg") ? financialJson.getString("financeOrg") : null;
                            // A non-FUBANG order returns a non-error bean, so callers see it as a
                            // normal outcome rather than a failure.
                            if (!FinanceOrgEnum.FUBANG.getCode().equals(financeOrg)) {
                                log.info("选择金融机构不为富邦,退出推送 富邦面签申请信息处理!");
                                return new HtmlJsonReBean("选择金融机构不为富邦,退出推送 富邦面签申请信息处理!");
                            }
                            //res参数封装

                            String realName = memberGnameJson.containsKey("realName") ? memberGnameJson.getString("realName") : null;
                            String approveResult = memberGnameJson.containsKey("approveResult") ? memberGnameJson.getString("approveResult") : null;
                            JSONObject approveResultJson = StringUtils.isNotBlank(approveResult) ? JSONObject.parseObject(approveResult) : null;
                            req.setChannelID(CHANNEL_ID);
                            req.setName(realName);
                            req.setIcard_order_no(contractBillcode);
                            // appNo comes from the approveResult JSON stored on the customer
                            // record; without it the value is null and checkRequired below
                            // decides.
                            req.setApp_no(null != approveResultJson ? approveResultJson.getString("appNo") : null);
                            req.setOrder_time(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
                            req.setOrder_branch(memberGnameJson.containsKey("deliveryStore") ? memberGnameJson.getString("deliveryStore") : null);
                            log.info("B端状态通知接口 QueryFinancialProductsUtils.thirdOrderCard:推送富邦车辆到店信息 入参 req:" + JSONObject.toJSONString(req));
                            // Validated only once the FUBANG branch has filled the fields.
                            if (!req.checkRequired()) {
                                log.error("{}.thirdOrderCard 推送富邦车辆到店信息入参存在空值 request:{}", CODE, req);
                                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "推送富邦车辆到店信息入参存在空值!");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("QueryFinancialProductsUtils.thirdOrderCard :推送富邦车辆到店信息异常!");
            // Failures in lookup or JSON parsing are reported here before any config lookup or
            // send.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "推送富邦车辆到店信息异常!");
        }
        // Uses the fixed tenant code and CommonUtils.getDdFlag rather than a caller-supplied
        // tenant, so every order posts to the same configured endpoint.
        String tenantCode = "2020121500000001";
        String ddFlagCode = FinancialInstitutionEnum.FUBANG_THIRDORDERCARD.getCode();
        //调用接口
        String url = CommonUtils.getDdFlag(tenantCode, ddFlagCode, DDFLAGTYPE)
                + FinancialInstitutionEnum.FUBANG_THIRDORDERCARD.getRequestUrl();
        try {
            JSONObject jsonBody = JSONObject.parseObject(JSON.toJSONString(req));
            // Empty only if serialising req produced no fields.
            if (jsonBody.isEmpty()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请求参数为空!");
            }
            String result = SendFuBon.sendFuBon(jsonBody, url, tenantCode);
            log.info("{}.thirdOrderCard 出参 result:{}", CODE, result);
            JSONObject data = null;
            if (StringUtils.isNotBlank(result)) {
                JSONObject resultJson = JSON.parseObject(result);
                String code = resultJson.containsKey("code") ? resultJson.getString("code") : null;

                // Any code other than "000000", including a missing one, is a failure reported
                // with the provider's message or a fixed text.
                if (!"000000".equals(code)) {
                    String errorMessage =
                            "推送富邦车辆到店信息失败!";
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                            resultJson.containsKey("message") ? resultJson.getString("message") : errorMessage);
                }
                // A success reply without "data" returns a success bean with null data.
                data = resultJson.containsKey("data") ? JSON.parseObject(resultJson.getString("data")) : null;
            }
            return new HtmlJsonReBean(data);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("{}.thirdOrderCard 转换 request为json异常", CODE);
            // Errors in serialising or sending return a bean built from the message alone, not
            // through the ERRORCODE constructor used elsewhere in this method.
            return new HtmlJsonReBean("推送富邦车辆到店信息同步异常!");
        }
    }

}
