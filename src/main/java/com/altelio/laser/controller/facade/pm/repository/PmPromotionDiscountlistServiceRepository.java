/*
 * Spring repository that pages promotion discount detail rows. It forwards a filter map to the
 * pm.pmpromotiondiscountlist.queryPromotionDiscountlistPage route through the htmlIBaseService
 * inherited from SupperFacade.
 */
package com.altelio.laser.controller.facade.pm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionDiscountlistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 营销优惠明细服务接口
 */
@Repository
public class PmPromotionDiscountlistServiceRepository extends SupperFacade {

    /**
     * 分页查询营销优惠明细
     */
    public SupQueryResult<PmPromotionDiscountlistReDomain> queryPromotionDiscountlistPage(Map<String, Object> map) {
        // The filter map is added under the literal key map, and sendReSupObject types each page
        // row as PmPromotionDiscountlistReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.pmpromotiondiscountlist.queryPromotionDiscountlistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionDiscountlistReDomain.class);
    }
}
