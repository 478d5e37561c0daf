/*
 * Forwards user-coupon paging and saving to remote operations. Each method names the operation in
 * a new PostParamMap, adds its single argument, and hands the map to the inherited
 * htmlIBaseService, returning whatever that call yields. The methods share no state besides that
 * service and may be called in any order.
 */
package com.altelio.laser.controller.facade.pm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponDomain;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 用户优惠券服务接口
 */
@Repository
public class PmUserCouponServiceRepository extends SupperFacade {

    /**
     * queryUserCouponPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<PmUserCouponReDomain> queryUserCouponPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmUserCoupon.queryUserCouponPage");
        pmap.putParamToJson("map", map);
        // Passing PmUserCouponReDomain.class fixes the element type of the returned
        // SupQueryResult.
        return htmlIBaseService.sendReSupObject(pmap, PmUserCouponReDomain.class);
    }

    /**
     * saveUserCoupon
     * @param pmUserCouponDomain pmUserCouponDomain
     * @return 结果
     */
    public HtmlJsonReBean saveUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmUserCoupon.saveUserCoupon");
        pmap.putParamToJson("pmUserCouponDomain", pmUserCouponDomain);
        // Unlike the query, a save returns an HtmlJsonReBean from sendMesReBean rather than typed
        // rows.
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
