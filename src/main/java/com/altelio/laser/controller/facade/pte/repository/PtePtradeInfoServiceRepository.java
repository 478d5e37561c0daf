/*
 * Issues one remote paged query for payment trade info: the caller's filter map goes under the key
 * map through putParamToJson, and the inherited htmlIBaseService returns a SupQueryResult of
 * PtePtradeInfoReDomain rows. Holds no state.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeInfoReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 支付交易信息服务
 */
@Repository
public class PtePtradeInfoServiceRepository extends SupperFacade {

    /**
     * 分页查询支付交易信息
     * @param map map
     */
    public SupQueryResult<PtePtradeInfoReDomain> queryPtradeInfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.ptradeInfo.queryPtradeInfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PtePtradeInfoReDomain.class);
    }
}
