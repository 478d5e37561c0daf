/*
 * Forwards the remote operations for one single-product analysis settings record: save, fetch by
 * id, update, delete, paged query and state change. Each method makes a new PostParamMap routed by
 * "suyang.goodsSingle.<method>", then adds objects and maps with putParamToJson and scalar values
 * with putParam. The htmlIBaseService inherited from SupperFacade sends the map, and the reply is
 * returned to the caller. Because the class has no fields, calls keep no shared state and can run
 * in any order.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSingleDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSingleReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 单品分析设置服务接口
 */
@Repository
public class GoodsSingleServiceRepository extends SupperFacade {

    /**
     * 增加单品分析设置
     * @param goodsSingleDomain 单品分析设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGoodsSingle(GoodsSingleDomain goodsSingleDomain) {
        // The record goes in whole under "goodsSingleDomain". The route and the key are literal
        // strings, so renaming either one changes the request that is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSingle.saveGoodsSingle");
        pmap.putParamToJson("goodsSingleDomain", goodsSingleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取单品分析设置信息
     * @param goodsSingleId 主键id
     * @return 单品分析设置
     */
    public GoodsSingleReDomain getGoodsSingle(Integer goodsSingleId) {
        // senReObject receives GoodsSingleReDomain.class along with the map, and the cast then
        // types its result. A null reply comes back as null, and a reply of another type throws
        // ClassCastException.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSingle.getGoodsSingle");
        pmap.putParam("goodsSingleId", goodsSingleId);
        return (GoodsSingleReDomain) htmlIBaseService.senReObject(pmap, GoodsSingleReDomain.class);
    }

    /**
     * 更新单品分析设置
     * @param goodsSingleDomain 单品分析设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsSingle(GoodsSingleDomain goodsSingleDomain) {
        // This uses the same key and putParamToJson call as saveGoodsSingle, so only the route
        // string separates an update from a save.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSingle.updateGoodsSingle");
        pmap.putParamToJson("goodsSingleDomain", goodsSingleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除单品分析设置
     * @param goodsSingleId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGoodsSingle(Integer goodsSingleId) {
        // Only the id is put in, through putParam, and the result is the sender's HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSingle.deleteGoodsSingle");
        pmap.putParam("goodsSingleId", goodsSingleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询单品分析设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GoodsSingleReDomain> queryGoodsSinglePage(Map<String, Object> map) {
        // The caller's conditions travel whole as one value under "map", and this method adds no
        // paging or filter keys. The returned page is typed by the class passed to
        // sendReSupObject.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSingle.queryGoodsSinglePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GoodsSingleReDomain.class);
    }

    /**
     * 更新单品分析设置状态
     * @param goodsSingleId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsSingleState(Integer goodsSingleId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Three scalar values (the id, the target state and the previous state) are sent under
        // their own keys, and the caller's map is nested under "map" as in queryGoodsSinglePage.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSingle.updateGoodsSingleState");
        pmap.putParam("goodsSingleId", goodsSingleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
