/*
 * Sends one request named dis.disChannelApi.queryLoadCache, with no parameters, through the
 * htmlIBaseService inherited from SupperFacade, and hands back the HtmlJsonReBean that call
 * returns.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import org.springframework.stereotype.Repository;

/**
 * 渠道api服务接口
 */
@Repository
public class DisChannelApiServiceRepository extends SupperFacade {

    /**
     * 加载渠道api缓存
     */
    public HtmlJsonReBean queryLoadCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelApi.queryLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
