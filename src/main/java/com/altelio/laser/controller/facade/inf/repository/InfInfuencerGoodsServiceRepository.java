/*
 * Maps each live-room goods operation onto one PostParamMap route of the form inf.infuencerGoods
 * followed by the operation name, fills it from the arguments and sends it through the
 * htmlIBaseService inherited from SupperFacade. Writes return an HtmlJsonReBean, single reads
 * return InfInfuencerGoodsReDomain and page queries return a SupQueryResult of that type. The
 * class holds no state of its own, so calls are independent and can come in any order.
 */
package com.altelio.laser.controller.facade.inf.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inf.domain.InfInfuencerGoodsDomain;
import com.altelio.laser.controller.facade.inf.domain.InfInfuencerGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

/**
 * 直播房间商品服务接口
 */
@Repository
public class InfInfuencerGoodsServiceRepository extends SupperFacade {

    /**
     * 获取直播房间商品
     */
    public InfInfuencerGoodsReDomain getInfuencerGoods(Integer infuencerGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerGoods.getInfuencerGoods");
        pmap.putParam("infuencerGoodsId", infuencerGoodsId);
        // The reply type comes from the class argument, so no cast is needed here.
        return htmlIBaseService.senReObject(pmap, InfInfuencerGoodsReDomain.class);
    }

    /**
     * 修改直播房间商品
     */
    public HtmlJsonReBean updateInfuencerGoods(InfInfuencerGoodsReDomain infInfuencerGoodsReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerGoods.updateInfuencerGoods");
        // Update takes the Re bean, while both save methods take the plain domain bean.
        pmap.putParamToJson("infInfuencerGoodsReDomain", infInfuencerGoodsReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询直播房间商品
     */
    public SupQueryResult<InfInfuencerGoodsReDomain> queryInfuencerGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerGoods.queryInfuencerGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, InfInfuencerGoodsReDomain.class);
    }

    /**
     * 批量保存直播房间商品
     */
    public HtmlJsonReBean saveInfuencerGoodsBatch(List<InfInfuencerGoodsDomain> infInfuencerGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerGoods.saveInfuencerGoodsBatch");
        // The whole list goes in as one parameter, so one request carries every item; nothing here
        // stops an empty list from being sent.
        pmap.putParamToJson("infInfuencerGoodsDomainList", infInfuencerGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存直播房间商品
     */
    public HtmlJsonReBean saveInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerGoods.saveInfuencerGoods");
        pmap.putParamToJson("infInfuencerGoodsDomain", infInfuencerGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除直播房间商品
     */
    public HtmlJsonReBean deleteInfuencerGoods(Integer infuencerGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerGoods.deleteInfuencerGoods");
        pmap.putParam("infuencerGoodsId", infuencerGoodsId);
        // Delete sends only the id, with no null check before sending.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改直播房间商品状态
     */
    public HtmlJsonReBean updateInfuencerGoodsState(Integer infuencerGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inf.infuencerGoods.updateInfuencerGoodsState");
        pmap.putParam("infuencerGoodsId", infuencerGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Unlike ImsgstateServiceRepository, this state change also sends an extra map next to the
        // new and old state.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
