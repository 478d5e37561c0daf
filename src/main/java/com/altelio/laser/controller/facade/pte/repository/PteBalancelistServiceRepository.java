/*
 * Exposes save, read, update, delete, paged query and two state-change calls for settlement list
 * records through the htmlIBaseService inherited from SupperFacade. Each method fills a
 * PostParamMap named by a pte.pteBalancelist string, then returns an HtmlJsonReBean for writes, a
 * PteBalancelistReDomain for the single read or a SupQueryResult of it for the page query. The two
 * state calls differ only in how the record is named: one by numeric id, the other by tenant code
 * plus balance list code. Nothing is checked or cached here.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalancelistDomain;
import com.altelio.laser.controller.facade.pte.domain.PteBalancelistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结算流水服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class PteBalancelistServiceRepository extends SupperFacade {

    /**
     * 保存结算流水
     * @param pteBalancelistDomain
     */
    public HtmlJsonReBean saveBalancelist(PteBalancelistDomain pteBalancelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelist.saveBalancelist");
        // The whole domain object goes under one key through putParamToJson, so every field it
        // holds is sent together.
        pmap.putParamToJson("pteBalancelistDomain", pteBalancelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取结算流水
     * @param balancelistId
     */
    public PteBalancelistReDomain getBalancelist(Integer balancelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelist.getBalancelist");
        pmap.putParam("balancelistId", balancelistId);
        // Asks the service to build a PteBalancelistReDomain from the reply, rather than returning
        // the raw HtmlJsonReBean the write methods use.
        return htmlIBaseService.senReObject(pmap, PteBalancelistReDomain.class);
    }

    /**
     * 更新结算流水
     * @param pteBalancelistDomain
     */
    public HtmlJsonReBean updateBalancelist(PteBalancelistDomain pteBalancelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelist.updateBalancelist");
        pmap.putParamToJson("pteBalancelistDomain", pteBalancelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除结算流水
     * @param balancelistId
     */
    public HtmlJsonReBean deleteBalancelist(Integer balancelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelist.deleteBalancelist");
        // Deletion is keyed by id alone; the value reaches putParam unchecked.
        pmap.putParam("balancelistId", balancelistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询结算流水
     * @param map
     */
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelist.queryBalancelistPage");
        pmap.putParamToJson("map", map);
        // All query conditions and paging settings must already be in the map the caller passes.
        return htmlIBaseService.sendReSupObject(pmap, PteBalancelistReDomain.class);
    }

    /**
     * 更新结算流水状态
     * @param balancelistId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateBalancelistState(Integer balancelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelist.updateBalancelistState");
        // Sends the id, the new state and the old state as separate keys, then the extra map.
        pmap.putParam("balancelistId", balancelistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码更新结算流水状态
     * @param tenantCode
     * @param balancelistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateBalancelistStateByCode(String tenantCode, String balancelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelist.updateBalancelistStateByCode");
        // Names the record by tenant code and balance list code instead of an id, so both strings
        // have to be supplied for the record to be named; the state pair and map follow as in
        // updateBalancelistState.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("balancelistCode", balancelistCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
