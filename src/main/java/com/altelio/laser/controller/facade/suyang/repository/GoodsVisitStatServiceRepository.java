/*
 * Relays goods-visit-statistics settings between callers and a backend, one request per call,
 * using the htmlIBaseService field inherited from SupperFacade. Every method creates its own
 * PostParamMap carrying its own route name, so no request data is shared between methods or
 * between calls. Records and condition maps are added with putParamToJson and scalar ids and
 * states with putParam. Writes come back as HtmlJsonReBean, single reads as GoodsVisitStatReDomain
 * and page queries as SupQueryResult.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsVisitStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsVisitStatReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品访问统计设置服务接口
 */
@Repository
public class GoodsVisitStatServiceRepository extends SupperFacade {

    /**
     * 增加商品访问统计设置
     * @param goodsVisitStatDomain 商品访问统计设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGoodsVisitStat(GoodsVisitStatDomain goodsVisitStatDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsVisitStat.saveGoodsVisitStat");
        // Save and update both send the whole GoodsVisitStatDomain under the same key,
        // "goodsVisitStatDomain". Only the route name tells the two requests apart.
        pmap.putParamToJson("goodsVisitStatDomain", goodsVisitStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取商品访问统计设置信息
     * @param goodsVisitStatId 主键id
     * @return 商品访问统计设置
     */
    public GoodsVisitStatReDomain getGoodsVisitStat(Integer goodsVisitStatId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsVisitStat.getGoodsVisitStat");
        // Get and delete both send the bare id under "goodsVisitStatId". As with save and update,
        // only the route name separates reading from deleting.
        pmap.putParam("goodsVisitStatId", goodsVisitStatId);
        // The object from senReObject is cast to GoodsVisitStatReDomain, so a reply of any other
        // class fails here with a ClassCastException rather than later in the caller.
        return (GoodsVisitStatReDomain) htmlIBaseService.senReObject(pmap, GoodsVisitStatReDomain.class);
    }

    /**
     * 更新商品访问统计设置
     * @param goodsVisitStatDomain 商品访问统计设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsVisitStat(GoodsVisitStatDomain goodsVisitStatDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsVisitStat.updateGoodsVisitStat");
        pmap.putParamToJson("goodsVisitStatDomain", goodsVisitStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品访问统计设置
     * @param goodsVisitStatId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGoodsVisitStat(Integer goodsVisitStatId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsVisitStat.deleteGoodsVisitStat");
        pmap.putParam("goodsVisitStatId", goodsVisitStatId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询商品访问统计设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GoodsVisitStatReDomain> queryGoodsVisitStatPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsVisitStat.queryGoodsVisitStatPage");
        // The whole condition map is sent as one value under the key "map". The method takes no
        // separate page arguments, so any paging keys must travel inside it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GoodsVisitStatReDomain.class);
    }

    /**
     * 更新商品访问统计设置状态
     * @param goodsVisitStatId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsVisitStatState(Integer goodsVisitStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsVisitStat.updateGoodsVisitStatState");
        pmap.putParam("goodsVisitStatId", goodsVisitStatId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The three scalars are added one by one and the free-form map is added last. The keys
        // dataState and oldDataState carry the requested state and the prior state.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
