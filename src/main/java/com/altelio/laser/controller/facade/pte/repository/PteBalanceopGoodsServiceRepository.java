/*
 * Exposes save, read, update, delete, paged query and state change for settlement goods records
 * through the inherited htmlIBaseService. Every method builds a PostParamMap under a
 * pte.pteBalanceopGoods name string, adds its arguments and hands it over in a single call. Writes
 * return an HtmlJsonReBean, the single read a PteBalanceopGoodsReDomain and the page query a
 * SupQueryResult of that type; no state is kept between calls.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopGoodsDomain;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结算商品服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class PteBalanceopGoodsServiceRepository extends SupperFacade {

    /**
     * 保存结算商品
     * @param pteBalanceopGoodsDomain
     */
    public HtmlJsonReBean saveBalanceopGoods(PteBalanceopGoodsDomain pteBalanceopGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceopGoods.saveBalanceopGoods");
        // The domain object is put in through putParamToJson under the key
        // pteBalanceopGoodsDomain, the same key updateBalanceopGoods uses.
        pmap.putParamToJson("pteBalanceopGoodsDomain", pteBalanceopGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取结算商品
     * @param balanceopGoodsId
     */
    public PteBalanceopGoodsReDomain getBalanceopGoods(Integer balanceopGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceopGoods.getBalanceopGoods");
        pmap.putParam("balanceopGoodsId", balanceopGoodsId);
        // Passes the reply type as a class argument, so the result comes back already as a
        // PteBalanceopGoodsReDomain.
        return htmlIBaseService.senReObject(pmap, PteBalanceopGoodsReDomain.class);
    }

    /**
     * 更新结算商品
     * @param pteBalanceopGoodsDomain
     */
    public HtmlJsonReBean updateBalanceopGoods(PteBalanceopGoodsDomain pteBalanceopGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceopGoods.updateBalanceopGoods");
        pmap.putParamToJson("pteBalanceopGoodsDomain", pteBalanceopGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除结算商品
     * @param balanceopGoodsId
     */
    public HtmlJsonReBean deleteBalanceopGoods(Integer balanceopGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceopGoods.deleteBalanceopGoods");
        // Only the id is sent; no lookup or check runs before the request.
        pmap.putParam("balanceopGoodsId", balanceopGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询结算商品
     * @param map
     */
    public SupQueryResult<PteBalanceopGoodsReDomain> queryBalanceopGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceopGoods.queryBalanceopGoodsPage");
        pmap.putParamToJson("map", map);
        // The caller's map carries every condition and paging value; nothing is added to it here.
        return htmlIBaseService.sendReSupObject(pmap, PteBalanceopGoodsReDomain.class);
    }

    /**
     * 更新结算商品状态
     * @param balanceopGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateBalanceopGoodsState(Integer balanceopGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceopGoods.updateBalanceopGoodsState");
        // Both the new and the old state go out next to the id, with the extra map added through
        // putParamToJson.
        pmap.putParam("balanceopGoodsId", balanceopGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
