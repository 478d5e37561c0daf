/*
 * Sends a paged query for channel clearing records. querychannelClearPage wraps the caller's
 * criteria map in a PostParamMap named by a route string and sends it through the htmlIBaseService
 * that SupperFacade provides, with CmChannelClearReDomain as the type of each entry.
 */
package com.altelio.laser.controller.facade.cm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.cm.domain.CmChannelClearReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道清算服务
 */
@Repository
public class CmChannelClearServiceRepository extends SupperFacade {

    /**
     * 分页查询清算流水
     * @param map map
     */
    public SupQueryResult<CmChannelClearReDomain> querychannelClearPage(Map<String, Object> map) {
        // The route is a plain string literal, so the compiler does not check it against anything.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cm.channelClear.querychannelClearPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmChannelClearReDomain.class);
    }
}
