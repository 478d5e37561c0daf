/*
 * Forwards card-list operations to a remote service through the htmlIBaseService inherited from
 * SupperFacade. Each method builds a PostParamMap named by the route string cd.cdcardplist.
 * followed by the method name, and adds its arguments under keys equal to the parameter names. It
 * then sends the map with one of three calls: sendMesReBean for writes (returning an
 * HtmlJsonReBean), senReObject for single lookups (typed as CdCardplistReDomain) and
 * sendReSupObject for the paged query. Domain objects, lists and the query map are added with
 * putParamToJson, while single ids, codes and states use putParam. The class declares no fields of
 * its own.
 */
package com.altelio.laser.controller.facade.cd.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cd.domain.CdCardplistDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardplistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 卡密列表服务接口
 */
@Repository
public class CdCardplistServiceRepository extends SupperFacade {

    /**
     * 新增卡密列表
     */
    public HtmlJsonReBean saveCardplist(CdCardplistDomain cdCardplistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.saveCardplist");
        pmap.putParamToJson("cdCardplistDomain", cdCardplistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量新增卡密列表
     */
    public HtmlJsonReBean saveCardplistBatch(List<CdCardplistDomain> cdCardplistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.saveCardplistBatch");
        // The whole list is sent as one entry in one request; an empty list is passed on as is,
        // with no local check.
        pmap.putParamToJson("cdCardplistDomainList", cdCardplistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改卡密列表
     */
    public HtmlJsonReBean updateCardplist(CdCardplistDomain cdCardplistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.updateCardplist");
        pmap.putParamToJson("cdCardplistDomain", cdCardplistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改卡密列表状态
     */
    public HtmlJsonReBean updateCardplistState(Integer cardplistId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.updateCardplistState");
        // Sends the target dataState together with oldDataState under its own key; this method
        // does not compare the two itself.
        pmap.putParam("cardplistId", cardplistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按编码修改卡密列表状态
     */
    public HtmlJsonReBean updateCardplistStateByCode(String tenantCode, String cardplistCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.updateCardplistStateByCode");
        // Identifies the entry by tenantCode and cardplistCode rather than cardplistId; a null in
        // either is put into the map without a check.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cardplistCode", cardplistCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按卡密编码修改卡密列表状态
     */
    public HtmlJsonReBean updateCardplistStateByCardpCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.updateCardplistStateByCardpCode");
        // The same state update, keyed instead by tenantCode and cardpCode, the parent card code,
        // rather than by a single entry code.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cardpCode", cardpCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改卡密列表状态类型
     */
    public HtmlJsonReBean updateCardplistStateType(Integer cardplistId, Integer stateType, Integer oldStateType) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.updateCardplistStateType");
        // Targets stateType, not dataState; the two are updated by separate calls, and this one
        // leaves dataState out of the request.
        pmap.putParam("cardplistId", cardplistId);
        pmap.putParam("stateType", stateType);
        pmap.putParam("oldStateType", oldStateType);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按ID取卡密列表
     */
    public CdCardplistReDomain getCardplist(Integer cardplistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.getCardplist");
        pmap.putParam("cardplistId", cardplistId);
        // senReObject converts the reply into a CdCardplistReDomain, so the result carries the
        // subclass fields such as indate and validity.
        return htmlIBaseService.senReObject(pmap, CdCardplistReDomain.class);
    }

    /**
     * 按编码取卡密列表
     */
    public CdCardplistReDomain getCardplistByCode(String tenantCode, String cardplistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.getCardplistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cardplistCode", cardplistCode);
        return htmlIBaseService.senReObject(pmap, CdCardplistReDomain.class);
    }

    /**
     * 分页查询卡密列表
     */
    public SupQueryResult<CdCardplistReDomain> queryCardplistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.queryCardplistPage");
        // The filter map is sent whole under the key map, and the reply comes back as a
        // SupQueryResult of CdCardplistReDomain rows.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CdCardplistReDomain.class);
    }

    /**
     * 删除卡密列表
     */
    public HtmlJsonReBean deleteCardplist(Integer cardplistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardplist.deleteCardplist");
        // Only the numeric id is sent; this class has no code-based delete.
        pmap.putParam("cardplistId", cardplistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
