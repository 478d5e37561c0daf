/*
 * Fetches one channel refund, identified by tenant and refund code, from a remote service through
 * the inherited htmlIBaseService.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.dis.domain.DisRefundReDomain;

import org.springframework.stereotype.Repository;

/**
 * 渠道退单服务接口
 */
@Repository
public class DisRefundServiceRepository extends SupperFacade {

    /**
     * 获取渠道退单
     * @param tenantCode
     * @param refundCode
     */
    public DisRefundReDomain getRefundByCode(String tenantCode, String refundCode) {
        // Both codes are added with putParam and neither is checked here. senReObject converts the
        // reply into a DisRefundReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disRefund.getRefundByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("refundCode", refundCode);
        return htmlIBaseService.senReObject(pmap, DisRefundReDomain.class);
    }
}
