/*
 * Spring repository with two gift calls, both sent through the htmlIBaseService inherited from
 * SupperFacade: a lookup by tenant and gift code answered through senReObject as one
 * GtGiftReDomain, and a paged query answered through sendReSupObject as a SupQueryResult of the
 * same type.
 */
package com.altelio.laser.controller.facade.gt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.gt.domain.GtGiftReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 礼品服务接口
 */
@Repository
public class GtGiftServiceRepository extends SupperFacade {

    /**
     * 按编码取礼品
     */
    public GtGiftReDomain getGiftByCode(String tenantCode, String giftCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.gtgift.getGiftByCode");
        // The lookup passes its two codes as separate values with putParam under tenantCode and
        // giftCode, unlike the paged query, which wraps its whole map with putParamToJson.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("giftCode", giftCode);
        return htmlIBaseService.senReObject(pmap, GtGiftReDomain.class);
    }

    /**
     * 分页查询礼品
     */
    public SupQueryResult<GtGiftReDomain> queryGiftPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.gtgift.queryGiftPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GtGiftReDomain.class);
    }
}
