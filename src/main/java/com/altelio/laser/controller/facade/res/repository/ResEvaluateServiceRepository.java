/*
 * Client facade for order evaluations at three levels: goods, shop and scope detail. Each level
 * has save, get-by-id, update, delete, paged-query and state-change calls, and there are also show
 * toggles for goods and shop, a shop lookup by order bill code, and checkCanEvaluate. Every method
 * builds a PostParamMap named after one remote service, fills it and hands it to htmlIBaseService,
 * inherited from SupperFacade. Domain objects and filter maps go in through putParamToJson; ids,
 * flags and codes go through putParam. The class declares no fields, and no method here needs
 * another to run first.
 */
package com.altelio.laser.controller.facade.res.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateGoodsDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateGoodsReDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateScopeDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateScopeReDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateShopDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateShopReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单评价服务接口
 */
@Repository
public class ResEvaluateServiceRepository extends SupperFacade {

    /**
     * 保存订单商品评价
     * @param resEvaluateGoodsDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean sendEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) {
        // The method is named sendEvaluateGoods but targets the saveEvaluateGoods service. The
        // domain goes under the key "resEvaluateGoodsDomain", and the HtmlJsonReBean from
        // sendMesReBean is returned as received for the caller to inspect.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.saveEvaluateGoods");
        pmap.putParamToJson("resEvaluateGoodsDomain", resEvaluateGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取订单商品评价
     * @param evaluateGoodsId 物理id
     * @return 信息
     */
    public ResEvaluateGoodsReDomain getEvaluateGoods(Integer evaluateGoodsId) {
        // The id goes in as a plain parameter. senReObject is asked for ResEvaluateGoodsReDomain
        // and its result is cast, which throws ClassCastException if an object of another class
        // comes back.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.getEvaluateGoods");
        pmap.putParam("evaluateGoodsId", evaluateGoodsId);
        return (ResEvaluateGoodsReDomain) htmlIBaseService.senReObject(pmap, ResEvaluateGoodsReDomain.class);
    }

