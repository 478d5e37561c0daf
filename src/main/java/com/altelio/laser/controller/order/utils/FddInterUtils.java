/*
 * Wraps the electronic-signature SDK clients (FddBaseClient, FddVerifyClient) and the contract
 * repository for order flows. Each connection and contract setting comes from
 * CommonUtils.getDdFlag under CommonUtils.TENANT_CODE, with type "fdd" for connection values and
 * "contract" for contract layout values. Outbound calls build an SDK client from those settings
 * and return the service's raw response string. The two callback checks rebuild a signature from
 * request parameters and compare it with the one the service sent, and updateFddContract merges a
 * FadadaBean into the stored contract and writes back only the columns it changed.
 */
package com.altelio.laser.controller.order.utils;

import com.alibaba.fastjson.JSONObject;
import com.fadada.sdk.base.client.FddBaseClient;
import com.fadada.sdk.base.model.req.RegisterAccountParams;
import com.fadada.sdk.utils.crypt.FddEncryptTool;
import com.fadada.sdk.verify.client.FddVerifyClient;
import com.fadada.sdk.verify.model.req.PersonVerifyUrlParams;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.order.domain.FadadaBean;
import com.altelio.laser.controller.order.domain.MemberGnameConntractBean;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

import java.util.Base64;

/**
 * 类功能描述：法大大相关接口工具类
 */
public class FddInterUtils {
    private static final Logger log = LoggerFactory.getLogger(FddInterUtils.class);

    /**
     * Prefix for log messages from this class.
     */
    private static final String CODE = "FddInterUtils.";

    /**
     * Built once during class initialisation, so the settings read here are fixed for the life of
     * the class.
     */
    public static FddBaseClient fddBaseClient = new FddBaseClient(getAppId(),
            getAppKey(), getVersion(), getApiHost());

    /**
     * Builds a fresh client from the settings current at call time, unlike the static field.
     */
    public FddBaseClient init() {
        String appId = getAppId();
        String appKey = getAppKey();
        String v = getVersion();
        String appHost = getApiHost();
        FddBaseClient fddBaseClient = new FddBaseClient(appId, appKey, v, appHost);
        return fddBaseClient;
    }

    public static String registerAccount(String openId) {
        // 请求参数
        RegisterAccountParams accountParams = new RegisterAccountParams();
        // 0：非法大大互联网用户（默认），1：法大大互联网用户
        accountParams.setAccountType("1");
        // openId
        accountParams.setOpenId(openId);
        // Uses a client from init rather than the static one, so a changed setting takes effect;
        // returns the service reply as raw text.
        String fddResult = new FddInterUtils().init().invokeRegisterAccount(accountParams);

        return fddResult;
    }

    /**
     * 个人实名认证
     *
     * @param customerId
     * @return
     */
    public static String personalVerify(String customerId, String phoneNo, String userName, String certIdentNo, String orderNo) {
        // A new verify client is built on every call from the current settings.
        FddVerifyClient verifyClient = new FddVerifyClient(getAppId(), getAppKey(), getVersion(), getApiHost());
        // 请求参数
        PersonVerifyUrlParams params = new PersonVerifyUrlParams();
        // 客户编号
        params.setCustomerId(customerId);
        // 认证方式 4:银行卡4要素认证
        params.setVerifiedWay("4");
        // 页面，认证时是否允许编辑,不可编辑：2
        params.setPageModify("2");
        // 异步回调地址
        String notifyUrl = null;
        // The callback URL is the configured notify domain with a fixed path appended; if building
        // it throws, null is returned before the service is called.
        try {
            notifyUrl = FddInterUtils.getFddNotifyDomain() + "web/oc/fdd/plat/personVerifyNotifyFdd.json";
            log.info(CODE + "personalVerify notifyUrl:{}", notifyUrl);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("拼接个人实名认证回调地址异常!");
            return null;
        }
        params.setNotifyUrl(notifyUrl);
        // 交易方的客户姓名
        params.setCustomerName(userName);
        // 交易方的客户证件类型（0=身份证）
        params.setCustomerIdentType("0");
        // 身份证号
        params.setCustomerIdentNo(certIdentNo);
        // 手机号
        params.setMobile(phoneNo);
        // 页面跳转的url路径
        params.setReturnUrl(FddInterUtils.getPersonReturnUrl() + orderNo);
        // 是否进行证件真伪校验。1=需要，0=不需要
        params.setCertFlag("1");
        String result = verifyClient.invokePersonVerifyUrl(params);
        return result;
    }

