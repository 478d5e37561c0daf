/*
 * Maps project customer-goods operations onto named remote calls: single and batch save, paged
 * query, update, delete and state change. Each method fills a PostParamMap with its operation name
 * and arguments and passes it to the inherited htmlIBaseService. Writes receive an HtmlJsonReBean
 * and the query receives a SupQueryResult of ProProjectCskuReDomain. No state is held between
 * calls.
 */
package com.altelio.laser.controller.facade.pro.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pro.domain.ProProjectCskuDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectCskuReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 项目客户商品服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class ProProjectCskuServiceRepository extends SupperFacade {

    /**
     * 保存项目客户商品
     * @param proProjectCskuDomain
     */
    public HtmlJsonReBean saveProjectCsku(ProProjectCskuDomain proProjectCskuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProjectCsku.saveProjectCsku");
        // The domain is added whole through putParamToJson under proProjectCskuDomain, the same
        // key updateProjectCsku uses.
        pmap.putParamToJson("proProjectCskuDomain", proProjectCskuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询项目客户商品
     * @param map
     */
    public SupQueryResult<ProProjectCskuReDomain> queryProjectCskuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProjectCsku.queryProjectCskuPage");
        pmap.putParamToJson("map", map);
        // The class literal fixes the element type of the returned page to ProProjectCskuReDomain.
        return htmlIBaseService.sendReSupObject(pmap, ProProjectCskuReDomain.class);
    }

    /**
     * 更新项目客户商品
     * @param proProjectCskuDomain
     */
    public HtmlJsonReBean updateProjectCsku(ProProjectCskuDomain proProjectCskuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProjectCsku.updateProjectCsku");
        pmap.putParamToJson("proProjectCskuDomain", proProjectCskuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除项目客户商品
     * @param projectCskuId
     */
    public HtmlJsonReBean deleteProjectCsku(Integer projectCskuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProjectCsku.deleteProjectCsku");
        // Only the id is sent, as a plain value via putParam.
        pmap.putParam("projectCskuId", projectCskuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新项目客户商品状态
     * @param projectCskuId
     * @param dataState
     * @param oldDataState
     */
    public HtmlJsonReBean updateProjectCskuState(Integer projectCskuId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProjectCsku.updateProjectCskuState");
        // Unlike the project task state change, no extra map is sent; only the id, the new state
        // and oldDataState travel, as plain values.
        pmap.putParam("projectCskuId", projectCskuId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存项目客户商品
     * @param proProjectCskuDomainList
     */
    public HtmlJsonReBean saveProjectCskuBatch(List<ProProjectCskuDomain> proProjectCskuDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProjectCsku.saveProjectCskuBatch");
        // The whole list goes under one key in one request, so saving three rows takes one call
        // rather than three saveProjectCsku calls.
        pmap.putParamToJson("proProjectCskuDomainList", proProjectCskuDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
