/*
 * Exposes save, read, update, delete, paged query and state change for settlement list goods
 * records, each as one call through the htmlIBaseService that SupperFacade provides. Every method
 * builds a PostParamMap named by a string of the form pte.pteBalancelistGoods followed by the
 * method name, adds its arguments and returns what the service gives back: an HtmlJsonReBean for
 * writes, a PteBalancelistGoodsReDomain for the single read, and a SupQueryResult of that type for
 * the page query. No method keeps state or checks its arguments.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalancelistGoodsDomain;
import com.altelio.laser.controller.facade.pte.domain.PteBalancelistGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结算流水商品服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class PteBalancelistGoodsServiceRepository extends SupperFacade {

    /**
     * 保存结算流水商品
     * @param pteBalancelistGoodsDomain
     */
    public HtmlJsonReBean saveBalancelistGoods(PteBalancelistGoodsDomain pteBalancelistGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelistGoods.saveBalancelistGoods");
        // Domain objects and maps go in through putParamToJson, while plain ids and states use
        // putParam; the key strings are part of what is sent, so renaming one changes the request.
        pmap.putParamToJson("pteBalancelistGoodsDomain", pteBalancelistGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取结算流水商品
     * @param balancelistGoodsId
     */
    public PteBalancelistGoodsReDomain getBalancelistGoods(Integer balancelistGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelistGoods.getBalancelistGoods");
        pmap.putParam("balancelistGoodsId", balancelistGoodsId);
        // The class argument tells the service what type to build from the reply, so a
        // PteBalancelistGoodsReDomain comes back instead of an HtmlJsonReBean.
        return htmlIBaseService.senReObject(pmap, PteBalancelistGoodsReDomain.class);
    }

    /**
     * 更新结算流水商品
     * @param pteBalancelistGoodsDomain
     */
    public HtmlJsonReBean updateBalancelistGoods(PteBalancelistGoodsDomain pteBalancelistGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelistGoods.updateBalancelistGoods");
        pmap.putParamToJson("pteBalancelistGoodsDomain", pteBalancelistGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除结算流水商品
     * @param balancelistGoodsId
     */
    public HtmlJsonReBean deleteBalancelistGoods(Integer balancelistGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelistGoods.deleteBalancelistGoods");
        // The id goes to putParam unchecked, null included.
        pmap.putParam("balancelistGoodsId", balancelistGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询结算流水商品
     * @param map
     */
    public SupQueryResult<PteBalancelistGoodsReDomain> queryBalancelistGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelistGoods.queryBalancelistGoodsPage");
        pmap.putParamToJson("map", map);
        // Filter and paging values travel inside the one map; this method adds no keys of its own.
        return htmlIBaseService.sendReSupObject(pmap, PteBalancelistGoodsReDomain.class);
    }

    /**
     * 更新结算流水商品状态
     * @param balancelistGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateBalancelistGoodsState(Integer balancelistGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalancelistGoods.updateBalancelistGoodsState");
        // The new state and the old state are sent side by side in one request, with the extra map
        // added last.
        pmap.putParam("balancelistGoodsId", balancelistGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
