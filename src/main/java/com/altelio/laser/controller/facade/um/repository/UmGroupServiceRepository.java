/*
 * Runs one paged query: the caller's map is sent under the key map to the
 * um.umGroup.queryGroupListPage route through the inherited htmlIBaseService, and the page comes
 * back as a SupQueryResult of UmGroupListReDomain.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.um.domain.UmGroupListReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * UmGroup服务接口
 */
@Repository
public class UmGroupServiceRepository extends SupperFacade {

    /**
     * queryGroupListPage
     */
    public SupQueryResult<UmGroupListReDomain> queryGroupListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umGroup.queryGroupListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmGroupListReDomain.class);
    }

}
