/*
 * Sends tenant-scoped requests through the inherited htmlIBaseService and returns each integer
 * reply: subPool uses the code "sub.sub.subStitle", the same request SubStitleServiceRepository
 * makes, and scheduler uses "sub.sub.scheduler".
 */
package com.altelio.laser.controller.facade.sub.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class SubUsersubServiceRepository extends SupperFacade {
    /**
     * 订阅切换订阅池
     */
    public int subPool(String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("sub.sub.subStitle");
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, Integer.class);
    }
    /**
     * 订阅执行任务
     */
    public int scheduler(String tenantCode) {
        // Built the same way as subPool, and only the request code differs.
        PostParamMap<String, Object> pmap = new PostParamMap("sub.sub.scheduler");
        pmap.putParam("tenantCode", tenantCode);
        // As in subPool, a null reply would throw NullPointerException when it is unboxed to int.
        return htmlIBaseService.senReObject(pmap, Integer.class);
    }
}
