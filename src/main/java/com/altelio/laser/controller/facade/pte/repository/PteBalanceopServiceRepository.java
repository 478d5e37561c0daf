/*
 * Exposes save, read, update, delete, paged query and state change for pending settlement records
 * through the htmlIBaseService inherited from SupperFacade. Each method fills a PostParamMap named
 * by a pte.pteBalanceop string and returns an HtmlJsonReBean, a PteBalanceopReDomain or a
 * SupQueryResult of it, depending on the call. No method keeps state or checks its arguments.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopDomain;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 待结算流水服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class PteBalanceopServiceRepository extends SupperFacade {

    /**
     * 保存待结算流水
     * @param pteBalanceopDomain
     */
    public HtmlJsonReBean saveBalanceop(PteBalanceopDomain pteBalanceopDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceop.saveBalanceop");
        // The whole PteBalanceopDomain is put in through putParamToJson under one key;
        // updateBalanceop sends the same key on a different name string.
        pmap.putParamToJson("pteBalanceopDomain", pteBalanceopDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取待结算流水
     * @param balanceopId
     */
    public PteBalanceopReDomain getBalanceop(Integer balanceopId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceop.getBalanceop");
        pmap.putParam("balanceopId", balanceopId);
        // The class argument lets the service return a PteBalanceopReDomain directly.
        return htmlIBaseService.senReObject(pmap, PteBalanceopReDomain.class);
    }

    /**
     * 更新待结算流水
     * @param pteBalanceopDomain
     */
    public HtmlJsonReBean updateBalanceop(PteBalanceopDomain pteBalanceopDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceop.updateBalanceop");
        pmap.putParamToJson("pteBalanceopDomain", pteBalanceopDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除待结算流水
     * @param balanceopId
     */
    public HtmlJsonReBean deleteBalanceop(Integer balanceopId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceop.deleteBalanceop");
        // Deletion is keyed by id alone, passed to putParam unchecked.
        pmap.putParam("balanceopId", balanceopId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询待结算流水
     * @param map
     */
    public SupQueryResult<PteBalanceopReDomain> queryBalanceopPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceop.queryBalanceopPage");
        pmap.putParamToJson("map", map);
        // Paging and filter values come only from the caller's map.
        return htmlIBaseService.sendReSupObject(pmap, PteBalanceopReDomain.class);
    }

    /**
     * 更新待结算流水状态
     * @param balanceopId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateBalanceopState(Integer balanceopId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceop.updateBalanceopState");
        // The id, new state and old state go in as separate keys before the extra map.
        pmap.putParam("balanceopId", balanceopId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
