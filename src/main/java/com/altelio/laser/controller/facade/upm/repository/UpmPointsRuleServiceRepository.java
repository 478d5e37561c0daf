/*
 * Forwards points rule operations to a remote service. Each method builds a PostParamMap named by
 * an upm.pointsRule route. It adds either a whole domain object or map through putParamToJson, or
 * single values through putParam, and passes the request to the htmlIBaseService inherited from
 * SupperFacade. Writes and the cache load return an HtmlJsonReBean from sendMesReBean, and single
 * lookups return a UpmPointsRuleReDomain from senReObject. The page query returns a SupQueryResult
 * from sendReSupObject. The class holds no fields of its own.
 */
package com.altelio.laser.controller.facade.upm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.upm.domain.UpmPointsRuleDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmPointsRuleReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 积分规则设置服务接口
 */
@Repository
public class UpmPointsRuleServiceRepository extends SupperFacade {

    /**
     * 保存积分规则
     * @param upmPointsRuleDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean savePointsRule(UpmPointsRuleDomain upmPointsRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.pointsRule.savePointsRule");
        // The bean goes in whole under the key upmPointsRuleDomain. updatePointsRule uses the same
        // key, so save and update differ only in their route.
        pmap.putParamToJson("upmPointsRuleDomain", upmPointsRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改积分规则
     * @param upmPointsRuleDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updatePointsRule(UpmPointsRuleDomain upmPointsRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.pointsRule.updatePointsRule");
        pmap.putParamToJson("upmPointsRuleDomain", upmPointsRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改积分规则状态
     * @param pointsRuleId 积分规则ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updatePointsRuleState(Integer pointsRuleId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.pointsRule.updatePointsRuleState");
        // The new and old states travel as separate plain values, so the caller has to know the
        // record's current state as well as the target one.
        pmap.putParam("pointsRuleId", pointsRuleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除积分规则
     * @param pointsRuleId 积分规则ID
     * @return 处理结果
     */
    public HtmlJsonReBean deletePointsRule(Integer pointsRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.pointsRule.deletePointsRule");
        pmap.putParam("pointsRuleId", pointsRuleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取积分规则
     * @param pointsRuleId 积分规则ID
     * @return 查询结果
     */
    public UpmPointsRuleReDomain getPointsRule(Integer pointsRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.pointsRule.getPointsRule");
        pmap.putParam("pointsRuleId", pointsRuleId);
        // Passing UpmPointsRuleReDomain.class fixes the type that senReObject returns here.
        return htmlIBaseService.senReObject(pmap, UpmPointsRuleReDomain.class);
    }

    /**
     * 根据code获取积分规则
     * @param tenantCode 租户代码
     * @param pointsRuleCode 积分规则代码
     * @return 查询结果
     */
    public UpmPointsRuleReDomain getPointsRuleByCode(String tenantCode, String pointsRuleCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.pointsRule.getPointsRuleByCode");
        // A rule code is looked up together with a tenant code, so the same rule code under two
        // tenants means two different lookups.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("pointsRuleCode", pointsRuleCode);
        return htmlIBaseService.senReObject(pmap, UpmPointsRuleReDomain.class);
    }

    /**
     * 分页查询积分规则
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UpmPointsRuleReDomain> queryPointsRulePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.pointsRule.queryPointsRulePage");
        // All query criteria ride inside the one map parameter, and no other field is added here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpmPointsRuleReDomain.class);
    }

    /**
     * 加载积分规则缓存
     * @return 处理结果
     */
    public HtmlJsonReBean queryPointsRuleCache() {
        // No parameters are added, so only the route is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.pointsRule.queryPointsRuleCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
