/*
 * Issues the remote requests for one ranking settings record type: save, get, update, delete, page
 * query and state change. Each method builds its own PostParamMap, routed by
 * "suyang.goodsRankUv.<method>", and fills it with parameters. htmlIBaseService from SupperFacade
 * then sends it, and the reply is passed straight back to the caller. Writes yield an
 * HtmlJsonReBean, and reads yield GoodsRankUvReDomain or a page of them. The class has no fields,
 * so all requests are independent of each other.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsRankUvDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsRankUvReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品访客数排行设置服务接口
 */
@Repository
public class GoodsRankUvServiceRepository extends SupperFacade {

    /**
     * 增加商品访客数排行设置
     * @param goodsRankUvDomain 商品访客数排行设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGoodsRankUv(GoodsRankUvDomain goodsRankUvDomain) {
        // The domain object is sent whole under "goodsRankUvDomain" via putParamToJson, the form
        // this class uses for objects and maps, while ids use putParam.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsRankUv.saveGoodsRankUv");
        pmap.putParamToJson("goodsRankUvDomain", goodsRankUvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取商品访客数排行设置信息
     * @param goodsRankUvId 主键id
     * @return 商品访客数排行设置
     */
    public GoodsRankUvReDomain getGoodsRankUv(Integer goodsRankUvId) {
        // The class literal goes to senReObject next to the map, and the Object it returns is
        // cast. A null passes the cast, and a different type throws ClassCastException.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsRankUv.getGoodsRankUv");
        pmap.putParam("goodsRankUvId", goodsRankUvId);
        return (GoodsRankUvReDomain) htmlIBaseService.senReObject(pmap, GoodsRankUvReDomain.class);
    }

    /**
     * 更新商品访客数排行设置
     * @param goodsRankUvDomain 商品访客数排行设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsRankUv(GoodsRankUvDomain goodsRankUvDomain) {
        // The key and put method here match saveGoodsRankUv, so only the route string differs
        // between the two requests.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsRankUv.updateGoodsRankUv");
        pmap.putParamToJson("goodsRankUvDomain", goodsRankUvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品访客数排行设置
     * @param goodsRankUvId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGoodsRankUv(Integer goodsRankUvId) {
        // A single putParam entry holding the id makes up the whole request.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsRankUv.deleteGoodsRankUv");
        pmap.putParam("goodsRankUvId", goodsRankUvId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询商品访客数排行设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GoodsRankUvReDomain> queryGoodsRankUvPage(Map<String, Object> map) {
        // The caller's query conditions pass through unchanged under "map", and the typed page
        // comes from sendReSupObject, which is given GoodsRankUvReDomain.class.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsRankUv.queryGoodsRankUvPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GoodsRankUvReDomain.class);
    }

    /**
     * 更新商品访客数排行设置状态
     * @param goodsRankUvId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsRankUvState(Integer goodsRankUvId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The target state and the previous state are sent as two separate scalar values beside
        // the id. The extra map goes in under "map" as one nested value, as in
        // queryGoodsRankUvPage.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsRankUv.updateGoodsRankUvState");
        pmap.putParam("goodsRankUvId", goodsRankUvId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
