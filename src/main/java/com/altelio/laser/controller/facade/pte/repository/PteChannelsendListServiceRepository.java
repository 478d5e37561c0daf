/*
 * Asks the service to run its send-detail loading step: the single method builds a PostParamMap
 * carrying only the name string pte.pteChannelsendList.loadSendChannelsendlistProcess, with no
 * parameters, and returns the HtmlJsonReBean reply.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import org.springframework.stereotype.Repository;

/**
 * 发送数据明细服务接口
 */
@Repository
public class PteChannelsendListServiceRepository extends SupperFacade {

    /**
     * 加载发送数据明细
     */
    public HtmlJsonReBean loadSendChannelsendlistProcess() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteChannelsendList.loadSendChannelsendlistProcess");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
