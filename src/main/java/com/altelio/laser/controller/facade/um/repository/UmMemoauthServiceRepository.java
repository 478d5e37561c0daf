/*
 * Runs one paged query: the caller's map is sent under the key map to the
 * um.umMemoauth.queryMemoauthPage route through the inherited htmlIBaseService, and the result
 * comes back as a SupQueryResult of UmMemoauthReDomain.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.um.domain.UmMemoauthReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 会员授权服务接口
 */
@Repository
public class UmMemoauthServiceRepository extends SupperFacade {

    /**
     * 分页查询会员授权
     */
    public SupQueryResult<UmMemoauthReDomain> queryMemoauthPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umMemoauth.queryMemoauthPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmMemoauthReDomain.class);
    }

}
