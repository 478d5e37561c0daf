/*
 * Forwards a paged query for order flow processing records to a remote operation named by a route
 * string and returns the typed page result.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPprocessReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单流程处理记录服务
 */
@Repository
public class OcCflowPprocessServiceRepository extends SupperFacade {

    /**
     * 分页查询流程处理记录
     * @param map map
     */
    public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPage(Map<String, Object> map) {
        // The route string selects the remote operation. The whole filter map goes in through
        // putParamToJson under the single key map, and rows come back typed as
        // OcCflowPprocessReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.cflowPprocess.queryCflowPprocessPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcCflowPprocessReDomain.class);
    }
}
