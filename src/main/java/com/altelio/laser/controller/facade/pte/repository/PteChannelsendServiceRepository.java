/*
 * Triggers the automatic send: autoSend builds a parameterless PostParamMap named
 * pte.pteChannelsend.autoSend, hands it to the inherited htmlIBaseService and returns its
 * HtmlJsonReBean reply unchanged.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import org.springframework.stereotype.Repository;

/**
 * 发送数据服务接口
 */
@Repository
public class PteChannelsendServiceRepository extends SupperFacade {

    /**
     * 发送数据
     */
    public HtmlJsonReBean autoSend() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteChannelsend.autoSend");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
