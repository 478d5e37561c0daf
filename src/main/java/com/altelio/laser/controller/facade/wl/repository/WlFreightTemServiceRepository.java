/*
 * Sends freight template (运费模板) requests to a remote service through the inherited
 * htmlIBaseService: a fare lookup and a paged freight query. Both wrap a caller-supplied criteria
 * map under the key "map" in a PostParamMap tagged "wl.wlFreightTem.*".
 */
package com.altelio.laser.controller.facade.wl.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.wl.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.math.BigDecimal;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 运费模板服务接口
 */
@Repository
public class WlFreightTemServiceRepository extends SupperFacade {

    /**
     * getFreightFare
     * @param map map
     * @return 结果
     */
    public BigDecimal getFreightFare(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.wlFreightTem.getFreightFare");
        pmap.putParamToJson("map", map);
        // The reply is mapped directly to BigDecimal, so the fare keeps its decimal scale instead
        // of passing through a binary double.
        return htmlIBaseService.senReObject(pmap, BigDecimal.class);
    }

    /**
     * queryFreightExpPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.wlFreightTem.queryFreightExpPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WlFreightExpReDomain.class);
    }
}