    /**
     * 个人实名认证异步回调签名验证
     *
     * @param request
     * @return
     */
    public static boolean personalNotifySignCheck(HttpServletRequest request) {
        // 签名的原串
        StringBuffer signParams = new StringBuffer();
        // Source string in fixed order: appKey, the literal "1", then certStatus, customerId,
        // serialNo, status and statusDesc. The order must match the sender's, and a missing
        // parameter is appended as the text "null".
        signParams.append(FddInterUtils.getAppKey())
                .append("1")
                .append(request.getParameter("certStatus"))
                .append(request.getParameter("customerId"))
                .append(request.getParameter("serialNo"))
                .append(request.getParameter("status"))
                .append(request.getParameter("statusDesc"));

        Base64.Encoder encoder = Base64.getEncoder();
        try {
            // Expected sign = Base64(bytes of sha1(appId + md5(timestamp) + sha1(source))), which
            // is compared with the "sign" parameter.
            String localSign = encoder.encodeToString(FddEncryptTool
                    .sha1(FddInterUtils.getAppId() + FddEncryptTool.md5Digest(request.getParameter("timestamp")) + FddEncryptTool.sha1(signParams.toString()))
                    .getBytes());
            // A mismatch, a missing sign or any exception while hashing returns false.
            if (localSign.equals(request.getParameter("sign"))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发起手动签署异步回调签名验证
     *
     * @param request
     * @return
     */
    public static boolean manualSignCheck(HttpServletRequest request) {
        Base64.Encoder encoder = Base64.getEncoder();
        try {
            // Same scheme as personalNotifySignCheck, but the inner hash covers only appKey +
            // transaction_id and the result is compared with "msg_digest".
            String localSign = encoder.encodeToString(FddEncryptTool
                    .sha1(FddInterUtils.getAppId() + FddEncryptTool.md5Digest(request.getParameter("timestamp"))
                            + FddEncryptTool.sha1(FddInterUtils.getAppKey() + request.getParameter("transaction_id")))
                    .getBytes());
            if (localSign.equals(request.getParameter("msg_digest"))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 法大大合同信息回写合同信息
     *
     * @param param
     * @param bean
     * @param repository
     * @return
     */
    public static boolean updateFddContract(Map<String, Object> param, FadadaBean bean, OcContractServiceRepository repository) {
        log.info("参数param: " + param);
        // Writes contractBillcode into the caller's map, which stays changed after the call.
        param.put("contractBillcode", bean.getContractBillcode());
        // This lookup sits outside the try, so its exceptions reach the caller; a missing contract
        // returns false with nothing updated.
        OcContractReDomain contract = repository.getContractByCode(param);
        if (null == contract) {
            return false;
        }
        String memberGname = contract.getMemberGname();
        try {
            JSONObject memberGnameJson;
            // A blank or unparseable-to-object memberGname starts an empty JSON object; other
            // existing keys are kept.
            if (StringUtils.isBlank(memberGname)) {
                memberGnameJson = new JSONObject();
            } else {
                memberGnameJson = JSONObject.parseObject(memberGname);
                if (null == memberGnameJson) {
                    memberGnameJson = new JSONObject();
                }
            }
            log.info("参数bean: " + bean);
            //合同信息
            MemberGnameConntractBean memberGnameConntractBean = MemberGnameConntractBean.fadadaBeanToContractBean(bean);
            log.info("memberGnameConntractBean: " + JSONObject.toJSONString(memberGnameConntractBean));
            // The "contract" key is replaced with the bean serialised as a JSON string, so it
            // holds a string value, not a nested object.
            memberGnameJson.put("contract", JSONObject.toJSONString(memberGnameConntractBean));
            contract.setMemberGname(memberGnameJson.toJSONString());

            //合同签章地址
            if (StringUtils.isNotBlank(bean.getExtSignAutoViewUrl())) {
                contract.setContractEcurl(bean.getExtSignAutoViewUrl());
            } else {
                // The view URL fallback is set on the contract. The update map below carries
                // contractEcurl whenever either URL is present.
                contract.setContractEcurl(bean.getExtSignViewUrl());
            }

            //验证状态
            if (StringUtils.isNotBlank(bean.getVerifyStatus())) {
                contract.setCortState(bean.getVerifyStatus());
            }

            //合同状态
            if (bean.getContractState() != null) {
                contract.setContractState(bean.getContractState());
            }

            if (StringUtils.isNotBlank(bean.getDataStatestr())) {
                contract.setDataStatestr(bean.getDataStatestr());
            }

            // Contract code, tenant and memberGname are always sent; each other column is added
            // only when it was set above.
            Map<String, Object> updateMap = new HashMap<>();
            updateMap.put("contractBillcode", contract.getContractBillcode());
            updateMap.put("tenantCode", contract.getTenantCode());
            updateMap.put("memberGname", contract.getMemberGname());
            if (StringUtils.isNotBlank(contract.getContractEcurl())) {
                updateMap.put("contractEcurl", contract.getContractEcurl());
            }
            if (StringUtils.isNotBlank(bean.getVerifyStatus())) {
                updateMap.put("cortState", contract.getCortState());
            }
            if (StringUtils.isNotBlank(bean.getDataStatestr())) {
                // Uses the bean's value directly, which equals what was just copied onto the
                // contract.
                updateMap.put("dataStatestr", bean.getDataStatestr());
            }
            if (null != bean.getContractState()) {
                updateMap.put("contractState", contract.getContractState());
            }
            log.info("FddInterUtils.updateFddContract updateMap:{}", updateMap);
            repository.updateContractSimple(updateMap);
        } catch (Exception e) {
            log.error("更新法大大合同订单信息失败，{}", e);
            return false;
        }
        return true;
    }

    /**
     * 获取法大大签署控制i合同参数--企业
     *
     * @return jsonString
     */
    public static String getContractCompanySetting() {
        // Reads a JSON array of signer layout objects for the company signer from key TENANT_CODE
        // + "-contract-company".
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "company", "contract");
        log.info("FddInterUtils.getContractCompanySetting value:" + value);
        List<JSONObject> valueJsonArray = StringUtils.isNotBlank(value) ? JSONObject.parseArray(value, JSONObject.class) : null;
        if (!CollectionUtils.isEmpty(valueJsonArray)) {
            for (JSONObject json : valueJsonArray) {
                // Converts pagenum from 1-based to 0-based, so "3" becomes 2; a non-numeric
                // pagenum throws NumberFormatException, which is not caught here.
                if (json.containsKey("pagenum")) {
                    Integer index = Integer.parseInt(json.getString("pagenum")) - 1;
                    json.put("pagenum", index);
                }
            }
        }
        return JSONObject.toJSONString(valueJsonArray);
    }

    /**
     * 获取法大大签署控制i合同参数--自然人（用户）
     *
     * @return jsonString
     */
    public static String getContractCustomerSetting() {
        // Same as getContractCompanySetting, but for the key TENANT_CODE + "-contract-customer".
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "customer", "contract");
        log.info("FddInterUtils.getContractCustomerSetting value:" + value);
        List<JSONObject> valueJsonArray = StringUtils.isNotBlank(value) ? JSONObject.parseArray(value, JSONObject.class) : null;
        if (!CollectionUtils.isEmpty(valueJsonArray)) {
            for (JSONObject json : valueJsonArray) {
                if (json.containsKey("pagenum")) {
                    Integer index = Integer.parseInt(json.getString("pagenum")) - 1;
                    json.put("pagenum", index);
                }
            }
        }
        return JSONObject.toJSONString(valueJsonArray);
    }

    /**
     * 获取法大大签署控制i合同参数--合同标题
     *
     * @return jsonString
     */
    public static String getContractTitle() {
        // Returns the stored value unchanged, or null when it is missing.
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "title", "contract");
        log.info("FddInterUtils.getContractTitle value:" + value);
        return value;
    }

    /**
     * 获取法大大签署控制i合同参数--合同模板编号
     *
     * @return jsonString
     */
    public static String getContractTemplate() {
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "template", "contract");
        log.info("FddInterUtils.getContractTemplate value:" + value);
        return value;
    }

    /**
     * 获取法大大签署控制i合同参数--合同字体大小
     *
     * @return jsonString
     */
    public static String getContractFontSize() {
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "fontSize", "contract");
        log.info("FddInterUtils.getContractFontSize value:" + value);
        return value;
    }

    /**
     * 获取法大大签署控制i合同参数--合同字体类型
     *
     * @return jsonString
     */
    public static String getContractFontType() {
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "fontType", "contract");
        log.info("FddInterUtils.getContractFontType value:" + value);
        return value;
    }

