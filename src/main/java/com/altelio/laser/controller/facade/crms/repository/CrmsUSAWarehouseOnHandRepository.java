/*
 * Fetches one page of an on-hand listing by forwarding the caller's map to the
 * crms.USAWarehouseOnHand.getListPageFullParams route, with a log line on entry and on exit.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CrmsUSAWarehouseOnHandRepository extends SupperFacade {

    /**
     * Passing Map.class leaves each row untyped, so callers read columns by key from the returned
     * maps.
     */
    public SupQueryResult<Map<String, Object>> queryUSAWarehouseOnHand(Map<String, Object> map){
        logger.error("CrmsUSAWarehouseOnHandRepository.queryUSAWarehouseOnHand(): 进入 参数map是：",map);
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.USAWarehouseOnHand.getListPageFullParams");
        pmap.putParamToJson("map", map);
        SupQueryResult<Map<String, Object>> supQueryResult = htmlIBaseService.sendReSupObject(pmap, Map.class);
        logger.error("CrmsUSAWarehouseOnHandRepository.queryUSAWarehouseOnHand() 退出 返回值supQueryResult是：",supQueryResult);
        return supQueryResult;
    }
}
