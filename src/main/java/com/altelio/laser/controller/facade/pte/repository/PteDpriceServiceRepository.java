/*
 * Exposes save, read, update, delete, paged query and state change for profit-sharing settings
 * through the htmlIBaseService inherited from SupperFacade. Each method fills a PostParamMap named
 * by a pte.pteDprice string and returns an HtmlJsonReBean for writes, a PteDpriceReDomain for the
 * single read or a SupQueryResult of it for the page query. Nothing is cached or checked between
 * calls.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteDpriceDomain;
import com.altelio.laser.controller.facade.pte.domain.PteDpriceReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 分润设置服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class PteDpriceServiceRepository extends SupperFacade {

    /**
     * 保存分润设置
     * @param pteDpriceDomain
     */
    public HtmlJsonReBean saveDprice(PteDpriceDomain pteDpriceDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDprice.saveDprice");
        // The domain object is put in whole through putParamToJson, under the same key the update
        // call uses.
        pmap.putParamToJson("pteDpriceDomain", pteDpriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取分润设置
     * @param dpriceId
     */
    public PteDpriceReDomain getDprice(Integer dpriceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDprice.getDprice");
        pmap.putParam("dpriceId", dpriceId);
        // Passing PteDpriceReDomain.class makes the service return that type directly.
        return htmlIBaseService.senReObject(pmap, PteDpriceReDomain.class);
    }

    /**
     * 更新分润设置
     * @param pteDpriceDomain
     */
    public HtmlJsonReBean updateDprice(PteDpriceDomain pteDpriceDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDprice.updateDprice");
        pmap.putParamToJson("pteDpriceDomain", pteDpriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除分润设置
     * @param dpriceId
     */
    public HtmlJsonReBean deleteDprice(Integer dpriceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDprice.deleteDprice");
        // Deletion needs only the id, handed to putParam unchecked.
        pmap.putParam("dpriceId", dpriceId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询分润设置
     * @param map
     */
    public SupQueryResult<PteDpriceReDomain> queryDpricePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDprice.queryDpricePage");
        // All query conditions and paging values are expected in the caller's map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PteDpriceReDomain.class);
    }

    /**
     * 更新分润设置状态
     * @param dpriceId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateDpriceState(Integer dpriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteDprice.updateDpriceState");
        // Sends the id, the new state and the old state as separate keys, then the extra map.
        pmap.putParam("dpriceId", dpriceId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
