/*
 * Gathers the remote refund calls under the oc.ocRefund prefix for two kinds of record: refund
 * goods lines and refund headers. Both kinds follow one pattern: a PostParamMap per call, scalars
 * through putParam, domain objects or maps through putParamToJson, sent through the inherited
 * htmlIBaseService. Goods lines get save, get, update, delete, paging and state change. Refund
 * headers add a lookup by code, a second paging query and two calls keyed by refundCode and
 * tenantCode that carry an extra map. The class keeps no state, so callers may combine these calls
 * in any order.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcRefundDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 退款服务接口
 */
@Repository
public class OcRefundServiceRepository extends SupperFacade {

    /**
     * saveRefundGoods
     * @param ocRefundGoodsDomain ocRefundGoodsDomain
     * @return 结果
     */
    public HtmlJsonReBean saveRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.saveRefundGoods");
        // The goods line is sent whole under the key ocRefundGoodsDomain, and updateRefundGoods
        // reuses the same key.
        pmap.putParamToJson("ocRefundGoodsDomain", ocRefundGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getRefundGoods
     * @param refundGoodsId refundGoodsId
     * @return 结果
     */
    public OcRefundGoodsReDomain getRefundGoods(Integer refundGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.getRefundGoods");
        pmap.putParam("refundGoodsId", refundGoodsId);
        // No cast is needed, because the return of senReObject already fits OcRefundGoodsReDomain.
        return htmlIBaseService.senReObject(pmap, OcRefundGoodsReDomain.class);
    }

    /**
     * updateRefundGoods
     * @param ocRefundGoodsDomain ocRefundGoodsDomain
     * @return 结果
     */
    public HtmlJsonReBean updateRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.updateRefundGoods");
        pmap.putParamToJson("ocRefundGoodsDomain", ocRefundGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteRefundGoods
     * @param refundGoodsId refundGoodsId
     * @return 结果
     */
    public HtmlJsonReBean deleteRefundGoods(Integer refundGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.deleteRefundGoods");
        // Goods lines are deleted by refundGoodsId; deleting a refund header goes through
        // deleteRefund instead.
        pmap.putParam("refundGoodsId", refundGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryRefundGoodsPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcRefundGoodsReDomain> queryRefundGoodsPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.queryRefundGoodsPage");
        // Paging and filtering values come only from the map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcRefundGoodsReDomain.class);
    }

    /**
     * updateRefundGoodsState
     * @param refundGoodsId refundGoodsId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateRefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.updateRefundGoodsState");
        // Only the id, the new state and oldDataState are sent; unlike the multiple-payment state
        // updates, there is no extra map.
        pmap.putParam("refundGoodsId", refundGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryRefundPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcRefundReDomain> queryRefundPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.queryRefundPage");
        pmap.putParamToJson("map", map);
        // Returns pages of refund headers, not goods lines, through the queryRefundPage operation.
        return htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
    }

    /**
     * getRefundByCode
     * @param map map
     * @return 结果
     */
    public OcRefundReDomain getRefundByCode(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.getRefundByCode");
        // Unlike getRefund, which takes an id, the code lookup gets all its criteria in a map, so
        // the caller has to put the identifying values into the map itself.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcRefundReDomain.class);
    }

    /**
     * queryRefundReDomainPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.queryRefundReDomainPage");
        // The argument and the element type are the same as in queryRefundPage, but the request
        // goes to the separate queryRefundReDomainPage operation; in this class the two differ
        // only by operation name.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
    }

    /**
     * getRefund
     * @param refundId refundId
     * @return 结果
     */
    public OcRefundReDomain getRefund(Integer refundId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.getRefund");
        pmap.putParam("refundId", refundId);
        return htmlIBaseService.senReObject(pmap, OcRefundReDomain.class);
    }

    /**
     * deleteRefund
     * @param refundId refundId
     * @return 结果
     */
    public HtmlJsonReBean deleteRefund(Integer refundId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.deleteRefund");
        // Deletes a refund header by refundId; goods lines have their own deleteRefundGoods.
        pmap.putParam("refundId", refundId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateRefundState
     * @param refundId refundId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateRefundState(Integer refundId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.updateRefundState");
        // The same three-key shape as updateRefundGoodsState, but the record is addressed by
        // refundId.
        pmap.putParam("refundId", refundId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendRefundRes
     * @param refundCode refundCode
     * @param tenantCode 租户ID
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean sendRefundRes(String refundCode, String tenantCode, Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.sendRefundRes");
        // sendRefundRes and updateRefundRes take the same arguments and build the same maps, and
        // only the operation name differs, so the choice of method alone selects the remote
        // behaviour.
        pmap.putParam("refundCode", refundCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateRefundRes
     * @param refundCode refundCode
     * @param tenantCode 租户ID
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateRefundRes(String refundCode, String tenantCode, Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.updateRefundRes");
        pmap.putParam("refundCode", refundCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveRefund
     * @param ocRefundDomain ocRefundDomain
     * @return 结果
     */
    public HtmlJsonReBean saveRefund(OcRefundDomain ocRefundDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.saveRefund");
        // The refund header goes under the key ocRefundDomain, and updateRefund sends the same key
        // to a different operation.
        pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateRefund
     * @param ocRefundDomain ocRefundDomain
     * @return 结果
     */
    public HtmlJsonReBean updateRefund(OcRefundDomain ocRefundDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefund.updateRefund");
        pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
