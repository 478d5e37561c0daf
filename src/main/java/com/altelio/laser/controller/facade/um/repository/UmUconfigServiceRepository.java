/*
 * Turns three codes into a query map and runs the um.uconfig.queryUconfigPage paged query with it.
 * The caller gets a SupQueryResult of UmUconfigReDomain, not a yes or no.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.um.domain.UmUconfigReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户配置服务接口
 */
@Repository
public class UmUconfigServiceRepository extends SupperFacade {

    /**
     * 查询该业务员负责的区域配置：无记录即不负责该区域
     * @param userCode 业务员代码
     * @param tenantCode 租户
     * @param areaCode 区域代码
     */
    public SupQueryResult<UmUconfigReDomain> isMyChargeArea(String userCode, String tenantCode, String areaCode) {
        // A new HashMap is built here instead of taking a caller's map, so only the keys userCode,
        // tenantCode and areaCode are sent. The method returns no boolean, so the caller must
        // check whether the page holds any records.
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userCode);
        map.put("tenantCode", tenantCode);
        map.put("areaCode", areaCode);
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.uconfig.queryUconfigPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUconfigReDomain.class);
    }

}
