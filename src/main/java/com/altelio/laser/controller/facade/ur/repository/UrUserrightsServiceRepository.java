/*
 * Routes user-rights requests through the htmlIBaseService field inherited from SupperFacade. Each
 * method labels a PostParamMap with a route under ur.urUserrights, adds its arguments, and picks a
 * send call by what it expects back: sendMesReBean for writes, senReObject for one typed object,
 * sendReSupObject for a paged SupQueryResult. It covers rights entries, their detail rows and
 * their goods rows, plus two order calls that both take the order user and a SKU list. No fields
 * are kept, so calls share no state on this side.
 */
package com.altelio.laser.controller.facade.ur.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.ur.domain.UrDiscountPriceResDomain;
import com.altelio.laser.controller.facade.ur.domain.UrOrderUserDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsGoodsDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsGoodsReDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsListDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsListReDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 用户权益服务接口
 */
@Repository
public class UrUserrightsServiceRepository extends SupperFacade {

    /**
     * getTotalDiscountPrice
     * @param urOrderUserDomain urOrderUserDomain
     * @param rsSkuList rsSkuList
     * @return 结果
     */
    public UrDiscountPriceResDomain getTotalDiscountPrice(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsSkuList) {
        // getTotalDiscountPrice and commitOrder take the same two arguments under the same keys.
        // Nothing here links them, so a caller that wants the total before committing calls this
        // first and passes the same data to commitOrder.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.getTotalDiscountPrice");
        pmap.putParamToJson("urOrderUserDomain", urOrderUserDomain);
        // The whole SKU list goes in under the single key rsSkuList. An empty or null list is
        // passed on as given, since no check is made here.
        pmap.putParamToJson("rsSkuList", rsSkuList);
        // The reply is built as UrDiscountPriceResDomain, whose only own field is the total.
        return htmlIBaseService.senReObject(pmap, UrDiscountPriceResDomain.class);
    }

    /**
     * commitOrder
     * @param urOrderUserDomain urOrderUserDomain
     * @param rsSkuList rsSkuList
     * @return 结果
     */
    public HtmlJsonReBean commitOrder(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsSkuList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.commitOrder");
        pmap.putParamToJson("urOrderUserDomain", urOrderUserDomain);
        // Same payload shape as getTotalDiscountPrice, so any change to these keys must be made in
        // both methods.
        pmap.putParamToJson("rsSkuList", rsSkuList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveUserrights
     * @param urUserrightsDomain urUserrightsDomain
     * @return 结果
     */
    public HtmlJsonReBean saveUserrights(UrUserrightsDomain urUserrightsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.saveUserrights");
        // Save and update send the same base type under the same key urUserrightsDomain and differ
        // only in the route name.
        pmap.putParamToJson("urUserrightsDomain", urUserrightsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateUserrights
     * @param urUserrightsDomain urUserrightsDomain
     * @return 结果
     */
    public HtmlJsonReBean updateUserrights(UrUserrightsDomain urUserrightsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.updateUserrights");
        pmap.putParamToJson("urUserrightsDomain", urUserrightsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryUserrightsPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<UrUserrightsReDomain> queryUserrightsPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.queryUserrightsPage");
        // The map is sent whole, with paging and filter keys defined by the caller, and the result
        // rows are built as UrUserrightsReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UrUserrightsReDomain.class);
    }

    /**
     * queryUserrightsListPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<UrUserrightsListReDomain> queryUserrightsListPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.queryUserrightsListPage");
        // Detail rows are paged on their own here. The page holds UrUserrightsListReDomain rows,
        // separate from the nested lists inside UrUserrightsReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UrUserrightsListReDomain.class);
    }

    /**
     * updateUserrightsState
     * @param userrightsId userrightsId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateUserrightsState(Integer userrightsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.updateUserrightsState");
        // Plain values go in with putParam. dataState is the new state and oldDataState the prior
        // one, so swapping the two arguments at a call site sends reversed values.
        pmap.putParam("userrightsId", userrightsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryUserrightsGoodsPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<UrUserrightsGoodsReDomain> queryUserrightsGoodsPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.queryUserrightsGoodsPage");
        // Result rows are UrUserrightsGoodsReDomain, which add audit fields to the goods record.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UrUserrightsGoodsReDomain.class);
    }

    /**
     * saveUserrightsGoodsBatch
     * @param userrightsGoodsList userrightsGoodsList
     * @return 结果
     */
    public HtmlJsonReBean saveUserrightsGoodsBatch(List<UrUserrightsGoodsDomain> userrightsGoodsList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.saveUserrightsGoodsBatch");
        // The whole list goes in one request under userrightsGoodsList, and the call returns one
        // HtmlJsonReBean for the batch, not one per element.
        pmap.putParamToJson("userrightsGoodsList", userrightsGoodsList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveUserrightsListBatch
     * @param userrightsList userrightsList
     * @return 结果
     */
    public HtmlJsonReBean saveUserrightsListBatch(List<UrUserrightsListDomain> userrightsList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.saveUserrightsListBatch");
        // Mirrors saveUserrightsGoodsBatch for detail rows, under the key userrightsList.
        pmap.putParamToJson("userrightsList", userrightsList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateUserrightsList
     * @param urUserrightsListDomain urUserrightsListDomain
     * @return 结果
     */
    public HtmlJsonReBean updateUserrightsList(UrUserrightsListDomain urUserrightsListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.updateUserrightsList");
        // Detail rows are updated one at a time, unlike their batch save.
        pmap.putParamToJson("urUserrightsListDomain", urUserrightsListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteUserrights
     * @param userrightsId userrightsId
     * @return 结果
     */
    public HtmlJsonReBean deleteUserrights(Integer userrightsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.deleteUserrights");
        // This call sends only the entry ID. Detail rows and goods rows have their own delete
        // calls further down.
        pmap.putParam("userrightsId", userrightsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getUserrights
     * @param userrightsId userrightsId
     * @return 结果
     */
    public UrUserrightsReDomain getUserrights(Integer userrightsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.getUserrights");
        // The reply is built as UrUserrightsReDomain, the class that can hold the entry's detail
        // rows.
        pmap.putParam("userrightsId", userrightsId);
        return htmlIBaseService.senReObject(pmap, UrUserrightsReDomain.class);
    }

    /**
     * deleteUserrightsGoods
     * @param userrightsGoodsId userrightsGoodsId
     * @return 结果
     */
    public HtmlJsonReBean deleteUserrightsGoods(Integer userrightsGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.deleteUserrightsGoods");
        // Goods rows are deleted by their own numeric ID, not by rights code.
        pmap.putParam("userrightsGoodsId", userrightsGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteUserrightsListByCode
     * @param tenantCode 租户ID
     * @param userrightsListCode userrightsListCode
     * @return 结果
     */
    public HtmlJsonReBean deleteUserrightsListByCode(String tenantCode, String userrightsListCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ur.urUserrights.deleteUserrightsListByCode");
        // Detail rows are deleted by code rather than by ID, so both tenantCode and
        // userrightsListCode go in. The tenant comes first in the argument list.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userrightsListCode", userrightsListCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
