/*
 * Runs a per-order electronic contract flow against the Fadada e-signature SDK. Registration and
 * identity verification come first. A verification callback then fills a contract template and
 * asks the buyer to sign by hand. A signing callback adds the enterprise auto-signature, files the
 * contract and pushes the order to downstream services. Progress is shared through three cache
 * entries (order code to customerId, customerId to a JSON FadadaBean, contract number to
 * customerId) and through the order's contract record, updated by FddInterUtils.updateFddContract.
 * Each callback reads entries the previous step wrote, so the steps must run in that order.
 */
package com.altelio.laser.controller.order.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fadada.sdk.base.model.req.BeforeAuthSignParams;
import com.fadada.sdk.base.model.req.ContractFillingParams;
import com.fadada.sdk.base.model.req.ExtSignAutoParams;
import com.fadada.sdk.base.model.req.ExtSignParams;
import com.fadada.sdk.base.model.req.GenerateContractParams;
import com.fadada.sdk.base.model.req.GetAuthStatusParams;
import com.fadada.sdk.verify.client.FddVerifyClient;
import com.fadada.sdk.verify.model.req.FindPersonCertParams;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.nm.repository.NmNoServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.order.domain.FadadaBean;
import com.altelio.laser.controller.order.domain.MemberGnameConntractBean;
import com.altelio.laser.controller.order.utils.FddInterUtils;
import com.altelio.laser.controller.order.utils.fubon.Util;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import java.util.Base64;

/**
 * 描述：法大大接口service接口controller
 */
@Controller
@RequestMapping(value = "/web/oc/fdd/plat", name = "法大大处理服务")
public class FddController extends SpringmvcController {

    /**
     * Prefix put in front of log messages so they can be traced to this controller.
     */
    private static final String CODE = "FddController.";

    /**
     * Cache key prefix mapping an order code to its customerId. It is written on registration,
     * read by the status query and the re-registration check, and deleted once the contract is
     * filed.
     */
    private static final String FADADA_CONTRACT_KEY = "Fadada_Contract_";

    /**
     * Cache key prefix mapping a customerId to the serialized FadadaBean. Both callbacks spell the
     * same prefix as the literal "Fadada_", so a change here must also be made there.
     */
    private static final String FADADA_KEY = "Fadada_";
    /**
     * Loads and updates the order's contract record, looked up by the "contractBillcode" key.
     */
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    /**
     * Used only after filing, to push the signed order to downstream services.
     */
    @Autowired
    private ContractCon contractCon;

    /**
     * Issues contract numbers; createMaxBillNumber may return null, which the callers retry.
     */
    @Autowired
    private NmNoServiceRepository nmNoServiceRepository;

    @Override
    protected String getContext() {
        return null;
    }

    /**
     * @param request
     * @param contractBillcode 订单编号
     * @param userName         用户名称
     * @param certIdentNo      身份证号
     * @Description 个人注册接口并自动实名认证
     */

