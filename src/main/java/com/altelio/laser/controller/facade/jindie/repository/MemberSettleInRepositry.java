/*
 * Wraps a set of remote operations as one-line methods. Each builds a PostParamMap named by a
 * "jindie.tongshangyun." service code, attaches its arguments under fixed keys, and sends it
 * through the htmlIBaseService inherited from SupperFacade. The String that call returns is handed
 * back unchanged. The class keeps no state of its own and imposes no call order. Twelve methods
 * take a single map; the last three carry a contract domain and a tenant code, and two of them
 * also a map.
 */
package com.altelio.laser.controller.facade.jindie.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean, so callers get it injected rather than constructing it.
 */
@Repository
public class MemberSettleInRepositry extends SupperFacade {


    /**
     * Shows the pattern the next eleven methods repeat: only the service code string changes, so a
     * new single-map operation is this same shape with a new code.
     */
    public String setRealName(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.setRealName");
        // The whole map is passed to putParamToJson under the single key "map" rather than entry
        // by entry.
        postParamMap.putParamToJson("map", map);
        // No parsing or error handling happens here, so whatever sendMesReJson returns or throws
        // reaches the caller directly.
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String signContract(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.signContract");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String idcardCollect(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.idcardCollect");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String sendVerificationCode(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.sendVerificationCode");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String bindPhone(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.bindPhone");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String unbindPhone(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.unbindPhone");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String setCompanyInfo(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.setCompanyInfo");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String getBankCardBin(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.getBankCardBin");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String applyBindBankCard(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.applyBindBankCard");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String bindBankCard(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.bindBankCard");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String queryBankCard(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.queryBankCard");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String sendUnBankCard(Map<String, Object> map) {
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.sendUnBankCard");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    public String sendAgentCollectApply(Map<String, Object>map,OcContractDomain ocContractDomain,String tenantCode){
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.sendAgentCollectApply");
        // Unlike the single-map methods, the map is serialized here with JsonUtil's normal binder
        // and stored through putParam. A fresh binder is built for each value.
        postParamMap.putParam("map", JsonUtil.buildNormalBinder().toJson(map));
        // The contract domain is serialized the same way and sits beside the map under its own
        // key.
        postParamMap.putParam("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // The tenant code is added as a plain string, with no serialization.
        postParamMap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

    /**
     * Sends only the contract domain and tenant code; no map goes with this request.
     */
    public String sendBatchAgentPay(OcContractDomain ocContractDomain,String tenantCode){
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.sendBatchAgentPay");
        postParamMap.putParam("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        postParamMap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }


    /**
     * Takes the same three arguments, encoded the same way, as sendAgentCollectApply; only the
     * service code differs.
     */
    public String sendPayBySMS(Map<String, Object>map,OcContractDomain ocContractDomain,String tenantCode){
        PostParamMap postParamMap = new PostParamMap("jindie.tongshangyun.sendPayBySMS");
        postParamMap.putParam("map", JsonUtil.buildNormalBinder().toJson(map));
        postParamMap.putParam("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        postParamMap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReJson(postParamMap);
    }

}
