/*
 * Runs a paged query for per-goods sales totals on a remote service: the caller's filter map goes
 * into a request named by an operation key, and the reply comes back as typed rows.
 */
package com.altelio.laser.controller.facade.da.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.da.domain.DaOrderTotalGoodsReDomain;
import com.altelio.laser.controller.facade.da.domain.DaOrderTotalReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DaOrderTotalGoodsServiceRepository extends SupperFacade {

    /**
     * 查询销售汇总分页信息
     */
    public SupQueryResult<DaOrderTotalGoodsReDomain> queryOrderTotalGoodsPage(Map<String, Object> map){
        // The string names the remote operation that serves this query.
        PostParamMap<String, Object> pmap=new PostParamMap("da.daordertotalgoods.queryOrderTotalGoodsPage");
        // The whole filter map goes as one JSON parameter under the key "map".
        pmap.putParamToJson("map",map);
        // The service inherited from SupperFacade sends the request and maps the reply into
        // DaOrderTotalGoodsReDomain rows.
        return this.htmlIBaseService.sendReSupObject(pmap,DaOrderTotalGoodsReDomain.class);
    }
}
