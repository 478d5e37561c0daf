/*
 * Sends a filter map to the channel paging route and returns a SupQueryResult typed to the channel
 * return record.
 */
package com.altelio.laser.controller.facade.msc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.msc.domain.MscMschannelReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道（大区、小区）服务接口
 */
@Repository
public class MscMschannelServiceRepository extends SupperFacade {

    /**
     * 渠道分页列表
     */
    public SupQueryResult<MscMschannelReDomain> queryMschannelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("msc.mschannel.queryMschannelPage");
        // The whole filter map goes in as JSON under the single key map, through putParamToJson
        // rather than separate putParam entries.
        pmap.putParamToJson("map", map);
        // Passing the element class lets sendReSupObject build the page result typed to
        // MscMschannelReDomain.
        return htmlIBaseService.sendReSupObject(pmap, MscMschannelReDomain.class);
    }

}
