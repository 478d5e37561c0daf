/*
 * Exposes level rule operations as remote calls through the inherited htmlIBaseService. Each
 * method creates a PostParamMap for one ul.levelRule route, adds its arguments and sends it.
 * Domain objects and query maps are serialized with putParamToJson, while IDs, codes and states
 * use putParam. Writes and the cache load come back as an HtmlJsonReBean, getUlLevelRule as a
 * UlLevelRuleReDomain, and page queries as a SupQueryResult. A rule can be addressed either by its
 * integer ID or by tenant code plus rule code.
 */
package com.altelio.laser.controller.facade.ul.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ul.domain.UlLevelRuleDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelRuleReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 等级规则服务接口
 */
@Repository
public class UlLevelRuleServiceRepository extends SupperFacade {

    /**
     * 保存等级规则
     * @param ulLevelRuleDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveUlLevelRule(UlLevelRuleDomain ulLevelRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelRule.saveUlLevelRule");
        // The whole UlLevelRuleDomain goes as one JSON parameter, so every field set on it,
        // including tenantCode, is part of the request.
        pmap.putParamToJson("ulLevelRuleDomain", ulLevelRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改等级规则
     * @param ulLevelRuleDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateUlLevelRule(UlLevelRuleDomain ulLevelRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelRule.updateUlLevelRule");
        // Packed the same way as the save call; only the route differs.
        pmap.putParamToJson("ulLevelRuleDomain", ulLevelRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改等级规则状态
     * @param ulLevelRuleId ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 查询参数
     * @return 处理结果
     */
    public HtmlJsonReBean updateUlLevelRuleState(Integer ulLevelRuleId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelRule.updateUlLevelRuleState");
        // The ID, new state and old state are plain parameters, and the optional map is JSON.
        pmap.putParam("ulLevelRuleId", ulLevelRuleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据code修改等级规则状态
     * @param tenantCode 租户代码
     * @param ulLevelRuleCode 代码
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 查询参数
     * @return 处理结果
     */
    public HtmlJsonReBean updateUlLevelRuleStateByCode(String tenantCode, String ulLevelRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelRule.updateUlLevelRuleStateByCode");
        // The code form sends both tenantCode and ulLevelRuleCode, so a rule is found by that pair
        // rather than by its ID.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("ulLevelRuleCode", ulLevelRuleCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除等级规则
     * @param ulLevelRuleId ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteUlLevelRule(Integer ulLevelRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelRule.deleteUlLevelRule");
        // Only the integer ID is sent.
        pmap.putParam("ulLevelRuleId", ulLevelRuleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取等级规则
     * @param ulLevelRuleId ID
     * @return 查询结果
     */
    public UlLevelRuleReDomain getUlLevelRule(Integer ulLevelRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelRule.getUlLevelRule");
        pmap.putParam("ulLevelRuleId", ulLevelRuleId);
        // senReObject converts the reply into UlLevelRuleReDomain, which carries the rule plus its
        // audit fields.
        return htmlIBaseService.senReObject(pmap, UlLevelRuleReDomain.class);
    }

    /**
     * 分页查询等级规则
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UlLevelRuleReDomain> queryUlLevelRulePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelRule.queryUlLevelRulePage");
        // sendReSupObject returns the matching page as a SupQueryResult of UlLevelRuleReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UlLevelRuleReDomain.class);
    }

    /**
     * 加载成长值规则缓存
     * @return 处理结果
     */
    public HtmlJsonReBean queryulLevelRuleCache() {
        // Sends the bare route with no parameters and returns only the reply bean, not the rules
        // themselves.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelRule.queryulLevelRuleCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
