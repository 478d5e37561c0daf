/*
 * Sends shop decoration paged queries and saves to a remote service through the htmlIBaseService
 * inherited from SupperFacade. Both methods build a PostParamMap from an operation key in the
 * sc.scShopde group and add their single argument through putParamToJson. The query maps its reply
 * into a SupQueryResult of ScShopdeReDomain, and the save returns the raw HtmlJsonReBean.
 */
package com.altelio.laser.controller.facade.sc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sc.domain.ScShopdeDomain;
import com.altelio.laser.controller.facade.sc.domain.ScShopdeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 店铺装修服务接口
 */
@Repository
public class ScShopdeServiceRepository extends SupperFacade {

    /**
     * 分页查询店铺装修
     */
    public SupQueryResult<ScShopdeReDomain> queryShopdePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sc.scShopde.queryShopdePage");
        // Paging and filter values have to be entries in map, since the method has no other
        // arguments.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ScShopdeReDomain.class);
    }

    /**
     * 保存店铺装修
     */
    public HtmlJsonReBean saveShopde(ScShopdeDomain scShopdeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sc.scShopde.saveShopde");
        // The save takes the base ScShopdeDomain, so the audit fields that exist only on
        // ScShopdeReDomain are not part of this input type.
        pmap.putParamToJson("scShopdeDomain", scShopdeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