    @RequestMapping(value = "registerPersonAutoVerify.json", name = "个人注册接口并自动实名认证")
    @ResponseBody
    public HtmlJsonReBean registerPersonAutoVerify(HttpServletRequest request, String contractBillcode, String phoneNo, String userName, String certIdentNo) {

        logger.info("个人注册接口并自动实名认证参数："+contractBillcode + "-" + phoneNo + "-" + userName + "-" + certIdentNo);
        //判断合同是否归档成功然后重新实名
        Map<String, Object> contractparam = new HashMap<String, Object>();
        contractparam.put("contractBillcode", contractBillcode);
        // A contract in state 4 is treated as filed, and re-registration is refused before any
        // remote call is made.
        OcContractReDomain contract = ocContractServiceRepository.getContractByCode(contractparam);
        if (contract.getContractState() != null && contract.getContractState() == 4) {
            logger.info("合同已归档成功： " + contractBillcode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "合同已完成签署并归档成功请勿重新注册！");
        }
        //合同状态不是4可以重新注册
        boolean flag = false;
        String memberGname = contract.getMemberGname();
        // Registration goes straight ahead when memberGname is blank, the literal "null", has no
        // contract object, or its cortState is not "2". The checks short-circuit, so JSON is
        // parsed only for non-blank text. For example, {"contract":{"cortState":"2"}} leaves flag
        // false.
        if (!StringUtils.isNotBlank(memberGname) ||
                memberGname.equals("null") ||
                JSONObject.parseObject(memberGname).getJSONObject("contract") == null ||
                JSONObject.parseObject(memberGname).getJSONObject("contract").getString("cortState") == null ||
                !JSONObject.parseObject(memberGname).getJSONObject("contract").getString("cortState").equals("2")) {

            flag = true;
        }
        // With cortState "2", a cached bean that has both customerId and transactionNo blocks a
        // second registration. If either cache entry has expired, registration runs again.
        if (!flag) {
            String customerId = SupDisUtil.getRemot(FADADA_CONTRACT_KEY + contractBillcode);
            FadadaBean fadadaBean = JSONObject.parseObject(SupDisUtil.getRemot(FADADA_KEY + customerId), FadadaBean.class);
            if (fadadaBean != null
                    && StringUtils.isNotBlank(fadadaBean.getCustomerId())
                    && StringUtils.isNotBlank(fadadaBean.getTransactionNo())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该订单已实名，请重新查询实名结果状态，再签署合同");
            }
        }
        logger.info("需要注册的订单信息memberGname为： " + memberGname);
        logger.info("开始调用FDD：注册接口...contractBillcode:" + contractBillcode);
        // The order code is sent as the account identifier. An empty string comes back on any
        // failure, which ends the request here with 500.
        String customerId = registerAccountRes(contractBillcode);
        if (StringUtils.isBlank(customerId)) {
            logger.error("个人信息注册失败！ contractBillcode:" + contractBillcode);
            return new HtmlJsonReBean("500", "个人信息注册失败，请重试！");
        }
        logger.info("开始调用FDD：个人实名认证接口...customerId:" + customerId);
        //个人实名认证
        String verifyResult = FddInterUtils.personalVerify(customerId, phoneNo, userName, certIdentNo, contractBillcode);
        logger.info(CODE + "registerPersonAutoVerify.json 个人实名认证接口 出参 verifyResult:" + verifyResult);
        Base64.Decoder decoder = Base64.getDecoder();
        //解析返回值
        Map dataMap = JSON.parseObject(verifyResult);
        Map<String, String> resMap = (Map<String, String>) dataMap.get("data");
        FadadaBean fadadaBean = new FadadaBean();
        fadadaBean.setContractBillcode(contractBillcode);
        fadadaBean.setCustomerId(customerId);
        fadadaBean.setTransactionNo((String) resMap.get("transactionNo"));
        fadadaBean.setUserName(userName);
        fadadaBean.setPhoneNo(phoneNo);
        fadadaBean.setCertIdentNo(certIdentNo);
        try {
            // The verification URL is base64-decoded with the platform default charset. Bad base64
            // returns 500 before anything is cached or saved.
            fadadaBean.setVerifyUrl(new String(decoder.decode((String) resMap.get("url"))));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            logger.error("法大大返回的url转换异常...url: " + resMap.get("url"));
            return new HtmlJsonReBean("500", "个人实名认证失败，请稍后重试！");
        }
        logger.info(CODE + "registerPersonAutoVerify.json 个人实名认证出参 fadadaBean:" + JSONObject.toJSONString(fadadaBean));
        //存到缓存中
        SupDisUtil.set(FADADA_KEY + customerId, JSON.toJSONString(fadadaBean));
        SupDisUtil.set(FADADA_CONTRACT_KEY + contractBillcode, customerId);
        //最后将法大大需要的信息存到合同contract参数中
        Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", contractBillcode);

        // updateFddContract reports success as a boolean, and a false result becomes an error
        // response.
        if (!FddInterUtils.updateFddContract(param, fadadaBean, ocContractServiceRepository)) {
            logger.error("memberGname的contract信息保存失败！");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "个人实名认证失败，请稍后重试!");
        }
        return new HtmlJsonReBean(fadadaBean);
    }

    /**
     * @param request
     * @param contractBillcode 订单编号
     * @description 查询个人实名认证结果状态
     */
    @RequestMapping(value = "personVerifyStatus.json", name = "查询个人实名认证结果状态")
    @ResponseBody
    public HtmlJsonReBean personVerifyStatus(HttpServletRequest request, String contractBillcode) {
        logger.info("查询个人实名认证结果状态订单编号：" + contractBillcode);
        // A new verify client is built on each call from the app id, key, version and host held in
        // FddInterUtils.
        FddVerifyClient client = new FddVerifyClient(FddInterUtils.getAppId(), FddInterUtils.getAppKey(),
                FddInterUtils.getVersion(), FddInterUtils.getApiHost());
        try {
            FindPersonCertParams params = new FindPersonCertParams();
            // The cache is read first, order code to customerId and then customerId to bean. If
            // either value is blank, the answer is rebuilt from the contract record instead.
            String customerId = SupDisUtil.getRemot(FADADA_CONTRACT_KEY + contractBillcode);
            logger.info(CODE + "personVerifyStatus.json 查询个人实名认证结果状态 customerId:" + customerId);
            String fadadaBeanStr = SupDisUtil.getRemot(FADADA_KEY + customerId);
            if (StringUtils.isBlank(customerId) || StringUtils.isBlank(fadadaBeanStr)) {
                Map<String, Object> queryContractMap = new HashMap<String, Object>();
                queryContractMap.put("contractBillcode", contractBillcode);
                OcContractReDomain contract = ocContractServiceRepository.getContractByCode(queryContractMap);
                if(null != contract){
                    // A null state, 0 or 1 means verification never got far enough to produce a
                    // contract, so no bean is built.
                    if(null == contract.getContractState() || contract.getContractState() == 0||contract.getContractState() == 1){
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "您未进行实名认证!");
                    }
                    String memberGname = contract.getMemberGname();
                    if(StringUtils.isNotBlank(memberGname) && !"null".equals(memberGname)){
                        JSONObject memberGnameJson = JSONObject.parseObject(memberGname);
                        // The contract entry inside memberGname is read as a JSON string and
                        // mapped to MemberGnameConntractBean.
                        String contractStr = memberGnameJson.containsKey("contract") ? memberGnameJson.getString("contract") : null;
                        if(StringUtils.isNotBlank(contractStr)){
                            MemberGnameConntractBean contractBean = JSONObject.parseObject(contractStr, MemberGnameConntractBean.class);
                            // The bean is derived from the stored contract JSON. A null result is
                            // answered with 501, the same code the cache path uses for a missing
                            // record.
                            FadadaBean fadadaBean = contractBean.convertContractBeanToFadadaBean();
                            if(fadadaBean == null ){
                                return new HtmlJsonReBean("501", "没有申请实名认证的记录！请重新申请实名认证！");
                            }
                            // The database values for state, filed-contract URL and data state
                            // override what the stored JSON held.
                            fadadaBean.setContractState(contract.getContractState());
                            fadadaBean.setExtSignAutoViewUrl(contract.getContractEcurl());
                            fadadaBean.setDataStatestr(contract.getDataStatestr());
                            return new HtmlJsonReBean(fadadaBean);
                        }
                    }
                    // Reached when memberGname is blank or "null", or has no contract entry.
                    logger.error(CODE + "personVerifyStatus.json 从redis中获取数据为空，在订单中不存在合同数据!");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "合同信息不存在!");
                }
                logger.error(CODE + "personVerifyStatus.json 订单不存在!");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在!");
            }
            // Cache path: the bean must carry a customerId to be reported.
            FadadaBean fadadaBean = JSONObject.parseObject(fadadaBeanStr, FadadaBean.class);
            if (fadadaBean == null || StringUtils.isBlank(fadadaBean.getCustomerId())) {
                return new HtmlJsonReBean("501", "没有申请实名认证的记录！请重新申请实名认证！");
            }
            logger.info(CODE + "personVerifyStatus.json 查询个人实名认证结果状态 customerId:" + customerId + ",fadadaBean:" + JSONObject.toJSONString(fadadaBean));
            // The remote certificate lookup is keyed by the transaction number saved at
            // registration.
            params.setVerifiedSerialNo(fadadaBean.getTransactionNo());
            String result = client.invokeFindPersonCert(params);
            JSON.parseObject(result);

            logger.info("实名认证状态查询结果：" + fadadaBean);
            logger.info("实名认证状态返回结果：" + fadadaBean);
            // The bean sent back is the cached one, so its verify status and contract fields are
            // those written by the callbacks.
            return new HtmlJsonReBean(fadadaBean);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("法大大实名认证状态查询异常...contractBillcode: " + contractBillcode);
            return new HtmlJsonReBean("500", "个人实名认证状态查询失败，请稍后重试！");
        }

    }

    /**
     * @param request
     * @description 法大大个人实名认证回调接口
     */
    @RequestMapping(value = "personVerifyNotifyFdd.json", name = "法大大个人实名认证回调接口")
    @ResponseBody
    public HtmlJsonReBean personVerifyNotifyFdd(HttpServletRequest request) {
        logger.info(CODE + "personVerifyNotifyFdd.json request parameters:" + JSONObject.toJSONString(request.getParameterMap()));
        try {
            String appId = request.getParameter("appId");
            String authenticationType = request.getParameter("authenticationType");
            String status = request.getParameter("status");
            String customerId = request.getParameter("customerId");
            // The callback must carry this application's appId and authenticationType "1". A
            // missing parameter throws inside the try and gets the generic 500 below.
            if (!appId.equals(FddInterUtils.getAppId()) || !authenticationType.equals("1")) {
                logger.error("法大大实名认证回调异常...appId或authenticationType不匹配！");
                return new HtmlJsonReBean("500", "实名认证回调异常...appId或authenticationType不匹配！");
            }
            logger.info("法大大个人实名认证回调sign：" + request.getParameter("sign"));
            // The request signature is checked only after appId and type match.
            if (!FddInterUtils.personalNotifySignCheck(request)) {
                logger.error("法大大个人实名认证回调sign校验失败！");
                return new HtmlJsonReBean("500", "个人实名认证回调sign校验失败！");
            }

            Map<String, Object> param = new HashMap<>();
            // This reads the bean that registration cached under the customerId. Its order code
            // drives every contract-record update in this callback.
            FadadaBean fadadaBean = JSONObject.parseObject(SupDisUtil.getRemot("Fadada_" + customerId), FadadaBean.class);
            param.put("contractBillcode", fadadaBean.getContractBillcode());
            // The reported status is saved to both the record and the cache before branching, so
            // even a failed verification leaves its status behind.
            fadadaBean.setVerifyStatus(status);
            fadadaBean.setVerifyStatusDesc(request.getParameter("statusDesc"));
            FddInterUtils.updateFddContract(param, fadadaBean, ocContractServiceRepository);
            logger.info(CODE + "personVerifyNotifyFdd.json fadadaBean A:" + fadadaBean);
            SupDisUtil.set(FADADA_KEY + customerId, JSONObject.toJSONString(fadadaBean));

            // Only status "2" goes on to contract generation; any other value takes the else
            // branch below.
            if (status.equals("2")) {
                //准备调用法大大合同生成接口
                GenerateContractParams params = new GenerateContractParams();
                params.setTemplateId(FddInterUtils.getContractTemplate());
                OcContractReDomain contract = ocContractServiceRepository.getContractByCode(param);
                String contractNo = "";
                // Up to five attempts are made, stopping at the first non-null number. If the
                // first two calls return null and the third returns a number, three calls are
                // made.
                for (int i = 0; i < 5; i++) {
                    contractNo = nmNoServiceRepository.createMaxBillNumber("0", "OcContract", "contractTransactionId", contract.getTenantCode());
                    if(contractNo != null) break;
                }
                // With no number, the bean is reset to no contract id, state 1 and verifyStatus
                // "0", then saved. A 500 reply means the buyer has to verify again.
                if(StringUtils.isBlank(contractNo)){
                    logger.info("获取合同编号失败 重新实名认证");
                    fadadaBean.setContractId(null);//合同ID
                    fadadaBean.setContractState(1);//合同状态
                    fadadaBean.setVerifyStatus("0");
                    //需要更新
                    FddInterUtils.updateFddContract(param, fadadaBean, ocContractServiceRepository);
                    SupDisUtil.set(FADADA_KEY + customerId, JSON.toJSONString(fadadaBean));
                    return new HtmlJsonReBean("500", "实名认证异步回调异常!");
                }
                // State 2 and the contract number are saved before template filling. If a later
                // step fails, the record keeps state 2 with this number.
                fadadaBean.setContractId(contractNo);//合同编号
                fadadaBean.setContractState(2);//合同状态
                FddInterUtils.updateFddContract(param, fadadaBean, ocContractServiceRepository);
                logger.info(CODE + "personVerifyNotifyFdd.json fadadaBean B:" + fadadaBean);

                SupDisUtil.set(FADADA_KEY + customerId, JSONObject.toJSONString(fadadaBean));
                // The signing callback receives only contract_id, so this reverse entry is how it
                // finds the customerId and, from that, the bean.
                SupDisUtil.set("FDD_CONTRACT_KEY_PREFIX_" + contractNo, customerId);
                //开始填充合同信息
                params.setContractId(contractNo);
                params.setFillType("1");
                params.setDocTitle(FddInterUtils.getContractTitle());
                params.setFontSize(FddInterUtils.getContractFontSize());
                params.setFontType(FddInterUtils.getContractFontType());
                // The field map is built from the stored order. Null means required data was
                // missing; an exception is caught below as a 500.
                String parameterMap = contractFiledsGenerate(fadadaBean);
                logger.info(CODE + "personVerifyNotifyFdd.json parameterMap:" + parameterMap);
                if (StringUtils.isBlank(parameterMap)) {
                    logger.error(CODE + "personVerifyNotifyFdd.json:填充合同数据错误!");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "填充合同数据错误!");
                }
                params.setParameterMap(parameterMap);
                logger.info("法大大 合同模板填充 入参:" + JSONObject.toJSONString(params));
                FddInterUtils inter = new FddInterUtils();
                String result = inter.init().invokeGenerateContract(params);
                logger.info("法大大合同模板调用返回结果：" + result);
                Map<String, Object> resMap = JSONObject.parseObject(result, Map.class);
                // Only code "1000" counts as successful template filling, and any other code stops
                // before the signing request.
                if (!resMap.get("code").toString().equals("1000")) {
                    logger.info("法大大合同模板填充调用失败：" + result);
                    return new HtmlJsonReBean("500", "法大大合同模板填充调用失败！");
                }

                //合同模板填充调用成功之后，调用手动签接口
                //签署参数
                ExtSignParams signParams = new ExtSignParams();
                // The manual signature reuses the verification transaction number, which ties the
                // signature to the verified identity.
                signParams.setTransactionId(fadadaBean.getTransactionNo());
                signParams.setContractId(contractNo);//合同编号
                signParams.setCustomerId(customerId);
                signParams.setDocTitle(FddInterUtils.getContractTitle());
                //指定位置签署
                signParams.setPositionType("1");
                signParams.setSignaturePositions(FddInterUtils.getContractCustomerSetting());
                signParams.setKeywordStrategy("0");
                // The order code is appended so the page the buyer returns to knows which order
                // was signed.
                signParams.setReturnUrl(FddInterUtils.getManualSigningReturnUrl() + fadadaBean.getContractBillcode());
                // The path is appended without a leading slash, so the configured notify domain
                // must end with "/".
                String notifyUrl = FddInterUtils.getFddNotifyDomain() + "web/oc/fdd/plat/personContractNotifyFdd.json";
                logger.info(CODE + "personVerifyNotifyFdd.json:  notifyUrl:" + notifyUrl);
                //设备类型
                signParams.setMobileSignType("2");
                //是否记录笔迹信息
                signParams.setWritingTrack("1");
                //电脑端是否进行手写签字
                signParams.setPcHandSignature("1");
                signParams.setNotifyUrl(notifyUrl);
                logger.info("法大大 生成手动签合同 入参:" + JSONObject.toJSONString(signParams));
                FddInterUtils inter1 = new FddInterUtils();
                // The SDK's return value is stored as the buyer's signing view URL.
                String signResult = inter1.init().invokeExtSign(signParams);
                logger.info("法大大个人手动签署合同URL：" + signResult);
                fadadaBean.setExtSignViewUrl(signResult);
                // The bean holding the signing URL is saved only when the contract record was
                // found. A failed save reports an error, and the cache is not refreshed with the
                // URL.
                if (null != contract) {
                    String memberGname = contract.getMemberGname();
                    JSONObject memberGnameJson;
                    if (StringUtils.isBlank(memberGname)) {
                        memberGnameJson = new JSONObject();
                    } else {
                        memberGnameJson = JSONObject.parseObject(memberGname);
                    }
                    memberGnameJson.put("contract", JSONObject.toJSONString(fadadaBean));
                    if (!FddInterUtils.updateFddContract(param, fadadaBean, ocContractServiceRepository)) {
                        logger.error("memberGname的contract信息保存失败！");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "个人实名认证失败，请稍后重试!");
                    }
                }
                logger.info("FddController.personVerifyNotifyFdd.json fadadaBean C:" + fadadaBean);
                // After this write, the cache holds the signing URL for the status query to
                // return.
                SupDisUtil.set(FADADA_KEY + customerId, JSONObject.toJSONString(fadadaBean));

            } else {
                logger.error("实名认证失败 ：" + status);
                // Any non-"2" status is saved as verifyStatus "3", together with the callback's
                // status description.
                fadadaBean.setVerifyStatus("3");
                fadadaBean.setVerifyStatusDesc(request.getParameter("statusDesc"));

                FddInterUtils.updateFddContract(param, fadadaBean, ocContractServiceRepository);
                SupDisUtil.set(FADADA_KEY + customerId, JSONObject.toJSONString(fadadaBean));
            }


        } catch (Exception e) {
            // Writes made before the exception stay in place; nothing is rolled back.
            logger.error("实名认证异步回调异常:{}", e);
            return new HtmlJsonReBean("500", "实名认证异步回调异常!");
        }
        return new HtmlJsonReBean("个人实名认证异步回调成功！");
    }

    /**
     * @param request
     * @description 法大大个人合同签署成功异步回调
     */
    @RequestMapping(value = "personContractNotifyFdd.json", name = "法大大个人合同签订回调接口")
    @ResponseBody
    public HtmlJsonReBean personContractNotifyFdd(HttpServletRequest request) {
        logger.info("FddController.personContractNotifyFdd.json request parameters:" + JSONObject.toJSONString(request.getParameterMap()));
        try {
            // The signature is checked before any cache or database access.
            if (!FddInterUtils.manualSignCheck(request)) {
                logger.error("法大大手动签回调sign校验失败！");
                return new HtmlJsonReBean("500", "手动签回调sign校验失败！");
            }
            String contractId = request.getParameter("contract_id");
            logger.info("法大大手动签回调 - 合同编号： " + contractId);
            //根据合同编号查询出customerId
            String customerId = SupDisUtil.getRemot("FDD_CONTRACT_KEY_PREFIX_" + contractId);
            logger.info("法大大手动签回调 - customerId： " + customerId);
            //根据customerId查询 FadadaBean
            FadadaBean fadadaBean = JSONObject.parseObject(SupDisUtil.getRemot("Fadada_" + customerId), FadadaBean.class);
            String contractBillcode = fadadaBean.getContractBillcode();

            String resultCode = request.getParameter("result_code");
            // A missing result_code or any value other than "3000" counts as a refusal to sign:
            // state 5 and verifyStatus "0" are saved, and the callback still gets a 200 reply.
            if (StringUtils.isBlank(resultCode) || !resultCode.equals("3000")) {
                fadadaBean.setContractState(5);
                fadadaBean.setVerifyStatus("0");
                SupDisUtil.set(FADADA_KEY + customerId, JSON.toJSONString(fadadaBean));
                logger.info("法大大手动签回调 拒签 fadadaBean:{}", fadadaBean);
                FddInterUtils.updateFddContract(new HashMap<String, Object>(), fadadaBean, ocContractServiceRepository);

                return new HtmlJsonReBean("200", "签署失败，回调成功");
            }

            logger.info("法大大手动签回调 正常签署 fadadaBean:{}", fadadaBean);
            Map<String, Object> contractparam = new HashMap<String, Object>();
            contractparam.put("contractBillcode", fadadaBean.getContractBillcode());
            OcContractReDomain contract = ocContractServiceRepository.getContractByCode(contractparam);

            // A contract already in state 4 is reported as success without signing or filing
            // again, so a repeated callback does no work.
            if (contract.getContractState() == 4) {
                logger.info("合同已归档成功： " + contractId);
                return new HtmlJsonReBean("手动签回调sign回调成功！");
            }
            //签署地址
            fadadaBean.setExtSignViewUrl(request.getParameter("viewpdf_url"));
            //下载地址
            fadadaBean.setExtSignDownloadUrl(request.getParameter("download_url"));

            // State 3 and the buyer's signed-PDF URLs are saved before the enterprise signs. If
            // anything below fails, the record stays at state 3.
            fadadaBean.setContractState(3);

            logger.error("手动签完成保存订单合同数据！{}", fadadaBean);
            if (!FddInterUtils.updateFddContract(new HashMap<String, Object>(), fadadaBean, ocContractServiceRepository)) {
                logger.error("contract信息保存失败！");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手动签完成调自动签保存contract失败，请稍后重试!");
            }
            SupDisUtil.set(FADADA_KEY + customerId, JSON.toJSONString(fadadaBean));
            //判断是否有自动签权限
            GetAuthStatusParams authParams = new GetAuthStatusParams();
            // The enterprise account must have auto-sign authorization. The result needs code "1"
            // and data.status "1", and otherwise the callback stops.
            authParams.setCustomerId(FddInterUtils.getEnterpriseCustomerId());

            String authResult = new FddInterUtils().init().invokeGetAuthStatus(authParams);
            logger.info("自动签权限结果:{}", authResult);
            JSONObject jsonAuthResult = JSONObject.parseObject(authResult);
            if (jsonAuthResult == null || !jsonAuthResult.getString("code").equals("1") || !jsonAuthResult.getJSONObject("data").getString("status").equals("1")) {
                logger.error("自动签权限结果查询失败，或没有自动签权限：" + JSON.toJSONString(jsonAuthResult));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "自动签权限结果查询失败，或没有自动签权限：!");
            }

            ExtSignAutoParams params = new ExtSignAutoParams();
            //生成随机uuid
            params.setTransactionId(UUID.randomUUID().toString());
            params.setContractId(contractId);
            //自动签署方id
            params.setCustomerId(FddInterUtils.getEnterpriseCustomerId());
            //合同标题
            params.setDocTitle(FddInterUtils.getContractTitle());
            //签署方式
            params.setPositionType("1");
            //自动签署设置
            params.setSignaturePositions(FddInterUtils.getContractCompanySetting());
            params.setKeywordStrategy("0");
            logger.info("自动签参数:{}", JSON.toJSONString(params));
            String result = new FddInterUtils().init().invokeExtSignAuto(params);
            logger.info("自签回调sign结果:{}", result);
            JSONObject jsonObject = JSONObject.parseObject(result);
            // Any code other than "1000" stops before filing, and the raw result is returned in
            // the message.
            if (!jsonObject.getString("code").equals("1000")) {
                logger.error("自动签失败:{}", result);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "自动签失败:" + result);
            }
            // Filing is requested only after the enterprise signature succeeds.
            ContractFillingParams params22222 = new ContractFillingParams();
            params22222.setContractId(contractId);
            String result2222 = new FddInterUtils().init().invokeContractFilling(params22222);
            logger.info("合同归档结果:{}", result2222);
            if (StringUtils.isNotBlank(result2222)) {
                JSONObject jsonObject2222 = JSON.parseObject(result2222);
                if (jsonObject2222.getString("code").equals("1000")) {
                    //归档自动签成功的信息生成之后就要替换掉之前的合同信息
                    fadadaBean.setExtSignAutoViewUrl(jsonObject.getString("viewpdf_url"));
                    fadadaBean.setExtSignAutoDownloadUrl(jsonObject.getString("download_url"));
                    // State 4 with data state "10" marks the contract as filed; the
                    // re-registration and repeat-callback checks test for state 4.
                    fadadaBean.setContractState(4);//归档合同状态
                    fadadaBean.setDataStatestr("10");//归档合同状态
                    if (!FddInterUtils.updateFddContract(new HashMap<String, Object>(), fadadaBean, ocContractServiceRepository)) {
                        logger.error("contract信息保存失败！");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手动签完成调自动签保存contract失败，请稍后重试!");
                    }

                    // 合同归档成功之后须删除缓存
                    SupDisUtil.del(FADADA_CONTRACT_KEY + contractBillcode);
                    // With both cache entries deleted, a later status query is answered from the
                    // contract record.
                    SupDisUtil.del(FADADA_KEY + customerId);

                    //推送富邦面签
                    contractCon.contractFubangPush(fadadaBean.getContractBillcode());

                    //推送金融机构
                    contractCon.pushContractFinanceInvInfo(null, fadadaBean.getContractBillcode());

                    // A failure pushing to the third-party order service is only logged. The two
                    // pushes above sit outside this inner try, so their exceptions reach the outer
                    // catch after the record is already at state 4.
                    try {
                        //推送三方卡片订单接口
                        QueryFinancialProductsUtils.thirdOrderCard(contractBillcode, ocContractServiceRepository);
                    } catch (Exception e) {
                        logger.error("推送富邦面签申请异常! e:", e);
                    }
                } else {
                    logger.error("合同归档失败:{}", result2222);
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "合同归档失败:" + result2222);
                }
            } else {
                logger.error("合同归档失败:{}", result2222);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "合同归档失败:" + result2222);
            }

        } catch (Exception e) {
            // Any unexpected exception, including a missing cache entry, is answered with 500.
            logger.error("手动签回调sign回调失败:{}", e);
            return new HtmlJsonReBean("500", "手动签回调sign回调失败！");
        }

        return new HtmlJsonReBean("手动签回调sign回调成功！");
    }

    /**
     * Registers an account keyed by the given identifier and returns the "data" string from the
     * JSON response as the customerId. Any exception is logged and returns the empty string, which
     * the caller treats as failure.
     */
    private String registerAccountRes(String openId) {
        String result = "";
        String customerId = "";
        try {
            result = FddInterUtils.registerAccount(openId);
            logger.info(CODE + "registerAccountRes fddResult:" + result);
            Map mapTypes = JSON.parseObject(result);
            // JSON.parseObject returns a JSONObject, so the cast is what exposes getString.
            customerId = ((JSONObject) mapTypes).getString(
                    "data");
            logger.info("获取到FDD的customerId:" + customerId);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("500", "FDD注册接口调用失败！");

        }
        return customerId;
    }

    /**
     * @param fadadaBean
     * @Description 合同字段填充
     */
    private String contractFiledsGenerate(FadadaBean fadadaBean) throws Exception {
        // Builds the template fields fieldName1 to fieldName21 as a JSON string from the order's
        // contract record and memberGname. It returns null when memberGname, its contract object
        // or the earnest is missing, and turns any exception into a generic one.
        try {
            Map<String, Object> mp = new HashMap<>();
            mp.put("contractBillcode", fadadaBean.getContractBillcode());
            OcContractReDomain contract = ocContractServiceRepository.getContractByCode(mp);
            JSONObject memberGname = JSONObject.parseObject(contract.getMemberGname());
            if (StringUtils.isBlank(contract.getMemberGname()) || contract.getMemberGname().equals("null")) {
                logger.error("订单信息错误：{}" + contract);
                return null;
            }
            JSONObject contractDbMap = memberGname.getJSONObject("contract");
            if (contractDbMap == null) {
                logger.error("订单的membergname中没有contract信息");
                return null;
            }
            logger.info("contractDbMap信息： " + JSON.toJSONString(contractDbMap));
            // The spec array is a list of objects with key and value fields; only the "model" and
            // "bodyColor" keys are used.
            List<JSONObject> specList = JSONObject.parseArray(memberGname.getJSONArray("spec").toString(), JSONObject.class);
            JSONObject paramter = new JSONObject();
//          用户姓名
            paramter.put("fieldName1", contractDbMap.getString("realName"));


//          车厂名称
            //车厂名称暂时根据设置的
            String iCarName = SupDisUtil.getMap("DdFalgSetting-key", "2020121500000001" + "-" + "qirui" + "-" + "iCarName");
            // The manufacturer name is read from a settings hash in the cache. Its length is also
            // the number of leading characters cut from the model value.
            paramter.put("fieldName2", iCarName);
//          车型，车辆型号
            for (JSONObject jsonObject : specList) {
                // The model value is expected to begin with the manufacturer name. For example,
                // iCarName "AB" and model "ABX1" give "X1".
                if (jsonObject.containsKey("key") && "model".equals(jsonObject.getString("key"))) {
                    String model = jsonObject.getString("value");
//                    去除掉车厂 直接截取即可
                    paramter.put("fieldName3", model.substring(iCarName.length()));
                }
                // The body colour value is copied as is.
                if (jsonObject.containsKey("key") && "bodyColor".equals(jsonObject.getString("key"))) {
                    //    车辆颜色
                    paramter.put("fieldName4", jsonObject.get("value"));
                }
            }
//          车辆数量
            paramter.put("fieldName5", contract.getGoodsNum());
//          车辆单价
            paramter.put("fieldName6", contract.getGoodsMoney().setScale(2, RoundingMode.DOWN).toString());
//          订单合计
            paramter.put("fieldName7", contract.getGoodsMoney().setScale(2, RoundingMode.DOWN).toString());

//          车辆总价
            BigDecimal totalAmount = null;
            // Total equals quantity times unit price, cut to two decimals without rounding up. For
            // example, 2 × 100.005 gives 200.01.
            if (null != contract.getGoodsNum() && null != contract.getGoodsMoney()) {
                totalAmount = contract.getGoodsNum().multiply(contract.getGoodsMoney()).setScale(2, RoundingMode.DOWN);
            }
            paramter.put("fieldName8", totalAmount.toString());
//          车辆总价大写
            paramter.put("fieldName9", Util.number2CNMontrayUnit(totalAmount));
//          车辆vin码 memberGname/vinCode
            paramter.put("fieldName10", memberGname.getString("vinCode"));
//          客户姓名
            paramter.put("fieldName11", contractDbMap.getString("realName"));
//          手机号
            paramter.put("fieldName12", contractDbMap.getString("phone"));
//          身份证号
            paramter.put("fieldName13", contractDbMap.getString("cortNo"));
            // The earnest (deposit) is required for both payment branches.
            BigDecimal goodsMoney = contract.getGoodsMoney();
            BigDecimal deposit = contract.getContractEarnest();
            if (deposit == null) {
                logger.error("合同订单定金不能为空！");
                return null;
            }
            BigDecimal contractPaymoney = contract.getContractPaymoney();
            // A non-blank submitApproveFlag other than "4" selects the financed layout
            // (fieldName14 = 2); anything else selects full payment (fieldName14 = 1).
            if (!StringUtils.isBlank(memberGname.getString("submitApproveFlag"))
                    && !memberGname.getString("submitApproveFlag").equals("4")) {
//          订单金融标识类型
                paramter.put("fieldName14", 2);
//          金融定金
                BigDecimal financialDeposit = contract.getContractEarnest().setScale(2, RoundingMode.DOWN);
                paramter.put("fieldName18", financialDeposit.toString());
//          首付款

                BigDecimal downPayment = goodsMoney.subtract(contractPaymoney).subtract(deposit).setScale(2, 1);
                // Down payment equals price minus financed amount minus deposit. The scale mode 1
                // is the legacy ROUND_DOWN constant. For example, 100000 − 60000 − 5000 gives
                // 35000.00.
                paramter.put("fieldName19", downPayment.setScale(2, RoundingMode.DOWN));
//          金融
                paramter.put("fieldName20", contractPaymoney.setScale(2, RoundingMode.DOWN));
//          金融 大写
                paramter.put("fieldName21", Util.number2CNMontrayUnit(contractPaymoney.setScale(2, RoundingMode.DOWN)));
            } else {
//           全款
                paramter.put("fieldName14", 1);

//          定金

                paramter.put("fieldName15", deposit.setScale(2, RoundingMode.DOWN).toString());
                //          首付款
                BigDecimal remainingMoney = goodsMoney.subtract(deposit).setScale(2, 1);
                // Remaining amount equals price minus deposit, for example 100000 − 5000 =
                // 95000.00. Here and in the financed branch, some amounts are put as BigDecimal,
                // not as strings.
                paramter.put("fieldName16", remainingMoney);
//          首付款大写
                paramter.put("fieldName17", Util.number2CNMontrayUnit(remainingMoney));
            }
            // The JSON text becomes the template parameterMap.
            return paramter.toString();
        } catch (Exception e) {
            logger.error("填充合同信息失败！{}", e);
            // The cause is logged here; the caller sees only the generic message.
            throw new Exception("填充合同信息失败！");
        }
    }

    @RequestMapping(value = "autoSignAuth.json", name = "申请自动签权限")
    @ResponseBody
    public HtmlJsonReBean autoSignAuth(HttpServletRequest request) {
        // Asks the service to authorize automatic signing for the enterprise account, which the
        // signing callback checks before auto-signing.
        BeforeAuthSignParams params = new BeforeAuthSignParams();

        // The transaction id is the current time to the second, and the contract id is that value
        // plus "01". Two calls in the same second therefore send identical ids.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String transactionId = sdf.format(new Date());
        params.setTransactionId(transactionId);
        params.setAuthType("1");
        params.setContractId(transactionId + "01");
        params.setCustomerId(FddInterUtils.getEnterpriseCustomerId());
        params.setNotifyUrl("https://www.baidu.com/");
        params.setReturnUrl("https://www.baidu.com/");
        logger.info("申请自动签权限参数：{}" + JSON.toJSONString(params));
        String result = new FddInterUtils().init().invokeBeforeAuthSign(params);
        logger.info("申请自动签权限返回结果：" + result);

        // The raw SDK response is wrapped and returned without checking it.
        return new HtmlJsonReBean(result);
    }

    @RequestMapping(value = "getAutoSignAuthResult.json", name = "自动签权限结果查询")
    @ResponseBody
    public HtmlJsonReBean getAutoSignAuthResult(HttpServletRequest request) {
        // This is the same authorization query the signing callback runs, and its raw result is
        // returned.
        GetAuthStatusParams params = new GetAuthStatusParams();
        params.setCustomerId(FddInterUtils.getEnterpriseCustomerId());
        String result = new FddInterUtils().init().invokeGetAuthStatus(params);
        logger.info("自动签权限结果查询：" + result);
        return new HtmlJsonReBean(result);
    }

    @RequestMapping(value = "test.json", name = "测试生成合同号是否成功或者冲突")
    @ResponseBody
    public HtmlJsonReBean test(HttpServletRequest request) {
        // Three threads each request five contract numbers, with up to five attempts per number,
        // and collect labelled results into one list. The joins wait for all three threads before
        // the list is returned.
        try {
            List<String> list = new ArrayList<>();
            Thread thread1 = new Thread() {
                @Override
                public void run() {
                    for (int i = 0; i < 5; i++) {
                        String contractNo = "";
                        for (int j = 0; j < 5; j++) {
                            contractNo = nmNoServiceRepository.createMaxBillNumber("0", "OcContract", "contractTransactionId", "2020121500000001");
                            if (contractNo != null) break;
                        }
                        list.add("thread1:" + contractNo);

                    }
                }
            };
            Thread thread2 = new Thread() {
                @Override
                public void run() {
                    for (int i = 0; i < 5; i++) {
                        String contractNo = "";
                        for (int j = 0; j < 5; j++) {
                            contractNo = nmNoServiceRepository.createMaxBillNumber("0", "OcContract", "contractTransactionId", "2020121500000001");
                            if (contractNo != null) break;
                        }
                        list.add("thread3:" + contractNo);

                    }
                }
            };
            Thread thread3 = new Thread() {
                @Override
                public void run() {
                    for (int i = 0; i < 5; i++) {
                        String contractNo = "";
                        for (int j = 0; j < 5; j++) {
                            contractNo = nmNoServiceRepository.createMaxBillNumber("0", "OcContract", "contractTransactionId", "2020121500000001");
                            if (contractNo != null) break;
                        }
                        list.add("thread3:" + contractNo);

                    }
                }
            };

            thread1.start();
            thread2.start();
            thread3.start();
            thread1.join();
            thread2.join();
            thread3.join();
            return new HtmlJsonReBean(list);

        } catch (Exception e) {
            return new HtmlJsonReBean("测试错误：" + e);

        }

    }

    /**
     * Two threads each add five strings to one list, and the result is printed as JSON after both
     * threads are joined.
     */
    public static void main(String[] args) {
        try {
            List<String> list = new ArrayList<>();
            Thread thread1 = new Thread() {
                @Override
                public void run() {
                    for (int i = 0; i < 5; i++) {
                        list.add(i + "tt");
                    }
                }
            };
            Thread thread2 = new Thread() {
                @Override
                public void run() {
                    for (int i = 0; i < 5; i++) {
                        list.add(i + "tt");
                    }
                }
            };
            thread1.start();
            thread2.start();
            thread1.join();
            thread2.join();
            System.out.println(JSONObject.toJSONString(list));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
