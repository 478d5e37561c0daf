/*
 * Wraps the backend operations for keyword search-ranking settings so that controllers can call
 * them as plain Java methods. Every method assembles a PostParamMap for one named route, puts its
 * arguments into it and makes a single send through the inherited htmlIBaseService. The reply is
 * returned as HtmlJsonReBean, KeywordsRankReDomain or a SupQueryResult page. The class holds no
 * fields of its own, and no method depends on another having run first.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsRankDomain;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsRankReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 流量-关键词-搜索排行设置服务接口
 */
@Repository
public class KeywordsRankServiceRepository extends SupperFacade {

    /**
     * 增加流量-关键词-搜索排行设置
     * @param keywordsRankDomain 流量-关键词-搜索排行设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveKeywordsRank(KeywordsRankDomain keywordsRankDomain) {
        // Creation and update differ only in route name; both carry the full KeywordsRankDomain
        // under "keywordsRankDomain".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsRank.saveKeywordsRank");
        pmap.putParamToJson("keywordsRankDomain", keywordsRankDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取流量-关键词-搜索排行设置信息
     * @param keywordsRankId 主键id
     * @return 流量-关键词-搜索排行设置
     */
    public KeywordsRankReDomain getKeywordsRank(Integer keywordsRankId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsRank.getKeywordsRank");
        // No check is made on keywordsRankId here. Whatever the caller passes, null included, is
        // handed straight to putParam.
        pmap.putParam("keywordsRankId", keywordsRankId);
        // The cast narrows the result of senReObject to KeywordsRankReDomain, so a reply of
        // another type throws ClassCastException inside this method.
        return (KeywordsRankReDomain) htmlIBaseService.senReObject(pmap, KeywordsRankReDomain.class);
    }

    /**
     * 更新流量-关键词-搜索排行设置
     * @param keywordsRankDomain 流量-关键词-搜索排行设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateKeywordsRank(KeywordsRankDomain keywordsRankDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsRank.updateKeywordsRank");
        pmap.putParamToJson("keywordsRankDomain", keywordsRankDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除流量-关键词-搜索排行设置
     * @param keywordsRankId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteKeywordsRank(Integer keywordsRankId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsRank.deleteKeywordsRank");
        pmap.putParam("keywordsRankId", keywordsRankId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询流量-关键词-搜索排行设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<KeywordsRankReDomain> queryKeywordsRankPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsRank.queryKeywordsRankPage");
        // Condition keys inside the map are not read here; they are forwarded inside the single
        // "map" parameter.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, KeywordsRankReDomain.class);
    }

    /**
     * 更新流量-关键词-搜索排行设置状态
     * @param keywordsRankId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateKeywordsRankState(Integer keywordsRankId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsRank.updateKeywordsRankState");
        pmap.putParam("keywordsRankId", keywordsRankId);
        pmap.putParam("dataState", dataState);
        // The target state and the prior state go in as separate keys beside the id, and the map
        // follows through putParamToJson.
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
