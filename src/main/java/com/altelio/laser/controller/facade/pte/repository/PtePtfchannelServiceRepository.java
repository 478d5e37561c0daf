/*
 * Sends platform payment channel requests to a remote service: a state change, a paged query and a
 * list query. Each method names its operation in a new PostParamMap, adds its arguments under
 * fixed keys and passes the map to the htmlIBaseService inherited from SupperFacade, returning its
 * reply. The class holds no state of its own, so the calls can come in any order.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PtePtfchannelReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 平台支付渠道服务接口
 */
@Repository
public class PtePtfchannelServiceRepository extends SupperFacade {

    /**
     * 修改平台支付渠道状态
     */
    public HtmlJsonReBean updatePtfchannelState(Integer ptfchannelId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.pteptfchannel.updatePtfchannelState");
        pmap.putParam("ptfchannelId", ptfchannelId);
        // dataState and oldDataState travel as two separate keys, so swapping the new and old
        // arguments sends each value under the other key.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询平台支付渠道
     */
    public SupQueryResult<PtePtfchannelReDomain> queryPtfchannelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.pteptfchannel.queryPtfchannelPage");
        // The whole filter map goes in under the single key map through putParamToJson, while the
        // ids and states above use plain putParam.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PtePtfchannelReDomain.class);
    }

    /**
     * 查询平台支付渠道列表
     */
    public List<PtePtfchannelReDomain> queryPtfchannelReList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.pteptfchannel.queryPtfchannelReList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, PtePtfchannelReDomain.class);
    }
}
