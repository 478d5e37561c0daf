/*
 * Gives the controller layer calls for keyword-per-goods ranking settings, each forwarded as one
 * message through the htmlIBaseService inherited from SupperFacade. A call creates a PostParamMap
 * tagged with a route of the form suyang.keywordsGoodsRank.<method>, adds its arguments and
 * returns whatever the send method gives back. The six methods share no state of their own, so
 * they can be called in any order.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsGoodsRankDomain;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsGoodsRankReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 流量商品关键词设置服务接口
 */
@Repository
public class KeywordsGoodsRankServiceRepository extends SupperFacade {

    /**
     * 增加流量商品关键词设置
     * @param keywordsGoodsRankDomain 流量商品关键词设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveKeywordsGoodsRank(KeywordsGoodsRankDomain keywordsGoodsRankDomain) {
        // In this method and the other five, the last part of the route matches the Java method
        // name. Renaming a method therefore does not rename its route; the string has to be edited
        // separately.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsGoodsRank.saveKeywordsGoodsRank");
        // The domain object goes in with putParamToJson under the key "keywordsGoodsRankDomain",
        // the same key that updateKeywordsGoodsRank uses.
        pmap.putParamToJson("keywordsGoodsRankDomain", keywordsGoodsRankDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取流量商品关键词设置信息
     * @param keywordsGoodsRankId 主键id
     * @return 流量商品关键词设置
     */
    public KeywordsGoodsRankReDomain getKeywordsGoodsRank(Integer keywordsGoodsRankId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsGoodsRank.getKeywordsGoodsRank");
        pmap.putParam("keywordsGoodsRankId", keywordsGoodsRankId);
        // senReObject receives KeywordsGoodsRankReDomain.class to build the reply, and the cast
        // hands the caller that type directly.
        return (KeywordsGoodsRankReDomain) htmlIBaseService.senReObject(pmap, KeywordsGoodsRankReDomain.class);
    }

    /**
     * 更新流量商品关键词设置
     * @param keywordsGoodsRankDomain 流量商品关键词设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateKeywordsGoodsRank(KeywordsGoodsRankDomain keywordsGoodsRankDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsGoodsRank.updateKeywordsGoodsRank");
        pmap.putParamToJson("keywordsGoodsRankDomain", keywordsGoodsRankDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除流量商品关键词设置
     * @param keywordsGoodsRankId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteKeywordsGoodsRank(Integer keywordsGoodsRankId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsGoodsRank.deleteKeywordsGoodsRank");
        pmap.putParam("keywordsGoodsRankId", keywordsGoodsRankId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询流量商品关键词设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<KeywordsGoodsRankReDomain> queryKeywordsGoodsRankPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsGoodsRank.queryKeywordsGoodsRankPage");
        // The query map is sent as one value under "map" rather than key by key. Its contents are
        // not inspected or changed here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, KeywordsGoodsRankReDomain.class);
    }

    /**
     * 更新流量商品关键词设置状态
     * @param keywordsGoodsRankId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateKeywordsGoodsRankState(Integer keywordsGoodsRankId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsGoodsRank.updateKeywordsGoodsRankState");
        // The id, the requested state and the prior state are each added with putParam under their
        // own keys. The extra map is added last with putParamToJson.
        pmap.putParam("keywordsGoodsRankId", keywordsGoodsRankId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
