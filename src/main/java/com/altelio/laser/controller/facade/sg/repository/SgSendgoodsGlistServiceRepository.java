/*
 * Looks up one shipment goods list by tenant code and list code through the route
 * sg.sendgoodsGlist.getSendgoodsGlistByCode. It adds the two strings as separate parameters with
 * putParam rather than the putParamToJson used by the other repositories here.
 */
package com.altelio.laser.controller.facade.sg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGlistReDomain;
import org.springframework.stereotype.Repository;

/**
 * 发货商品清单服务接口
 */
@Repository
public class SgSendgoodsGlistServiceRepository extends SupperFacade {

    /**
     * 获取发货商品清单（getSendgoodsGlistByCode）
     * @param tenantCode tenantCode
     * @param sendgoodsGlistCode sendgoodsGlistCode
     * @return 结果
     */
    public SgSendgoodsGlistReDomain getSendgoodsGlistByCode(String tenantCode, String sendgoodsGlistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoodsGlist.getSendgoodsGlistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGlistCode", sendgoodsGlistCode);
        // The cast throws ClassCastException if the returned object is of another type; a null
        // result passes through as null.
        return (SgSendgoodsGlistReDomain) htmlIBaseService.senReObject(pmap, SgSendgoodsGlistReDomain.class);
    }
}
