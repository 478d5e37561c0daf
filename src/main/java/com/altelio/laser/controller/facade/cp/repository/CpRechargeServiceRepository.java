/*
 * Wraps the recharge operations as single remote calls through the htmlIBaseService inherited from
 * SupperFacade, each naming a cp.cprecharge route. Beans and maps are attached through
 * putParamToJson and IDs and states through putParam. Writes return HtmlJsonReBean. getRecharge
 * decodes one CpRechargeReDomain, and queryRechargePage decodes a SupQueryResult of them.
 */
package com.altelio.laser.controller.facade.cp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cp.domain.CpRechargeDomain;
import com.altelio.laser.controller.facade.cp.domain.CpRechargeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 充值服务接口
 */
@Repository
public class CpRechargeServiceRepository extends SupperFacade {

    /**
     * 新增充值
     */
    public HtmlJsonReBean saveRecharge(CpRechargeDomain cpRechargeDomain) {
        // Same bean key as saveRechargeOne and updateRecharge; only the route string tells the
        // three calls apart.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.cprecharge.saveRecharge");
        pmap.putParamToJson("cpRechargeDomain", cpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 新增一条充值
     */
    public HtmlJsonReBean saveRechargeOne(CpRechargeDomain cpRechargeDomain) {
        // Sends a separate route from saveRecharge with an identical payload, so which one runs is
        // chosen only by the route name.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.cprecharge.saveRechargeOne");
        pmap.putParamToJson("cpRechargeDomain", cpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改充值
     */
    public HtmlJsonReBean updateRecharge(CpRechargeDomain cpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.cprecharge.updateRecharge");
        pmap.putParamToJson("cpRechargeDomain", cpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改充值状态，带参数
     */
    public HtmlJsonReBean updateRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Unlike the bank card state call, this one also carries an extra map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.cprecharge.updateRechargeState");
        pmap.putParam("rechargeId", rechargeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map goes in under the key map and may hold any further values the state change
        // needs; a null map is passed on as given.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除充值
     */
    public HtmlJsonReBean deleteRecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.cprecharge.deleteRecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Looks up one recharge by its Integer ID and builds the result as CpRechargeReDomain, so it
     * includes timestamps, memo and state.
     */
    public CpRechargeReDomain getRecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.cprecharge.getRecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.senReObject(pmap, CpRechargeReDomain.class);
    }

    /**
     * Filters and any paging values travel only inside the map, and the rows come back typed as
     * CpRechargeReDomain inside a SupQueryResult.
     */
    public SupQueryResult<CpRechargeReDomain> queryRechargePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.cprecharge.queryRechargePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CpRechargeReDomain.class);
    }
}
