/*
 * Forwards card-user calls to a remote service. Each method names a route string, packs its
 * argument into a PostParamMap and hands it to the htmlIBaseService inherited from SupperFacade.
 * The save returns a status bean, and the query returns a typed page result.
 */
package com.altelio.laser.controller.facade.cd.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cd.domain.CdCardpUserDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardpUserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 卡密用户服务接口
 */
@Repository
public class CdCardpUserServiceRepository extends SupperFacade {

    /**
     * 新增卡密用户
     */
    public HtmlJsonReBean saveCardpUser(CdCardpUserDomain cdCardpUserDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardpuser.saveCardpUser");
        // The domain object goes in through putParamToJson under the key cdCardpUserDomain;
        // renaming that key changes the request that is sent.
        pmap.putParamToJson("cdCardpUserDomain", cdCardpUserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询卡密用户
     */
    public SupQueryResult<CdCardpUserReDomain> queryCardpUserPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardpuser.queryCardpUserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CdCardpUserReDomain.class);
    }
}
