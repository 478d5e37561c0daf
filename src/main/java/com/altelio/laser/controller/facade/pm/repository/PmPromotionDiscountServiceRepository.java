/*
 * Spring repository that pages promotion discounts. It forwards a filter map to the
 * pm.pmpromotiondiscount.queryPromotionDiscountPage route through the htmlIBaseService inherited
 * from SupperFacade.
 */
package com.altelio.laser.controller.facade.pm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionDiscountReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 营销优惠服务接口
 */
@Repository
public class PmPromotionDiscountServiceRepository extends SupperFacade {

    /**
     * 分页查询营销优惠
     */
    public SupQueryResult<PmPromotionDiscountReDomain> queryPromotionDiscountPage(Map<String, Object> map) {
        // The whole filter map goes in as one parameter named map through putParamToJson, and
        // sendReSupObject types the page rows as PmPromotionDiscountReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.pmpromotiondiscount.queryPromotionDiscountPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionDiscountReDomain.class);
    }
}
