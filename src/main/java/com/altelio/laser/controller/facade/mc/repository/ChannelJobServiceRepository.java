/*
 * Sends one request that carries nothing but its operation code, through the htmlIBaseService
 * inherited from SupperFacade, and returns the HtmlJsonReBean reply exactly as received.
 */
package com.altelio.laser.controller.facade.mc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;


/**
 * 管道任务调度服务接口
 */
@Repository
public class ChannelJobServiceRepository extends SupperFacade {

    /**
     * 加载管道任务调度到缓存
     */
    public HtmlJsonReBean queryChannelJobLoad() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channelJob.queryChannelJobLoad");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
