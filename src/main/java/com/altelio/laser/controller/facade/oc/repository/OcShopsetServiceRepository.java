/*
 * Sends shopping-cart display setting requests to a remote service and hands back its replies.
 * Each method builds a PostParamMap named by an "oc.ocShopset.*" route string, fills in its
 * arguments, and passes it to htmlIBaseService, which the class takes from SupperFacade rather
 * than declaring. Domain objects and maps go in through putParamToJson, plain ids and states
 * through putParam. The send call chosen decides the shape of the reply: a HtmlJsonReBean status,
 * one OcShopsetReDomain, a paged SupQueryResult or a List. No state is kept between calls.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcShopsetDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShopsetReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 购物车显示设置服务接口
 */
@Repository
public class OcShopsetServiceRepository extends SupperFacade {

    /**
     * saveshopset
     * @param ocShopsetDomain ocShopsetDomain
     * @return 结果
     */
    public HtmlJsonReBean saveshopset(OcShopsetDomain ocShopsetDomain) {
        // The route string, not the method name, picks the remote operation; saveshopset and
        // updateshopset differ only in it.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocShopset.saveshopset");
        pmap.putParamToJson("ocShopsetDomain", ocShopsetDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getshopset
     * @param shopsetId shopsetId
     * @return 结果
     */
    public OcShopsetReDomain getshopset(Integer shopsetId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocShopset.getshopset");
        pmap.putParam("shopsetId", shopsetId);
        // The class argument is passed so the reply comes back typed as OcShopsetReDomain.
        return htmlIBaseService.senReObject(pmap, OcShopsetReDomain.class);
    }

    /**
     * updateshopset
     * @param ocShopsetDomain ocShopsetDomain
     * @return 结果
     */
    public HtmlJsonReBean updateshopset(OcShopsetDomain ocShopsetDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocShopset.updateshopset");
        pmap.putParamToJson("ocShopsetDomain", ocShopsetDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteshopset
     * @param shopsetId shopsetId
     * @return 结果
     */
    public HtmlJsonReBean deleteshopset(Integer shopsetId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocShopset.deleteshopset");
        pmap.putParam("shopsetId", shopsetId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryshopsetPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcShopsetReDomain> queryshopsetPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocShopset.queryshopsetPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcShopsetReDomain.class);
    }

    /**
     * updateshopsetState
     * @param shopsetId shopsetId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateshopsetState(Integer shopsetId, Integer dataState, Integer oldDataState, Map<String,Object> map) {
        // The three Integer values go as plain parameters and map goes as JSON, all in one request
        // under the same route.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocShopset.updateshopsetState");
        pmap.putParam("shopsetId", shopsetId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryShopsetByTypemap
     * @param map map
     * @return 结果
     */
    public List<OcShopsetReDomain> queryShopsetByTypemap(Map<String,Object> map) {
        // Unlike queryshopsetPage, this sends through senReList, so the reply is a plain List of
        // OcShopsetReDomain with no paging wrapper.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocShopset.queryShopsetByTypemap");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReList(pmap, OcShopsetReDomain.class);
    }
}
