/*
 * Exposes four remote queries as a Spring repository bean. Each method builds a PostParamMap named
 * with its own route string, puts the platform and tenant code (and, for commodities, the keyword)
 * as parameters, and passes it to the htmlIBaseService inherited from SupperFacade. commodities
 * asks for a list result and the other three ask for a single Map. The class declares no fields of
 * its own, so each call stands alone and the calls can be made in any order.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 流量总览（实时数据）服务接口
 */
@Repository
public class SuyanDbServiceRepository extends SupperFacade {

    /**
     * 实时榜单
     * @param platform 平台
     * @param keyword 关键词
     * @param tenantCode 租户ID
     * @return 榜单列表
     */
    public List<Map> commodities(String platform, String keyword, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.suyanDb.commodities");
        pmap.putParam("platform", platform);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("keyword", keyword);
        // Map.class is a raw type, so the element maps are unchecked. Reading an entry as the
        // wrong type fails with ClassCastException at the point of use, not here.
        return htmlIBaseService.senReList(pmap, Map.class);
    }

    /**
     * 实时概况
     * @param platform 平台
     * @param tenantCode 租户ID
     * @return 概况数据
     */
    public Map<String, Object> survey(String platform, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.suyanDb.survey");
        pmap.putParam("platform", platform);
        pmap.putParam("tenantCode", tenantCode);
        // The cast to Map<String, Object> is unchecked and passes at runtime for any Map, so
        // mistyped values show up only when they are read.
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
    }

    /**
     * 成交商品
     * @param platform 平台
     * @param tenantCode 租户ID
     * @return 成交数据
     */
    public Map<String, Object> trading(String platform, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.suyanDb.trading");
        pmap.putParam("platform", platform);
        pmap.putParam("tenantCode", tenantCode);
        // Builds the same two-parameter request as survey and differs only in its route string.
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
    }

    /**
     * 页面流量
     * @param platform 平台
     * @param tenantCode 租户ID
     * @return 页面流量数据
     */
    public Map<String, Object> pageView(String platform, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.suyanDb.pageView");
        pmap.putParam("platform", platform);
        pmap.putParam("tenantCode", tenantCode);
        // Also sends the two-parameter request, under its own route string, and returns the result
        // with the same unchecked Map cast.
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
    }
}
