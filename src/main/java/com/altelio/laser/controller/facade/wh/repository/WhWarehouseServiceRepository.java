/*
 * Queries warehouses page by page. queryWarehousePage wraps the caller's filter map in a
 * PostParamMap under the key "map", sends it through the inherited htmlIBaseService, and returns
 * the result as a SupQueryResult of WhWarehouseReDomain. The class has no write methods.
 */
package com.altelio.laser.controller.facade.wh.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.wh.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 仓库服务接口
 */
@Repository
public class WhWarehouseServiceRepository extends SupperFacade {

    /**
     * 查询仓库（queryWarehousePage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.warehouse.queryWarehousePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhWarehouseReDomain.class);
    }
}
