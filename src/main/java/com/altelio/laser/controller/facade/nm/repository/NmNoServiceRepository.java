/*
 * Requests a new bill number from the numbering route and returns it as a string.
 */
package com.altelio.laser.controller.facade.nm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;


import org.springframework.stereotype.Repository;

/**
 * 单号服务
 */
@Repository
public class NmNoServiceRepository extends SupperFacade {

    /**
     * 生成单号
     * @param nbbillType nbbillType
     * @param nbbillObject nbbillObject
     * @param nbbillField nbbillField
     * @param tenantCode tenantCode
     */
    public String createMaxBillNumber(String nbbillType, String nbbillObject, String nbbillField, String tenantCode) {
        // All four arguments are added with no check, so null values reach the route unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<>("nm.no.createMaxBillNumber");
        pmap.putParam("nbbillType", nbbillType);
        pmap.putParam("nbbillObject", nbbillObject);
        pmap.putParam("nbbillField", nbbillField);
        pmap.putParam("tenantCode", tenantCode);
        // The result of senReObject is cast to String, so any other returned type fails here with
        // ClassCastException.
        return (String) htmlIBaseService.senReObject(pmap, String.class);
    }
}