    /**
     * 获取法大大回调域名
     *
     * @return string
     */
    public static String getFddNotifyDomain() {
        // Used by personalVerify as the base for the callback URL.
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "notifyDomain", "fdd");
        log.info("FddInterUtils.getFddNotifyDomain value:" + value);
        return value;
    }

    /**
     * 获取法大大企业客户编号
     *
     * @return string
     */
    public static String getEnterpriseCustomerId() {
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "enterpriseCustomerId", "contract");
        log.info("FddInterUtils.getEnterpriseCustomerId value:" + value);
        return value;
    }

    /**
     * 获取法大大参数--app_ID
     *
     * @return string
     */
    public static String getAppId() {
        // Read once by the static client and again by every init call and signature check.
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "appId", "fdd");
        log.info("FddInterUtils.getAppId value:" + value);
        return value;
    }

    /**
     * 获取法大大参数--appKey
     *
     * @return string
     */
    public static String getAppKey() {
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "appKey", "fdd");
        // Logs only whether the key exists, never its value.
        log.info("FddInterUtils.getAppKey value found:" + (value != null));
        return value;
    }

    /**
     * 获取法大大参数--version
     *
     * @return string
     */
    public static String getVersion() {
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "version", "fdd");
        log.info("FddInterUtils.getVersion value:" + value);
        return value;
    }


    /**
     * 获取法大大参数--apiHost
     *
     * @return string
     */
    public static String getApiHost() {
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "apiHost", "fdd");
        log.info("FddInterUtils.getApiHost value:" + value);
        return value;
    }

    /**
     * 获取法大大参数--personVerifyReturnUrl
     *
     * @return string
     */
    public static final String getPersonReturnUrl() {
        // Used by personalVerify as the prefix to which the order number is appended.
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "personVerifyReturnUrl", "fdd");
        log.info("FddInterUtils.getPersonReturnUrl value:" + value);
        return value;
    }

    /**
     * 获取法大大参数--manualSigningReturnUrl
     *
     * @return string
     */
    public static final String getManualSigningReturnUrl() {
        // Returns the manual-signing return URL read from key TENANT_CODE +
        // "-fdd-manualSigningReturnUrl".
        String value = CommonUtils.getDdFlag(CommonUtils.TENANT_CODE, "manualSigningReturnUrl", "fdd");
        log.info("FddInterUtils.getManualSigningReturnUrl value:" + value);
        return value;
    }
}
