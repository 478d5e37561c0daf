/*
 * Sends keyword word-cloud settings to a backend and returns its replies, as a thin client over
 * the inherited htmlIBaseService. Each public method is one round trip: it builds a PostParamMap
 * for a single route, fills it from its arguments and hands it to one of three send methods. The
 * send method is chosen by the shape of the reply: sendMesReBean for writes, senReObject for one
 * record and sendReSupObject for a page. Nothing is cached or kept in fields here.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsCloudDomain;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsCloudReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 流量-关键词-字符云设置服务接口
 */
@Repository
public class KeywordsCloudServiceRepository extends SupperFacade {

    /**
     * 增加流量-关键词-字符云设置
     * @param keywordsCloudDomain 流量-关键词-字符云设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveKeywordsCloud(KeywordsCloudDomain keywordsCloudDomain) {
        // A new PostParamMap is made on every call, so callers sharing this Spring singleton bean
        // never write into the same parameter map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsCloud.saveKeywordsCloud");
        pmap.putParamToJson("keywordsCloudDomain", keywordsCloudDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取流量-关键词-字符云设置信息
     * @param keywordsCloudId 主键id
     * @return 流量-关键词-字符云设置
     */
    public KeywordsCloudReDomain getKeywordsCloud(Integer keywordsCloudId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsCloud.getKeywordsCloud");
        pmap.putParam("keywordsCloudId", keywordsCloudId);
        // The reply is requested as KeywordsCloudReDomain and cast to it. If senReObject yields
        // null, the cast still succeeds and null is returned to the caller.
        return (KeywordsCloudReDomain) htmlIBaseService.senReObject(pmap, KeywordsCloudReDomain.class);
    }

    /**
     * 更新流量-关键词-字符云设置
     * @param keywordsCloudDomain 流量-关键词-字符云设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateKeywordsCloud(KeywordsCloudDomain keywordsCloudDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsCloud.updateKeywordsCloud");
        pmap.putParamToJson("keywordsCloudDomain", keywordsCloudDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除流量-关键词-字符云设置
     * @param keywordsCloudId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteKeywordsCloud(Integer keywordsCloudId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsCloud.deleteKeywordsCloud");
        pmap.putParam("keywordsCloudId", keywordsCloudId);
        // Deletion is addressed by id alone; nothing else about the record is sent.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询流量-关键词-字符云设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<KeywordsCloudReDomain> queryKeywordsCloudPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsCloud.queryKeywordsCloudPage");
        // Unlike the id and state values, the condition map goes through putParamToJson, matching
        // how saveKeywordsCloud and updateKeywordsCloud send their domain objects.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, KeywordsCloudReDomain.class);
    }

    /**
     * 更新流量-关键词-字符云设置状态
     * @param keywordsCloudId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateKeywordsCloudState(Integer keywordsCloudId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.keywordsCloud.updateKeywordsCloudState");
        pmap.putParam("keywordsCloudId", keywordsCloudId);
        pmap.putParam("dataState", dataState);
        // Sending oldDataState together with dataState gives the receiving side both ends of the
        // state change in one request.
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
