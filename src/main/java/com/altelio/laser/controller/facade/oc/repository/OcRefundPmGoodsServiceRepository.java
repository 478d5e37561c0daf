/*
 * Sends create, read, update, delete, paging and state-change requests for refund goods marketing
 * records to the oc.refundPmGoods remote operations. Each method builds its own PostParamMap, with
 * ids and states as plain parameters and domain objects or maps through putParamToJson, then hands
 * it to the inherited htmlIBaseService. Writes return an HtmlJsonReBean, the single read returns
 * an OcRefundPmGoodsReDomain and the page query returns a SupQueryResult of them.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcRefundPmGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundPmGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 退单商品营销服务
 */
@Repository
public class OcRefundPmGoodsServiceRepository extends SupperFacade {

    /**
     * 增加退单商品营销
     * @param ocRefundPmGoodsDomain ocRefundPmGoodsDomain
     */
    public HtmlJsonReBean saveRefundPmGoods(OcRefundPmGoodsDomain ocRefundPmGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refundPmGoods.saveRefundPmGoods");
        // Save and update share the key ocRefundPmGoodsDomain for the whole object, so only the
        // operation name tells them apart.
        pmap.putParamToJson("ocRefundPmGoodsDomain", ocRefundPmGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 取一条退单商品营销
     * @param refundPmgoodsId refundPmgoodsId
     */
    public OcRefundPmGoodsReDomain getRefundPmGoods(Integer refundPmgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refundPmGoods.getRefundPmGoods");
        pmap.putParam("refundPmgoodsId", refundPmgoodsId);
        // The cast and the class argument both name OcRefundPmGoodsReDomain and must be changed
        // together.
        return (OcRefundPmGoodsReDomain) htmlIBaseService.senReObject(pmap, OcRefundPmGoodsReDomain.class);
    }

    /**
     * 更新退单商品营销
     * @param ocRefundPmGoodsDomain ocRefundPmGoodsDomain
     */
    public HtmlJsonReBean updateRefundPmGoods(OcRefundPmGoodsDomain ocRefundPmGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refundPmGoods.updateRefundPmGoods");
        pmap.putParamToJson("ocRefundPmGoodsDomain", ocRefundPmGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除退单商品营销
     * @param refundPmgoodsId refundPmgoodsId
     */
    public HtmlJsonReBean deleteRefundPmGoods(Integer refundPmgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refundPmGoods.deleteRefundPmGoods");
        // The id key is spelled refundPmgoodsId, with a lower-case g, in every id-based method of
        // this class; keys are plain strings, so they keep that spelling even if the Java
        // parameter is renamed.
        pmap.putParam("refundPmgoodsId", refundPmgoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询退单商品营销
     * @param map map
     */
    public SupQueryResult<OcRefundPmGoodsReDomain> queryRefundPmGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refundPmGoods.queryRefundPmGoodsPage");
        // The paging criteria come only from the map, and OcRefundPmGoodsReDomain.class gives the
        // element type of the page.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcRefundPmGoodsReDomain.class);
    }

    /**
     * 更新退单商品营销状态
     * @param refundPmgoodsId refundPmgoodsId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     */
    public HtmlJsonReBean updateRefundPmGoodsState(Integer refundPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refundPmGoods.updateRefundPmGoodsState");
        // The state update carries the id, the new dataState, oldDataState and an extra map, the
        // same shape as the multiple-payment and frequent-purchase state updates.
        pmap.putParam("refundPmgoodsId", refundPmgoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
