/*
 * Wraps six remote operations on one settings record type: save, fetch by id, update, delete,
 * paged listing and state change. Each method opens a new PostParamMap with a route string
 * "suyang.goodsGeneral.<method>", attaches its arguments, and sends the map with the
 * htmlIBaseService that SupperFacade supplies. The results are typed objects for reads and
 * HtmlJsonReBean for writes. Nothing is held between calls, because each map is a local variable
 * and the class has no fields.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsGeneralDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsGeneralReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 流量总览设置服务接口
 */
@Repository
public class GoodsGeneralServiceRepository extends SupperFacade {

    /**
     * 增加流量总览设置
     * @param goodsGeneralDomain 流量总览设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGoodsGeneral(GoodsGeneralDomain goodsGeneralDomain) {
        // The domain object is attached through putParamToJson under "goodsGeneralDomain". Scalar
        // ids elsewhere in the class use putParam instead, so the two kinds of argument reach the
        // sender in different forms.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsGeneral.saveGoodsGeneral");
        pmap.putParamToJson("goodsGeneralDomain", goodsGeneralDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取流量总览设置信息
     * @param goodsGeneralId 主键id
     * @return 流量总览设置
     */
    public GoodsGeneralReDomain getGoodsGeneral(Integer goodsGeneralId) {
        // GoodsGeneralReDomain.class is handed to senReObject together with the map, and its
        // Object result is cast. A null reply passes through as null, and a mismatched type raises
        // ClassCastException here instead of at the caller.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsGeneral.getGoodsGeneral");
        pmap.putParam("goodsGeneralId", goodsGeneralId);
        return (GoodsGeneralReDomain) htmlIBaseService.senReObject(pmap, GoodsGeneralReDomain.class);
    }

    /**
     * 更新流量总览设置
     * @param goodsGeneralDomain 流量总览设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsGeneral(GoodsGeneralDomain goodsGeneralDomain) {
        // Apart from the route string, this mirrors saveGoodsGeneral exactly, using the same key
        // and the same putParamToJson call.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsGeneral.updateGoodsGeneral");
        pmap.putParamToJson("goodsGeneralDomain", goodsGeneralDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除流量总览设置
     * @param goodsGeneralId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGoodsGeneral(Integer goodsGeneralId) {
        // Just the id is sent, and the outcome is reported through the returned HtmlJsonReBean,
        // not through an exception raised in this method.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsGeneral.deleteGoodsGeneral");
        pmap.putParam("goodsGeneralId", goodsGeneralId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询流量总览设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GoodsGeneralReDomain> queryGoodsGeneralPage(Map<String, Object> map) {
        // The filter map travels as a single value under "map". Paging keys, if any, have to come
        // from the caller, since this method adds none.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsGeneral.queryGoodsGeneralPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GoodsGeneralReDomain.class);
    }

    /**
     * 更新流量总览设置状态
     * @param goodsGeneralId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsGeneralState(Integer goodsGeneralId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The id, the target state and the prior state are three separate putParam entries. The
        // extra map goes in whole under "map", in the same form used by queryGoodsGeneralPage.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsGeneral.updateGoodsGeneralState");
        pmap.putParam("goodsGeneralId", goodsGeneralId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
