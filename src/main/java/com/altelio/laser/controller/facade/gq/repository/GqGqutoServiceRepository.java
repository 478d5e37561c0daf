/*
 * Spring repository that turns each quota and quota-goods operation into one named request: each
 * method builds a PostParamMap named gq.gquto plus its own name, adds its arguments, and hands it
 * to the inherited htmlIBaseService. Page queries return a SupQueryResult through sendReSupObject,
 * getGquto returns a GqGqutoReDomain through senReObject, and saves, updates, deletes and state
 * changes return an HtmlJsonReBean through sendMesReBean. Ids and states go in with putParam;
 * beans and maps go in with putParamToJson.
 */
package com.altelio.laser.controller.facade.gq.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gq.domain.GqGqutoDomain;
import com.altelio.laser.controller.facade.gq.domain.GqGqutoGoodsDomain;
import com.altelio.laser.controller.facade.gq.domain.GqGqutoGoodsReDomain;
import com.altelio.laser.controller.facade.gq.domain.GqGqutoReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 商品配额服务接口
 */
@Repository
public class GqGqutoServiceRepository extends SupperFacade {

    /**
     * 保存商品配额
     */
    public HtmlJsonReBean saveGquto(GqGqutoDomain gqGqutoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gq.gquto.saveGquto");
        // The whole bean goes under key gqGqutoDomain, the same key updateGquto uses.
        pmap.putParamToJson("gqGqutoDomain", gqGqutoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存商品配额商品
     */
    public HtmlJsonReBean saveGqutoGoods(GqGqutoGoodsDomain gqGqutoGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gq.gquto.saveGqutoGoods");
        // Goods lines share the gq.gquto prefix, so only the method part of the name separates
        // them from quota calls.
        pmap.putParamToJson("gqGqutoGoodsDomain", gqGqutoGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品配额商品
     */
    public SupQueryResult<GqGqutoGoodsReDomain> queryGqutoGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gq.gquto.queryGqutoGoodsPage");
        // The filter map is sent as one value under key map; no keys are added here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GqGqutoGoodsReDomain.class);
    }

    /**
     * 获取商品配额
     */
    public GqGqutoReDomain getGquto(Integer gqutoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gq.gquto.getGquto");
        pmap.putParam("gqutoId", gqutoId);
        // Returned without an explicit cast, so senReObject's return type must already fit
        // GqGqutoReDomain for this to compile.
        return htmlIBaseService.senReObject(pmap, GqGqutoReDomain.class);
    }

    /**
     * 修改商品配额
     */
    public HtmlJsonReBean updateGquto(GqGqutoDomain gqGqutoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gq.gquto.updateGquto");
        pmap.putParamToJson("gqGqutoDomain", gqGqutoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品配额
     */
    public HtmlJsonReBean deleteGquto(Integer gqutoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gq.gquto.deleteGquto");
        // Deletion sends only the numeric id.
        pmap.putParam("gqutoId", gqutoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询商品配额
     */
    public SupQueryResult<GqGqutoReDomain> queryGqutoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gq.gquto.queryGqutoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GqGqutoReDomain.class);
    }

    /**
     * 修改商品配额状态
     */
    public HtmlJsonReBean updateGqutoState(Integer gqutoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gq.gquto.updateGqutoState");
        pmap.putParam("gqutoId", gqutoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Besides the id and both states, a caller map goes along under key map, which the ge
        // state updates do not send.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改商品配额商品状态
     */
    public HtmlJsonReBean updateGqutoGoodsState(Integer gqutoGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gq.gquto.updateGqutoGoodsState");
        pmap.putParam("gqutoGoodsId", gqutoGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Same four-part request as updateGqutoState, keyed by gqutoGoodsId instead.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
