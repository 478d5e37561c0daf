/*
 * Sends a request under the code "sub.sub.subStitle" carrying the tenant code through the
 * inherited htmlIBaseService, and returns its integer reply.
 */
package com.altelio.laser.controller.facade.sub.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class SubStitleServiceRepository extends SupperFacade {

    /**
     * 订阅切换订阅池
     */
    public int subPool(String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("sub.sub.subStitle");
        pmap.putParam("tenantCode", tenantCode);
        // The reply comes back as an Integer and is unboxed to int, so a null reply throws
        // NullPointerException.
        return htmlIBaseService.senReObject(pmap, Integer.class);
    }
}
