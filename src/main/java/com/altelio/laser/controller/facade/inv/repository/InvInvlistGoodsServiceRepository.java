/*
 * Spring repository with one paged query. It wraps the caller's map in a PostParamMap for
 * inv.invlistGoods.queryInvlistGoodsPage and returns the reply as a SupQueryResult of
 * InvInvlistGoodsReDomain through the inherited htmlIBaseService.
 */
package com.altelio.laser.controller.facade.inv.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.inv.domain.InvInvlistGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 开票流水商品服务接口
 */
@Repository
public class InvInvlistGoodsServiceRepository extends SupperFacade {

    /**
     * 查询开票流水商品（queryInvlistGoodsPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<InvInvlistGoodsReDomain> queryInvlistGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invlistGoods.queryInvlistGoodsPage");
        // The whole map travels under the single key map, so filters belong inside it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, InvInvlistGoodsReDomain.class);
    }
}
