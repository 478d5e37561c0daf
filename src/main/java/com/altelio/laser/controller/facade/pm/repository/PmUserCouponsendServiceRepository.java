/*
 * Sends save, paged query and delete requests for user coupon sends to remote operations. Every
 * method builds a PostParamMap named for one operation, attaches a single argument, and passes it
 * to the inherited htmlIBaseService. Save and delete come back as an HtmlJsonReBean, and the query
 * as a SupQueryResult of PmUserCouponsendReDomain. No state is kept between calls.
 */
package com.altelio.laser.controller.facade.pm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponsendDomain;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponsendReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户优惠券发放服务接口
 */
@Repository
public class PmUserCouponsendServiceRepository extends SupperFacade {

    /**
     * 新增用户优惠券发放
     */
    public HtmlJsonReBean saveuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.pmusercouponsend.saveuserCouponsend");
        // The whole domain object goes in through putParamToJson under one key, rather than field
        // by field.
        pmap.putParamToJson("pmUserCouponsendDomain", pmUserCouponsendDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询用户优惠券发放
     */
    public SupQueryResult<PmUserCouponsendReDomain> queryuserCouponsendPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.pmusercouponsend.queryuserCouponsendPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmUserCouponsendReDomain.class);
    }

    /**
     * 删除用户优惠券发放
     */
    public HtmlJsonReBean deleteuserCouponsend(Integer userCouponsendId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.pmusercouponsend.deleteuserCouponsend");
        // The id is a single Integer, so it is added with plain putParam instead of
        // putParamToJson.
        pmap.putParam("userCouponsendId", userCouponsendId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
