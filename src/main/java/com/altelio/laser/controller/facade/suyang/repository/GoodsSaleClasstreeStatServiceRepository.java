/*
 * Sends the remote calls that manage one category sales statistics settings record: create, read
 * by id, update, delete, paged listing and state change. Each method creates a fresh PostParamMap
 * whose route is "suyang.goodsSaleClasstreeStat.<method>". It fills the map with objects and maps
 * via putParamToJson and with scalar values via putParam, then hands it to htmlIBaseService from
 * SupperFacade. The methods return the sender's reply as an HtmlJsonReBean, a single typed record
 * or a SupQueryResult page. With no fields in the class, calls neither share state nor need a
 * particular order.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleClasstreeStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleClasstreeStatReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 类目销售统计设置服务接口
 */
@Repository
public class GoodsSaleClasstreeStatServiceRepository extends SupperFacade {

    /**
     * 增加类目销售统计设置
     * @param goodsSaleClasstreeStatDomain 类目销售统计设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain) {
        // The settings object goes in whole under "goodsSaleClasstreeStatDomain". This key and the
        // route string above are the only places the request is named, so they must be kept
        // matching if either is renamed.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleClasstreeStat.saveGoodsSaleClasstreeStat");
        pmap.putParamToJson("goodsSaleClasstreeStatDomain", goodsSaleClasstreeStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取类目销售统计设置信息
     * @param goodsSaleClasstreeStatId 主键id
     * @return 类目销售统计设置
     */
    public GoodsSaleClasstreeStatReDomain getGoodsSaleClasstreeStat(Integer goodsSaleClasstreeStatId) {
        // GoodsSaleClasstreeStatReDomain.class is passed to senReObject together with the map, and
        // the cast turns its Object result into the typed record. A null reply stays null, and any
        // other type throws ClassCastException.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleClasstreeStat.getGoodsSaleClasstreeStat");
        pmap.putParam("goodsSaleClasstreeStatId", goodsSaleClasstreeStatId);
        return (GoodsSaleClasstreeStatReDomain) htmlIBaseService.senReObject(pmap, GoodsSaleClasstreeStatReDomain.class);
    }

    /**
     * 更新类目销售统计设置
     * @param goodsSaleClasstreeStatDomain 类目销售统计设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain) {
        // This uses the same key and putParamToJson call as saveGoodsSaleClasstreeStat, so a save
        // and an update carry identical parameters and differ only in their route.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleClasstreeStat.updateGoodsSaleClasstreeStat");
        pmap.putParamToJson("goodsSaleClasstreeStatDomain", goodsSaleClasstreeStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除类目销售统计设置
     * @param goodsSaleClasstreeStatId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGoodsSaleClasstreeStat(Integer goodsSaleClasstreeStatId) {
        // The request holds nothing but the id, added via putParam, and the outcome is reported in
        // the returned HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleClasstreeStat.deleteGoodsSaleClasstreeStat");
        pmap.putParam("goodsSaleClasstreeStatId", goodsSaleClasstreeStatId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询类目销售统计设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GoodsSaleClasstreeStatReDomain> queryGoodsSaleClasstreeStatPage(Map<String, Object> map) {
        // The caller's conditions are sent as a single "map" value, with nothing added for paging
        // or filtering. An empty map therefore sends no conditions, and the page returned is typed
        // by the class given to sendReSupObject.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleClasstreeStat.queryGoodsSaleClasstreeStatPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GoodsSaleClasstreeStatReDomain.class);
    }

    /**
     * 更新类目销售统计设置状态
     * @param goodsSaleClasstreeStatId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsSaleClasstreeStatState(Integer goodsSaleClasstreeStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The id, the requested state and the prior state are sent as three separate scalar
        // parameters. The additional map is nested as one value under "map", the same form
        // queryGoodsSaleClasstreeStatPage uses for its conditions.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleClasstreeStat.updateGoodsSaleClasstreeStatState");
        pmap.putParam("goodsSaleClasstreeStatId", goodsSaleClasstreeStatId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
