package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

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
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
