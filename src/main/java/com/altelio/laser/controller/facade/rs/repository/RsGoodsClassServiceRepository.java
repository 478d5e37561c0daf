/*
 * Sends goods-class operations to a remote service, one method per operation code under the prefix
 * "rs.goodsClass.", through the htmlIBaseService inherited from SupperFacade. Each call builds a
 * fresh PostParamMap, fills it and sends it, in that order, so calls share no state. Domain
 * objects and query maps are serialised with putParamToJson, while ids, codes and state numbers go
 * in with putParam. The send method picked decides whether the caller receives an HtmlJsonReBean,
 * a paged SupQueryResult or a single RsGoodsClassReDomain.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品分类表 资源中心
 *
 */
@Repository
public class RsGoodsClassServiceRepository extends SupperFacade {

    /**
     * 商品分类表
     * 
     * @param goodsClassId
     * @param dataState
     * @param oldDataState
     * @return
     */
    public HtmlJsonReBean updateGoodsClassState(Integer goodsClassId, Integer dataState, Integer oldDataState) {
        // Every operation code in this class starts with rs.goodsClass. A misspelt code compiles
        // and only shows up when the request is made.
        PostParamMap pmap = new PostParamMap("rs.goodsClass.updateGoodsClassState");
        // Id, new state and old state are sent as three plain parameters under these exact key
        // names. Nothing here compares them or checks them for null.
        pmap.putParam("goodsClassId", goodsClassId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品分类表
     * 
     * @param rsGoodsClassDomain
     * @return
     */
    public HtmlJsonReBean saveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        PostParamMap pmap = new PostParamMap("rs.goodsClass.saveGoodsClass");
        // The domain object is serialised whole under rsGoodsClassDomain. updateGoodsClass below
        // uses the same key and differs only in its operation code.
        pmap.putParamToJson("rsGoodsClassDomain", rsGoodsClassDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品分类表
     * 
     * @param rsGoodsClassDomain
     * @return
     */
    public HtmlJsonReBean updateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        PostParamMap pmap = new PostParamMap("rs.goodsClass.updateGoodsClass");
        pmap.putParamToJson("rsGoodsClassDomain", rsGoodsClassDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品分类表
     * 
     * @param goodsClassId
     * @return
     */
    public HtmlJsonReBean deleteGoodsClass(Integer goodsClassId) {
        PostParamMap pmap = new PostParamMap("rs.goodsClass.deleteGoodsClass");
        pmap.putParam("goodsClassId", goodsClassId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品分类表
     * 
     * @param map
     * @return
     */
    public SupQueryResult<RsGoodsClassReDomain> queryGoodsClassPage(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.goodsClass.queryGoodsClassPage");
        // The criteria map is sent whole under the key map, with no validation of its keys here.
        // RsGoodsClassReDomain.class sets the element type of the returned page.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsClassReDomain.class);
    }

    /**
     * 商品分类表
     * 
     * @param map
     * @return
     */
    public RsGoodsClassReDomain getGoodsClassByCode(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.goodsClass.getGoodsClassByCode");
        pmap.putParamToJson("map", map);
        // senReObject's result is cast to RsGoodsClassReDomain. A null result passes through
        // unchanged, and an object of another type would throw ClassCastException here.
        return (RsGoodsClassReDomain) htmlIBaseService.senReObject(pmap, RsGoodsClassReDomain.class);
    }

    /**
     * 商品分类表
     * 
     * @param map
     * @return
     */
    public HtmlJsonReBean delGoodsClassByCode(Map<String, Object> map) {
        PostParamMap pmap = new PostParamMap("rs.goodsClass.delGoodsClassByCode");
        // Deletion by code sends its criteria map whole, just like getGoodsClassByCode, but
        // returns only the HtmlJsonReBean message.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品分类表
     * 
     * @param goodsClassId
     * @return
     */
    public RsGoodsClassReDomain getGoodsClass(Integer goodsClassId) {
        PostParamMap pmap = new PostParamMap("rs.goodsClass.getGoodsClass");
        pmap.putParam("goodsClassId", goodsClassId);
        // Same cast as the lookup by code, with the id sent as a plain parameter instead of a map.
        return (RsGoodsClassReDomain) htmlIBaseService.senReObject(pmap, RsGoodsClassReDomain.class);
    }

    /**
     * 批量修改商品分组状态
     * @param tenantCode
     * @param dataState
     * @param oldDataState
     * @param goodsClassType
     * @return
     */
    public HtmlJsonReBean updateStateList(String tenantCode, Integer dataState, Integer oldDataState, String goodsClassType) {
        // Unlike updateGoodsClassState, no id is sent. Only tenantCode, dataState, oldDataState
        // and goodsClassType are passed, so those values alone describe which rows the remote side
        // changes.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.updateStateList");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParam("goodsClassType", goodsClassType);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
