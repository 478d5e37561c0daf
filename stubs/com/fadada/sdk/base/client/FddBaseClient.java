package com.fadada.sdk.base.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fadada.sdk.base.model.req.BeforeAuthSignParams;
import com.fadada.sdk.base.model.req.ContractFillingParams;
import com.fadada.sdk.base.model.req.ExtSignAutoParams;
import com.fadada.sdk.base.model.req.ExtSignParams;
import com.fadada.sdk.base.model.req.GenerateContractParams;
import com.fadada.sdk.base.model.req.GetAuthStatusParams;
import com.fadada.sdk.base.model.req.RegisterAccountParams;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for FddBaseClient of the Fadada e-sign SDK (com.fadada.sdk, not served by Maven Central).
 * The e-sign server cannot be reached here: the accounts, contracts, signatures and signing authorities it is
 * given are kept in memory (shared by every client of the process) and each call answers from them, in the
 * JSON shapes the Fadada API answers with.
 */
public class FddBaseClient {

    /** openId -> customerId */
    private static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();
    /** contractId -> contract (template, title, filled parameters, signers, filed) */
    private static final Map<String, JSONObject> CONTRACTS = new ConcurrentHashMap<>();
    /** customerId -> automatic-signing authority status ("1" = granted) */
    private static final Map<String, String> AUTHORITIES = new ConcurrentHashMap<>();

    private final String appId;
    private final String appSecret;
    private final String version;
    private final String url;

    public FddBaseClient(String appId, String appSecret, String version, String url) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.version = version;
        this.url = null == url ? "" : url;
    }

    /** 注册账号：the same openId always gets the same customer id. */
    public String invokeRegisterAccount(RegisterAccountParams params) {
        if (null == params || isBlank(params.getOpenId())) {
            return answer("2001", "open_id不能为空", null);
        }
        String customerId = ACCOUNTS.computeIfAbsent(params.getOpenId(),
                k -> UUID.randomUUID().toString().replace("-", "").toUpperCase());
        JSONObject json = new JSONObject();
        json.put("code", 1);
        json.put("msg", "success");
        json.put("data", customerId);
        return json.toJSONString();
    }

    /** 合同模板填充：keeps the contract with its filled parameters. */
    public String invokeGenerateContract(GenerateContractParams params) {
        if (null == params || isBlank(params.getContractId()) || isBlank(params.getTemplateId())) {
            return answer("2001", "合同编号或模板编号为空", null);
        }
        JSONObject contract = new JSONObject();
        contract.put("contract_id", params.getContractId());
        contract.put("template_id", params.getTemplateId());
        contract.put("doc_title", params.getDocTitle());
        contract.put("parameter_map", isBlank(params.getParameterMap()) ? new JSONObject() : JSON.parseObject(params.getParameterMap()));
        contract.put("signers", new JSONObject());
        contract.put("filed", false);
        CONTRACTS.put(params.getContractId(), contract);
        JSONObject json = urls(params.getContractId());
        json.put("result", "success");
        json.put("code", "1000");
        json.put("msg", "操作成功");
        return json.toJSONString();
    }

    /** 手动签：answers the signing page address of a kept contract and records the pending signer. */
    public String invokeExtSign(ExtSignParams params) {
        JSONObject contract = null == params ? null : CONTRACTS.get(String.valueOf(params.getContractId()));
        if (null == contract) {
            return answer("2002", "合同不存在", null);
        }
        contract.getJSONObject("signers").put(params.getCustomerId(), "0");
        return url + "extsign.api?app_id=" + appId + "&transaction_id=" + params.getTransactionId()
                + "&contract_id=" + params.getContractId() + "&customer_id=" + params.getCustomerId();
    }

    /** 自动签：signs a kept contract for a customer that holds the signing authority. */
    public String invokeExtSignAuto(ExtSignAutoParams params) {
        JSONObject contract = null == params ? null : CONTRACTS.get(String.valueOf(params.getContractId()));
        if (null == contract) {
            return answer("2002", "合同不存在", null);
        }
        if (!"1".equals(AUTHORITIES.get(params.getCustomerId()))) {
            return answer("2003", "客户未授权自动签", null);
        }
        contract.getJSONObject("signers").put(params.getCustomerId(), "1");
        JSONObject json = urls(params.getContractId());
        json.put("result", "success");
        json.put("code", "1000");
        json.put("msg", "签章成功");
        return json.toJSONString();
    }

    /** 合同归档 */
    public String invokeContractFilling(ContractFillingParams params) {
        JSONObject contract = null == params ? null : CONTRACTS.get(String.valueOf(params.getContractId()));
        if (null == contract) {
            return answer("2002", "合同不存在", null);
        }
        contract.put("filed", true);
        return answer("1000", "合同归档成功", null);
    }

    /** 申请自动签权限：there is no authorization page to visit here, so the authority is granted at once. */
    public String invokeBeforeAuthSign(BeforeAuthSignParams params) {
        if (null == params || isBlank(params.getCustomerId())) {
            return answer("2001", "customer_id不能为空", null);
        }
        AUTHORITIES.put(params.getCustomerId(), "1");
        return url + "before_authsign.api?app_id=" + appId + "&transaction_id=" + params.getTransactionId()
                + "&contract_id=" + params.getContractId() + "&customer_id=" + params.getCustomerId()
                + "&auth_type=" + params.getAuthType();
    }

    /** 自动签权限状态："1" when granted, "0" otherwise. */
    public String invokeGetAuthStatus(GetAuthStatusParams params) {
        if (null == params || isBlank(params.getCustomerId())) {
            return answer("2001", "customer_id不能为空", null);
        }
        JSONObject data = new JSONObject();
        data.put("customer_id", params.getCustomerId());
        data.put("status", AUTHORITIES.getOrDefault(params.getCustomerId(), "0"));
        return answer("1", "success", data);
    }

    private JSONObject urls(String contractId) {
        JSONObject json = new JSONObject();
        json.put("download_url", url + "downLoadContract.api?app_id=" + appId + "&contract_id=" + contractId);
        json.put("viewpdf_url", url + "viewContract.api?app_id=" + appId + "&contract_id=" + contractId);
        return json;
    }

    private static String answer(String code, String msg, Object data) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        if (null != data) {
            json.put("data", data);
        }
        return json.toJSONString();
    }

    private static boolean isBlank(String s) {
        return null == s || s.trim().isEmpty();
    }
}
