/*
 * Spring repository with one call, the paged gift send query, which builds a PostParamMap on the
 * route gt.gtgiftsend.queryGiftSendPage and sends it through the htmlIBaseService inherited from
 * SupperFacade, typing the rows as GtGiftSendReDomain.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 礼品发放服务接口
 */
@Repository
public class GtGiftSendServiceRepository extends SupperFacade {

    /**
     * 分页查询礼品发放
     */
    public SupQueryResult<GtGiftSendReDomain> queryGiftSendPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.gtgiftsend.queryGiftSendPage");
        // The caller's map travels whole under the key map, so the call adds no filter of its own.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GtGiftSendReDomain.class);
    }
}
