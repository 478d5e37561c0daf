/*
 * Sends one request under the disChannelsendBase API code with the channel and tenant codes and
 * returns the status bean from the inherited htmlIBaseService.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import org.springframework.stereotype.Repository;

/**
 * 渠道信息推送基础服务接口
 */
@Repository
public class DisChannelsendBaseServiceRepository extends SupperFacade {

    /**
     * 发送渠道信息推送基础
     * @param channelCode
     * @param tenantCode
     */
    public HtmlJsonReBean sendSaveDgoodsUpdate(String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsendBase.sendSaveDgoodsUpdate");
        // Channel code comes first here, the reverse of
        // DisChannelServiceRepository.sendSaveDgoodsUpdate; the keys, not the order, identify each
        // value.
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
