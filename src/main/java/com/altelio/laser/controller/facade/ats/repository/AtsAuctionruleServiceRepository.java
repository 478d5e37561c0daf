/*
 * Forwards create, read, update, delete and state-change requests for rule records to
 * ats.atAuctionrule routes, and keeps no state of its own. Each method fills a PostParamMap for
 * its route. Ids, codes and states are added with putParam, while domain objects, lists and the
 * map argument go through putParamToJson. The map is then sent through the inherited
 * htmlIBaseService. Results come back as a HtmlJsonReBean message, one AtAuctionruleReDomain, or a
 * SupQueryResult page of them, and calls need no order.
 */
package com.altelio.laser.controller.facade.ats.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.at.domain.AtAuctionruleDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionruleReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring registers this as a repository bean; htmlIBaseService comes from SupperFacade.
 */
@Repository
public class AtsAuctionruleServiceRepository extends SupperFacade {

    /**
     * 查询竞拍规则分页
     * @param map
     * @return
     */
    public SupQueryResult<AtAuctionruleReDomain> queryatAuctionrulePage(Map<String, Object> map) {
        // The route string is matched as written, including the lowercase at in
        // queryatAuctionrulePage, so renaming the Java method must leave it unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.queryatAuctionrulePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionruleReDomain.class);
    }

    /**
     * 根据编码获取竞拍规则
     * @param tenantCode
     * @param auctionruleCode
     * @return
     */
    public AtAuctionruleReDomain getatAuctionruleByCode(String tenantCode, String auctionruleCode) {
        // Rules are looked up by the pair tenantCode and auctionruleCode.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.getatAuctionruleByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionruleCode", auctionruleCode);
        return htmlIBaseService.senReObject(pmap, AtAuctionruleReDomain.class);
    }

    /**
     * 更新竞拍规则状态
     * @param auctionruleId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateatAuctionruleState(Integer auctionruleId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The id and both states use putParam and only map is JSON-encoded, unlike the AtAuctiondt
        // commission-state methods, which JSON-encode every value.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.updateatAuctionruleState");
        pmap.putParam("auctionruleId", auctionruleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码删除竞拍规则
     * @param tenantCode
     * @param auctionruleCode
     * @return
     */
    public HtmlJsonReBean deleteatAuctionruleByCode(String tenantCode, String auctionruleCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.deleteatAuctionruleByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionruleCode", auctionruleCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新竞拍规则
     * @param atAuctionruleDomain
     * @return
     */
    public HtmlJsonReBean updateatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) {
        // The argument type comes from the at.domain package while results use
        // AtAuctionruleReDomain; the whole object is sent under one key.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.updateatAuctionrule");
        pmap.putParamToJson("atAuctionruleDomain", atAuctionruleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存竞拍规则
     * @param atAuctionruleDomainList
     * @return
     */
    public HtmlJsonReBean saveatAuctionruleBatch(List<AtAuctionruleDomain> atAuctionruleDomainList) {
        // The list goes as one JSON value, so the batch is a single request.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.saveatAuctionruleBatch");
        pmap.putParamToJson("atAuctionruleDomainList", atAuctionruleDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存竞拍规则
     * @param atAuctionruleDomain
     * @return
     */
    public HtmlJsonReBean saveatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.saveatAuctionrule");
        pmap.putParamToJson("atAuctionruleDomain", atAuctionruleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除竞拍规则
     * @param auctionruleId
     * @return
     */
    public HtmlJsonReBean deleteatAuctionrule(Integer auctionruleId) {
        // Id-based counterpart of deleteatAuctionruleByCode.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.deleteatAuctionrule");
        pmap.putParam("auctionruleId", auctionruleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞拍规则
     * @param auctionruleId
     * @return
     */
    public AtAuctionruleReDomain getatAuctionrule(Integer auctionruleId) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.getatAuctionrule");
        // senReObject converts the reply into an AtAuctionruleReDomain.
        pmap.putParam("auctionruleId", auctionruleId);
        return htmlIBaseService.senReObject(pmap, AtAuctionruleReDomain.class);
    }

    /**
     * 根据编码更新竞拍规则状态
     * @param tenantCode
     * @param auctionruleCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateatAuctionruleStateByCode(String tenantCode, String auctionruleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Code-based form of updateatAuctionruleState, with the same split between putParam and
        // putParamToJson.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionrule.updateatAuctionruleStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionruleCode", auctionruleCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
