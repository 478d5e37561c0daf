/*
 * Issues remote calls for store goods price settings through the htmlIBaseService inherited from
 * SupperFacade. It covers paged query, save, get, update, delete, a state change and a price
 * change. Each method builds a PostParamMap from an operation key in the rs.storeRule group and
 * adds its arguments: plain values through putParam, domain objects and maps through
 * putParamToJson. Writes return the HtmlJsonReBean from sendMesReBean, getStoreRule returns a
 * mapped RsStoreRuleReDomain, and the query returns a SupQueryResult page.
 */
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
     * 分页查询门店商品价格设置
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsStoreRuleReDomain> queryStoreRulePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.queryStoreRulePage");
        // Filters and paging travel inside map; the method has no separate page arguments.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsStoreRuleReDomain.class);
    }

    /**
     * 保存门店商品价格设置
     * @param rsStoreRuleDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveStoreRule(RsStoreRuleDomain rsStoreRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.saveStoreRule");
        // Save and update share the payload key rsStoreRuleDomain; only the operation key differs.
        pmap.putParamToJson("rsStoreRuleDomain", rsStoreRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取门店商品价格设置
     * @param storeRuleId 物理id
     * @return 结果
     */
    public RsStoreRuleReDomain getStoreRule(Integer storeRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.getStoreRule");
        // The id is sent as a plain Integer and the reply is mapped into RsStoreRuleReDomain.
        pmap.putParam("storeRuleId", storeRuleId);
        return (RsStoreRuleReDomain) htmlIBaseService.senReObject(pmap, RsStoreRuleReDomain.class);
    }

    /**
     * 修改门店商品价格设置
     * @param rsStoreRuleDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateStoreRule(RsStoreRuleDomain rsStoreRuleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.updateStoreRule");
        pmap.putParamToJson("rsStoreRuleDomain", rsStoreRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除门店商品价格设置
     * @param storeRuleId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteStoreRule(Integer storeRuleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.deleteStoreRule");
        // Deletion sends only the id.
        pmap.putParam("storeRuleId", storeRuleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id修改门店商品价格设置状态
     * @param storeRuleId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 结果
     */
    public HtmlJsonReBean updateStoreRuleState(Integer storeRuleId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.updateStoreRuleState");
        // The id and both state values are plain parameters. This method does not check that
        // dataState differs from oldDataState.
        pmap.putParam("storeRuleId", storeRuleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map rides along as one parameter, for any further conditions the caller wants
        // sent with the state change.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改门店商品价格
     * @param storeRuleId 物理id
     * @param subMoney subMoney
     * @param map 参数
     * @return 结果
     */
    public HtmlJsonReBean updateStoreRulePrice(Integer storeRuleId, String subMoney, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.storeRule.updateStoreRulePrice");
        pmap.putParam("storeRuleId", storeRuleId);
        // subMoney is sent as a String, with no parsing or range check here. Its format is
        // whatever the caller supplies, for example 12.50 goes out as the text 12.50.
        pmap.putParam("subMoney", subMoney);
        // The extra map is sent the same way as in updateStoreRuleState, as one parameter named
        // map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
