/*
 * Requests one page of contract goods by passing a filter map to the route
 * sg.sgOccontract.queryOccontractGoodsPage under the key map. The reply is read as a
 * SupQueryResult of SgOccontractGoodsReDomain through htmlIBaseService, inherited from
 * SupperFacade. The map is passed whole, so its keys and values are not checked here.
 */
package com.altelio.laser.controller.facade.sg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.sg.domain.SgOccontractGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * SgOccontract服务接口
 */
@Repository
public class SgOccontractServiceRepository extends SupperFacade {

    /**
     * 查询SgOccontract（queryOccontractGoodsPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<SgOccontractGoodsReDomain> queryOccontractGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sgOccontract.queryOccontractGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgOccontractGoodsReDomain.class);
    }
}