    /**
     * 修改订单商品评价
     * @param resEvaluateGoodsDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) {
        // Differs from sendEvaluateGoods only in the service name; the domain is sent under the
        // same key.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.updateEvaluateGoods");
        pmap.putParamToJson("resEvaluateGoodsDomain", resEvaluateGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除订单商品评价
     * @param evaluateGoodsId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteEvaluateGoods(Integer evaluateGoodsId) {
        // Only the id is sent; the outcome is whatever HtmlJsonReBean sendMesReBean returns.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.deleteEvaluateGoods");
        pmap.putParam("evaluateGoodsId", evaluateGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询订单商品评价
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<ResEvaluateGoodsReDomain> queryEvaluateGoodsPage(Map<String, Object> map) {
        // The whole filter map, with whatever keys the caller put in it, is nested under the
        // single key "map" rather than sent as separate parameters. sendReSupObject maps the rows
        // to ResEvaluateGoodsReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.queryEvaluateGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ResEvaluateGoodsReDomain.class);
    }

    /**
     * 根据物理id修改订单商品评价状态
     * @param evaluateGoodsId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updateEvaluateGoodsState(Integer evaluateGoodsId, Integer dataState, Integer oldDataState) {
        // The new and previous states are sent as two separate parameters next to the id. This
        // method does not compare them itself.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.updateEvaluateGoodsState");
        pmap.putParam("evaluateGoodsId", evaluateGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改商品评价是否显示
     * @param evaluateGoodsId 物理id
     * @param show 是否显示
     * @return 是否成功
     */
    public HtmlJsonReBean updateGoodsShow(Integer evaluateGoodsId, Boolean show) {
        // The flag is a Boolean wrapper passed straight to putParam, without converting null to
        // false.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.updateGoodsShow");
        pmap.putParam("evaluateGoodsId", evaluateGoodsId);
        pmap.putParam("show", show);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 检查店铺/商品是否已评价
     * @param orderCode 代码
     * @param bgcode 代码
     * @param type 类型(shop/goods)
     * @return 是否成功
     */
    public HtmlJsonReBean checkCanEvaluate(String orderCode, String bgcode, String type) {
        // The three strings are sent as separate parameters with no local check that type is shop
        // or goods. The answer comes back in the HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.checkCanEvaluate");
        pmap.putParam("orderCode", orderCode);
        pmap.putParam("bgcode", bgcode);
        pmap.putParam("type", type);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存订单店铺评价
     * @param resEvaluateShopDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) {
        // The shop domain passed to putParamToJson also holds its evaluateScopeList, so any scope
        // details set on it are part of the same object.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.saveEvaluateShop");
        pmap.putParamToJson("resEvaluateShopDomain", resEvaluateShopDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取订单店铺评价
     * @param evaluateShopId 物理id
     * @return 信息
     */
    public ResEvaluateShopReDomain getEvaluateShop(Integer evaluateShopId) {
        // Follows the same pattern as getEvaluateGoods: the id goes in as a plain parameter and
        // the result is cast to ResEvaluateShopReDomain, which throws ClassCastException on any
        // other class.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.getEvaluateShop");
        pmap.putParam("evaluateShopId", evaluateShopId);
        return (ResEvaluateShopReDomain) htmlIBaseService.senReObject(pmap, ResEvaluateShopReDomain.class);
    }

    /**
     * 根据订单号获取订单店铺评价
     * @param contractBillcode 代码
     * @return 信息
     */
    public ResEvaluateShopReDomain getEvaluateShopByOrderCode(String contractBillcode) {
        // Looks up by order bill code instead of id and uses the same cast. It returns a single
        // object, not a list, even though it selects by order rather than by id.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.getEvaluateShopByOrderCode");
        pmap.putParam("contractBillcode", contractBillcode);
        return (ResEvaluateShopReDomain) htmlIBaseService.senReObject(pmap, ResEvaluateShopReDomain.class);
    }

    /**
     * 修改订单店铺评价
     * @param resEvaluateShopDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) {
        // Uses the same parameter key as saveEvaluateShop; only the service name differs.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.updateEvaluateShop");
        pmap.putParamToJson("resEvaluateShopDomain", resEvaluateShopDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除订单店铺评价
     * @param evaluateShopId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteEvaluateShop(Integer evaluateShopId) {
        // Removes by id only; no domain object is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.deleteEvaluateShop");
        pmap.putParam("evaluateShopId", evaluateShopId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询订单店铺评价
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<ResEvaluateShopReDomain> queryEvaluateShopPage(Map<String, Object> map) {
        // The filter map is nested under "map" as in the goods query; rows come back as
        // ResEvaluateShopReDomain inside a SupQueryResult.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.queryEvaluateShopPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ResEvaluateShopReDomain.class);
    }

    /**
     * 根据物理id修改订单店铺评价状态
     * @param evaluateShopId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updateEvaluateShopState(Integer evaluateShopId, Integer dataState, Integer oldDataState) {
        // Mirrors updateEvaluateGoodsState with the id under "evaluateShopId"; the new and old
        // states again go as separate parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.updateEvaluateShopState");
        pmap.putParam("evaluateShopId", evaluateShopId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改店铺评价是否显示
     * @param evaluateShopId 物理id
     * @param show 是否显示
     * @return 是否成功
     */
    public HtmlJsonReBean updateShopShow(Integer evaluateShopId, Boolean show) {
        // Uses the same parameter key "show" as updateGoodsShow; only the id key and the service
        // name differ.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.updateShopShow");
        pmap.putParam("evaluateShopId", evaluateShopId);
        pmap.putParam("show", show);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存订单评价详细
     * @param resEvaluateScopeDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveEvaluateScope(ResEvaluateScopeDomain resEvaluateScopeDomain) {
        // Saves one scope detail on its own, independent of any evaluateScopeList carried inside a
        // shop evaluation.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.saveEvaluateScope");
        pmap.putParamToJson("resEvaluateScopeDomain", resEvaluateScopeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取订单评价详细
     * @param evaluateScopeId 物理id
     * @return 信息
     */
    public ResEvaluateScopeReDomain getEvaluateScope(Integer evaluateScopeId) {
        // Casts to ResEvaluateScopeReDomain like the other single-object reads, so a reply of
        // another class raises ClassCastException.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.getEvaluateScope");
        pmap.putParam("evaluateScopeId", evaluateScopeId);
        return (ResEvaluateScopeReDomain) htmlIBaseService.senReObject(pmap, ResEvaluateScopeReDomain.class);
    }

    /**
     * 修改订单评价详细
     * @param resEvaluateScopeDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateEvaluateScope(ResEvaluateScopeDomain resEvaluateScopeDomain) {
        // Uses the same key "resEvaluateScopeDomain" as saveEvaluateScope; only the service name
        // differs.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.updateEvaluateScope");
        pmap.putParamToJson("resEvaluateScopeDomain", resEvaluateScopeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除订单评价详细
     * @param evaluateScopeId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteEvaluateScope(Integer evaluateScopeId) {
        // Only the scope id is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.deleteEvaluateScope");
        pmap.putParam("evaluateScopeId", evaluateScopeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询订单评价详细
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<ResEvaluateScopeReDomain> queryEvaluateScopePage(Map<String, Object> map) {
        // Filter map nested under "map"; rows are mapped to ResEvaluateScopeReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.queryEvaluateScopePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ResEvaluateScopeReDomain.class);
    }

    /**
     * 根据物理id修改订单评价详细状态
     * @param evaluateScopeId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updateEvaluateScopeState(Integer evaluateScopeId, Integer dataState, Integer oldDataState) {
        // Sends the id with the new and old states as three plain parameters, the same as the
        // goods and shop state calls.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluate.updateEvaluateScopeState");
        pmap.putParam("evaluateScopeId", evaluateScopeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
