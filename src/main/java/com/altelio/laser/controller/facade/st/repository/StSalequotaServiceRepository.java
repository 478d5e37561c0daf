/*
 * Wraps each quota operation as one method that builds a PostParamMap named after that operation,
 * fills in its arguments and passes it to the htmlIBaseService inherited from SupperFacade,
 * picking the send helper by result shape. Saves, updates, deletes and state changes return an
 * HtmlJsonReBean; get calls return StSalequotaReDomain; the two make-user calls return lists of
 * the base StSalequotaDomain; the paged query returns a SupQueryResult. Each call builds a fresh
 * map, so nothing is shared between calls apart from the inherited service.
 */
package com.altelio.laser.controller.facade.st.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.st.domain.StSalequotaDomain;
import com.altelio.laser.controller.facade.st.domain.StSalequotaReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品限额服务接口
 */
@Repository
public class StSalequotaServiceRepository extends SupperFacade {

    /**
     * makeSalequota
     * @param json json
     * @param userSession userSession
     * @return 结果
     */
    public HtmlJsonReBean makeSalequota(String json, UserSession userSession) {
        // As in every method here, the operation name is st.stSalequota followed by this method's
        // name, fixed as a literal, so renaming the method does not change what is called.
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.makeSalequota");
        // json is forwarded as the raw string it arrives as, with no parsing or check here.
        pmap.putParam("json", json);
        // Object arguments such as the session, domains and maps go in through putParamToJson,
        // strings and integers through putParam.
        pmap.putParamToJson("userSession", userSession);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * makeUserStSalequota
     * @param userSession userSession
     * @param nowChannel nowChannel
     * @param tenantCode 租户ID
     * @return 结果
     */
    public List<StSalequotaDomain> makeUserStSalequota(UserSession userSession, String nowChannel, String tenantCode) {
        // Returns elements of the base StSalequotaDomain type, so the dates, memo and dataState
        // added by StSalequotaReDomain are not part of this result's declared type.
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.makeUserStSalequota");
        pmap.putParamToJson("userSession", userSession);
        // nowChannel and tenantCode are sent under keys written as string literals equal to their
        // parameter names; renaming a Java parameter leaves the key as written.
        pmap.putParam("nowChannel", nowChannel);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, StSalequotaDomain.class);
    }

    /**
     * getSalequota
     * @param salequotaId salequotaId
     * @return 结果
     */
    public StSalequotaReDomain getSalequota(Integer salequotaId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.getSalequota");
        pmap.putParam("salequotaId", salequotaId);
        return htmlIBaseService.senReObject(pmap, StSalequotaReDomain.class);
    }

    /**
     * deleteSalequota
     * @param salequotaId salequotaId
     * @return 结果
     */
    public HtmlJsonReBean deleteSalequota(Integer salequotaId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.deleteSalequota");
        pmap.putParam("salequotaId", salequotaId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteSalequotaByCode
     * @param tenantCode 租户ID
     * @param salequotaCode salequotaCode
     * @return 结果
     */
    public HtmlJsonReBean deleteSalequotaByCode(String tenantCode, String salequotaCode) {
        // Addresses the record by tenant and code instead of by id; putParam is called for both
        // values without any null check here.
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.deleteSalequotaByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("salequotaCode", salequotaCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateSalequotaState
     * @param salequotaId salequotaId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateSalequotaState(Integer salequotaId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.updateSalequotaState");
        // The id, dataState and oldDataState go in as three scalar params and the extra map
        // through putParamToJson.
        pmap.putParam("salequotaId", salequotaId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * makeUserStSalequotaToInvalid
     * @param userSession userSession
     * @param nowChannel nowChannel
     * @param tenantCode 租户ID
     * @return 结果
     */
    public List<StSalequotaDomain> makeUserStSalequotaToInvalid(UserSession userSession, String nowChannel, String tenantCode) {
        // Same parameter shape and list return type as makeUserStSalequota; only the operation
        // name differs.
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.makeUserStSalequotaToInvalid");
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("nowChannel", nowChannel);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, StSalequotaDomain.class);
    }

    /**
     * saveSalequota
     * @param stSalequotaDomain stSalequotaDomain
     * @return 结果
     */
    public HtmlJsonReBean saveSalequota(StSalequotaDomain stSalequotaDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.saveSalequota");
        pmap.putParamToJson("stSalequotaDomain", stSalequotaDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateSalequota
     * @param stSalequotaDomain stSalequotaDomain
     * @return 结果
     */
    public HtmlJsonReBean updateSalequota(StSalequotaDomain stSalequotaDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.updateSalequota");
        // Takes the base StSalequotaDomain, so the parameter type does not declare the dates, memo
        // or dataState of StSalequotaReDomain, though a StSalequotaReDomain instance can still be
        // passed.
        pmap.putParamToJson("stSalequotaDomain", stSalequotaDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getSalequotaByCode
     * @param tenantCode 租户ID
     * @param salequotaCode salequotaCode
     * @return 结果
     */
    public StSalequotaReDomain getSalequotaByCode(String tenantCode, String salequotaCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.getSalequotaByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("salequotaCode", salequotaCode);
        return htmlIBaseService.senReObject(pmap, StSalequotaReDomain.class);
    }

    /**
     * querySalequotaPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<StSalequotaReDomain> querySalequotaPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("st.stSalequota.querySalequotaPage");
        pmap.putParamToJson("map", map);
        // Paged reads go through sendReSupObject with the ReDomain class, giving a SupQueryResult
        // rather than a list.
        return htmlIBaseService.sendReSupObject(pmap, StSalequotaReDomain.class);
    }
}
