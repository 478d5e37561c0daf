package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsStoreRuleDomain;
import com.altelio.laser.controller.facade.rs.domain.RsStoreRuleReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 门店商品价格设置服务接口
 */
@Repository
public class RsStoreRuleServiceRepository extends SupperFacade {

    /**
     * queryStoreRulePage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsStoreRuleReDomain> queryStoreRulePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.queryStoreRulePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsStoreRuleReDomain.class);
    }

    /**
     * saveStoreRule
     * @param rsStoreRuleDomain rsStoreRuleDomain
     * @return 结果
     */
    public HtmlJsonReBean saveStoreRule(RsStoreRuleDomain rsStoreRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.saveStoreRule");
        pmap.putParamToJson("rsStoreRuleDomain", rsStoreRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getStoreRule
     * @param ruleId ruleId
     * @return 结果
     */
    public RsStoreRuleReDomain getStoreRule(Integer ruleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.getStoreRule");
        pmap.putParam("ruleId", ruleId);
        return (RsStoreRuleReDomain) htmlIBaseService.senReObject(pmap, RsStoreRuleReDomain.class);
    }

    /**
     * updateStoreRule
     * @param rsStoreRuleDomain rsStoreRuleDomain
     * @return 结果
     */
    public HtmlJsonReBean updateStoreRule(RsStoreRuleDomain rsStoreRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.updateStoreRule");
        pmap.putParamToJson("rsStoreRuleDomain", rsStoreRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteStoreRule
     * @param ruleId ruleId
     * @return 结果
     */
    public HtmlJsonReBean deleteStoreRule(Integer ruleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.deleteStoreRule");
        pmap.putParam("ruleId", ruleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateStoreRuleState
     * @param ruleId ruleId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateStoreRuleState(Integer ruleId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.updateStoreRuleState");
        pmap.putParam("ruleId", ruleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateStoreRulePrice
     * @param ruleId ruleId
     * @param subMoney subMoney
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateStoreRulePrice(Integer ruleId, String subMoney, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.updateStoreRulePrice");
        pmap.putParam("ruleId", ruleId);
        pmap.putParam("subMoney", subMoney);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
