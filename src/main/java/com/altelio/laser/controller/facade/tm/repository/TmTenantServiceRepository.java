/*
 * Sends tenant lookups and writes to the remote service. Each call builds a PostParamMap routed as
 * "tm.tenant." plus its own method name, adds one argument as JSON, and sends it through the
 * inherited htmlIBaseService.
 */
package com.altelio.laser.controller.facade.tm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tm.domain.TmTenantDomain;
import com.altelio.laser.controller.facade.tm.domain.TmTenantReDomain;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 租户服务接口
 */
@Repository
public class TmTenantServiceRepository extends SupperFacade {

    /**
     * 根据代码获取租户
     * @param map 参数
     * @return 结果
     */
    public TmTenantReDomain getTenantByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tenant.getTenantByCode");
        // Despite the method name, the lookup sends a whole map under "map", not a single code, so
        // the caller puts the code into the map.
        pmap.putParamToJson("map", map);
        // The returned object is cast to TmTenantReDomain, the same class passed to senReObject.
        return (TmTenantReDomain) htmlIBaseService.senReObject(pmap, TmTenantReDomain.class);
    }

    /**
     * 修改租户
     * @param tmTenantDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateTenant(TmTenantDomain tmTenantDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tenant.updateTenant");
        pmap.putParamToJson("tmTenantDomain", tmTenantDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存租户
     * @param tmTenantDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveTenant(TmTenantDomain tmTenantDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tenant.saveTenant");
        // Save and update both send the bean under "tmTenantDomain"; only the route string tells
        // them apart.
        pmap.putParamToJson("tmTenantDomain", tmTenantDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
