/*
 * Sends a goods check to the um.umQualityQtypeSku.checkGoodsQuality route and returns the raw
 * reply text from sendMesReJson, leaving any parsing to the caller.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.auth.UserSession;
import org.springframework.stereotype.Repository;

/**
 * 商品资质服务接口
 */
@Repository
public class UmQualityQtypeSkuServiceRepository extends SupperFacade {

    /**
     * checkGoodsQuality
     * @param json json
     * @param userSession userSession
     * @param tenantCode 租户ID
     * @return 结果
     */
    public String checkGoodsQuality(String json, UserSession userSession, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.umQualityQtypeSku.checkGoodsQuality");
        pmap.putParam("json", json);
        // The json argument is already a string and goes in through putParam. The UserSession
        // object goes through putParamToJson, as other objects do in these repositories.
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReJson(pmap);
    }
}
