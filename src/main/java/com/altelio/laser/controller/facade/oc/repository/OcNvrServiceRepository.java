/*
 * Offers one paged query over order pricing-rule records: it sends the caller's criteria map to
 * oc.ocNvr.querynvrPage through the inherited htmlIBaseService and returns a SupQueryResult of
 * OcNvrReDomain.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.oc.domain.OcNvrReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 订单计价规则服务接口
 */
@Repository
public class OcNvrServiceRepository extends SupperFacade {

    /**
     * querynvrPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcNvrReDomain> querynvrPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocNvr.querynvrPage");
        // The criteria map is added whole through putParamToJson under the key map, and no other
        // parameters are sent.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcNvrReDomain.class);
    }
}
