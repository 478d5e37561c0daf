/*
 * Passes six kinds of request for one sales statistics settings record to a remote service: save,
 * get, update, delete, page query and state change. Every method starts a new PostParamMap routed
 * as "suyang.goodsSaleStat.<method>" and fills it, using putParamToJson for objects and maps and
 * putParam for ids and states. The htmlIBaseService supplied by SupperFacade sends the map. Its
 * reply is returned unchanged, apart from the cast in getGoodsSaleStat. The class has no fields,
 * so each call stands alone.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleStatReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品销售统计设置服务接口
 */
@Repository
public class GoodsSaleStatServiceRepository extends SupperFacade {

    /**
     * 增加商品销售统计设置
     * @param goodsSaleStatDomain 商品销售统计设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGoodsSaleStat(GoodsSaleStatDomain goodsSaleStatDomain) {
        // The domain object is sent under the key "goodsSaleStatDomain". Neither this key nor the
        // route is checked by the compiler, so a misspelling shows no error when the code is
        // built.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleStat.saveGoodsSaleStat");
        pmap.putParamToJson("goodsSaleStatDomain", goodsSaleStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取商品销售统计设置信息
     * @param goodsSaleStatId 主键id
     * @return 商品销售统计设置
     */
    public GoodsSaleStatReDomain getGoodsSaleStat(Integer goodsSaleStatId) {
        // Along with the map, senReObject gets the class literal, and its return value is cast. A
        // null result passes unchanged, and an unexpected type throws ClassCastException.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleStat.getGoodsSaleStat");
        pmap.putParam("goodsSaleStatId", goodsSaleStatId);
        return (GoodsSaleStatReDomain) htmlIBaseService.senReObject(pmap, GoodsSaleStatReDomain.class);
    }

    /**
     * 更新商品销售统计设置
     * @param goodsSaleStatDomain 商品销售统计设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsSaleStat(GoodsSaleStatDomain goodsSaleStatDomain) {
        // This mirrors saveGoodsSaleStat in its key and put method, so the two requests differ
        // only in their route string.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleStat.updateGoodsSaleStat");
        pmap.putParamToJson("goodsSaleStatDomain", goodsSaleStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品销售统计设置
     * @param goodsSaleStatId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGoodsSaleStat(Integer goodsSaleStatId) {
        // The whole request is one putParam entry holding the id.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleStat.deleteGoodsSaleStat");
        pmap.putParam("goodsSaleStatId", goodsSaleStatId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询商品销售统计设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GoodsSaleStatReDomain> queryGoodsSaleStatPage(Map<String, Object> map) {
        // The query map is forwarded as-is under "map", so any paging or filter values it needs
        // must be put in by the caller. sendReSupObject builds the page, typed by
        // GoodsSaleStatReDomain.class.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleStat.queryGoodsSaleStatPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GoodsSaleStatReDomain.class);
    }

    /**
     * 更新商品销售统计设置状态
     * @param goodsSaleStatId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsSaleStatState(Integer goodsSaleStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The new state and the old state each get their own key next to the id. The caller's map
        // is nested under "map", which gives four entries in a single request.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleStat.updateGoodsSaleStatState");
        pmap.putParam("goodsSaleStatId", goodsSaleStatId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
