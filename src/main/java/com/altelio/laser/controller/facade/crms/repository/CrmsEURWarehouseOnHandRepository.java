/*
 * Forwards a paged stock-on-hand query as one remote call: the caller's filter map goes under the
 * key "map" of a request addressed by route name, and rows come back as untyped maps.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 产品现货
 */
@Repository
public class CrmsEURWarehouseOnHandRepository extends SupperFacade{
    //分页查询产品现货
    public SupQueryResult<Map<String, Object>> queryEURWarehouseOnHand(Map<String, Object> map) {
        logger.error("CrmsEURWarehouseOnHandRepository.queryEURWarehouseOnHand(): 进入 参数map是：", map);
        PostParamMap<String, Object> pmap = new PostParamMap<>("crms.EURWarehouseOnHand.getListPageFullParams");
        pmap.putParamToJson("map", map);
        // Passing Map.class leaves each row as a raw key-value map, so callers read columns by key
        // name.
        SupQueryResult<Map<String, Object>> supQueryResult = htmlIBaseService.sendReSupObject(pmap, Map.class);
        logger.error("CrmsEURWarehouseOnHandRepository.queryEURWarehouseOnHand() 退出 返回值supQueryResult是：", supQueryResult);
        return supQueryResult;
    }
}
