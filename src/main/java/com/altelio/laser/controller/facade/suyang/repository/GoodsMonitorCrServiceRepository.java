/*
 * Forwards the create, read, update, delete, page query and state change requests for one
 * monitoring settings record to a remote service. In every method, a new PostParamMap is named
 * with a route of the form "suyang.goodsMonitorCr.<method>", the arguments are put in under fixed
 * key names, and htmlIBaseService, inherited from SupperFacade, sends it. Reads return typed
 * domain objects or a SupQueryResult page, and writes return an HtmlJsonReBean. There are no
 * fields in the class, so no call depends on an earlier one.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsMonitorCrDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsMonitorCrReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品异常监控-转化率设置服务接口
 */
@Repository
public class GoodsMonitorCrServiceRepository extends SupperFacade {

    /**
     * 增加商品异常监控-转化率设置
     * @param goodsMonitorCrDomain 商品异常监控-转化率设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGoodsMonitorCr(GoodsMonitorCrDomain goodsMonitorCrDomain) {
        // The record is added under "goodsMonitorCrDomain" through putParamToJson. The ids in
        // other methods go through putParam instead, so keep each argument on the same method if a
        // signature is edited.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsMonitorCr.saveGoodsMonitorCr");
        pmap.putParamToJson("goodsMonitorCrDomain", goodsMonitorCrDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取商品异常监控-转化率设置信息
     * @param goodsMonitorCrId 主键id
     * @return 商品异常监控-转化率设置
     */
    public GoodsMonitorCrReDomain getGoodsMonitorCr(Integer goodsMonitorCrId) {
        // senReObject gets GoodsMonitorCrReDomain.class along with the request, and its result is
        // cast to that type. A null reply stays null, and a reply of any other type throws
        // ClassCastException.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsMonitorCr.getGoodsMonitorCr");
        pmap.putParam("goodsMonitorCrId", goodsMonitorCrId);
        return (GoodsMonitorCrReDomain) htmlIBaseService.senReObject(pmap, GoodsMonitorCrReDomain.class);
    }

    /**
     * 更新商品异常监控-转化率设置
     * @param goodsMonitorCrDomain 商品异常监控-转化率设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsMonitorCr(GoodsMonitorCrDomain goodsMonitorCrDomain) {
        // This uses the same key and put method as saveGoodsMonitorCr, so the route string alone
        // distinguishes an update request from a save.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsMonitorCr.updateGoodsMonitorCr");
        pmap.putParamToJson("goodsMonitorCrDomain", goodsMonitorCrDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品异常监控-转化率设置
     * @param goodsMonitorCrId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGoodsMonitorCr(Integer goodsMonitorCrId) {
        // The id is the only parameter, added with putParam, and success or failure comes back
        // inside the HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsMonitorCr.deleteGoodsMonitorCr");
        pmap.putParam("goodsMonitorCrId", goodsMonitorCrId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询商品异常监控-转化率设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GoodsMonitorCrReDomain> queryGoodsMonitorCrPage(Map<String, Object> map) {
        // The caller's map is forwarded as one value under "map" without any keys being added or
        // checked, so an empty map sends no conditions at all.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsMonitorCr.queryGoodsMonitorCrPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GoodsMonitorCrReDomain.class);
    }

    /**
     * 更新商品异常监控-转化率设置状态
     * @param goodsMonitorCrId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsMonitorCrState(Integer goodsMonitorCrId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The new and the old state are put in next to the id as individual values, while the
        // extra map is nested under "map". All four keys go into a single request.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsMonitorCr.updateGoodsMonitorCrState");
        pmap.putParam("goodsMonitorCrId", goodsMonitorCrId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
