/*
 * Spring repository with one call, the paged gift relation query, which builds a PostParamMap for
 * the route gt.gtGiftRel.queryGiftRelPage and hands it to the htmlIBaseService inherited from
 * SupperFacade, asking for GtGiftRelReDomain rows back.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.gt.domain.GtGiftRelReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 礼包商品关系服务接口
 */
@Repository
public class GtGiftRelServiceRepository extends SupperFacade {

    /**
     * queryGiftRelPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<GtGiftRelReDomain> queryGiftRelPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gt.gtGiftRel.queryGiftRelPage");
        // The whole filter map goes in under the single key map through putParamToJson rather than
        // as separate parameters, so every filter must already be inside it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GtGiftRelReDomain.class);
    }
}
