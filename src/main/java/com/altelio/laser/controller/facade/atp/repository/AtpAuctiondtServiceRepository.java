/*
 * Wraps two deposit-detail operations as named remote requests under the "at.atAuctiondt." prefix,
 * both sent through the inherited htmlIBaseService. A paged query returns a SupQueryResult of
 * AtAuctiondtReDomain, and a state change returns an HtmlJsonReBean.
 */
package com.altelio.laser.controller.facade.atp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctiondtReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 竞价保证金明细服务接口
 */
@Repository
public class AtpAuctiondtServiceRepository extends SupperFacade {

    /**
     * 分页查询竞价保证金明细
     */
    public SupQueryResult<AtAuctiondtReDomain> queryAuctiondtPage(Map<String, Object> map) {
        // The criteria map becomes one JSON value under the key "map".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctiondt.queryAuctiondtPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctiondtReDomain.class);
    }

    /**
     * 修改竞价保证金明细状态
     */
    public HtmlJsonReBean updateAuctiondtState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The id and both state codes go as plain parameters, and only the extra map is sent as
        // JSON.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctiondt.updateAuctiondtState");
        pmap.putParam("auctionDtId", auctionDtId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
