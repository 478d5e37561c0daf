/*
 * Wraps three remote calls on auction records: a state update keyed on dataOpbillstate, a count by
 * state for a tenant and user, and a lookup by code. Each call fills a PostParamMap for an
 * eq.eqAuction operation and sends it through the inherited htmlIBaseService, and the class keeps
 * no state of its own.
 */
package com.altelio.laser.controller.facade.eq.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionReDomain;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 询价需求服务接口
 */
@Repository
public class EqAuctionServiceRepository extends SupperFacade {

    /**
     * 修改竞价信息状态
     */
    public HtmlJsonReBean updateAuctionCompareState(Integer auctionId, Integer dataOpbillstate, Integer oldDataOpbillstate, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuction.updateAuctionCompareState");
        pmap.putParam("auctionId", auctionId);
        // This update sends dataOpbillstate and oldDataOpbillstate rather than the dataState keys
        // used by the other state updates, plus the map as JSON.
        pmap.putParam("dataOpbillstate", dataOpbillstate);
        pmap.putParam("oldDataOpbillstate", oldDataOpbillstate);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryCountByState
     */
    public HtmlJsonReBean queryCountByState(String tenantCode, Integer state, String userCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuction.queryCountByState");
        // The count is returned inside an HtmlJsonReBean rather than as a number, so the caller
        // reads it from that bean.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("state", state);
        pmap.putParam("userCode", userCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取竞价信息
     */
    public EqAuctionReDomain getAuctionByCode(String tenantCode, String auctionCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuction.getAuctionByCode");
        // Like the other by-code lookups, the code is paired with tenantCode.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionCode", auctionCode);
        return htmlIBaseService.senReObject(pmap, EqAuctionReDomain.class);
    }

}
