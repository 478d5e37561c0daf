/*
 * Spring repository for gift user records with three calls, each building a PostParamMap on a
 * gt.gtGiftUser route and sending it through the htmlIBaseService inherited from SupperFacade.
 * Reads by code and by page return GtGiftUserReDomain, while saveGiftUser takes the narrower
 * GtGiftUserDomain and returns an HtmlJsonReBean from sendMesReBean, so a save through this class
 * supplies no audit times, memo or state from the subclass.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 用户礼包服务接口
 */
@Repository
public class GtGiftUserServiceRepository extends SupperFacade {

    /**
     * getGiftUserByCode
     * @param tenantCode 租户ID
     * @param giftUserCode giftUserCode
     * @return 结果
     */
    public GtGiftUserReDomain getGiftUserByCode(String tenantCode, String giftUserCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gt.gtGiftUser.getGiftUserByCode");
        // The lookup needs both the tenant and the gift user code, each sent as its own keyed
        // value.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("giftUserCode", giftUserCode);
        return htmlIBaseService.senReObject(pmap, GtGiftUserReDomain.class);
    }

    /**
     * queryGiftUserPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<GtGiftUserReDomain> queryGiftUserPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gt.gtGiftUser.queryGiftUserPage");
        // Paging and filtering are whatever the caller put in the map, which travels whole under
        // the key map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GtGiftUserReDomain.class);
    }

    /**
     * saveGiftUser
     * @param gtGiftUserDomain gtGiftUserDomain
     * @return 结果
     */
    public HtmlJsonReBean saveGiftUser(GtGiftUserDomain gtGiftUserDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("gt.gtGiftUser.saveGiftUser");
        // The domain object is passed whole under the key gtGiftUserDomain through putParamToJson
        // rather than field by field.
        pmap.putParamToJson("gtGiftUserDomain", gtGiftUserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
