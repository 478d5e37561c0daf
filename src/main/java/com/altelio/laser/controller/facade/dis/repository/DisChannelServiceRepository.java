/*
 * Forwards channel definition and channel configuration operations to a remote service, one call
 * per method, and returns the reply as it comes back. Each method builds a PostParamMap named by a
 * dotted API code, adds its arguments under fixed key names, and hands it to the htmlIBaseService
 * inherited from SupperFacade. Simple ids and codes go in with putParam, while domain objects,
 * lists and query maps go in through putParamToJson. The class keeps no state of its own and
 * checks no argument before sending, so the calls can be made in any order.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisChannelConfigDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelConfigReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道定义服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisChannelServiceRepository extends SupperFacade {

    /**
     * 分页查询渠道定义
     * @param map
     */
    public SupQueryResult<DisChannelReDomain> queryChannelPage(Map<String, Object> map) {
        // The API code string selects the remote operation; editing it redirects the call even
        // though the Java signature stays the same.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.queryChannelPage");
        // The whole filter map travels as one JSON value under the key "map" rather than as
        // separate parameters.
        pmap.putParamToJson("map", map);
        // sendReSupObject is given the row class, so the page result comes back typed as
        // DisChannelReDomain entries.
        return htmlIBaseService.sendReSupObject(pmap, DisChannelReDomain.class);
    }

    /**
     * 更新渠道定义
     * @param disChannelDomain
     */
    public HtmlJsonReBean updateChannel(DisChannelDomain disChannelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.updateChannel");
        // The domain object is sent as JSON under "disChannelDomain"; only the status bean from
        // sendMesReBean is returned, not the updated record.
        pmap.putParamToJson("disChannelDomain", disChannelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发送渠道定义
     * @param tenantCode
     * @param channelCode
     */
    public HtmlJsonReBean sendSaveDgoodsUpdate(String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.sendSaveDgoodsUpdate");
        // Tenant comes first and channel second here, while
        // DisChannelsendBaseServiceRepository.sendSaveDgoodsUpdate takes them the other way round;
        // values are matched by key name, not by position.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新渠道定义状态
     * @param channelId
     * @param dataState
     * @param oldDataState
     */
    public HtmlJsonReBean updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.updateChannelState");
        // Both the new and the previous state are forwarded as given; this method neither compares
        // them nor checks that they differ.
        pmap.putParam("channelId", channelId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存渠道定义
     * @param disChannelDomain
     */
    public HtmlJsonReBean saveChannel(DisChannelDomain disChannelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.saveChannel");
        // Save and update post the same DisChannelDomain under the same key and differ only in the
        // API code.
        pmap.putParamToJson("disChannelDomain", disChannelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道定义
     * @param channelId
     */
    public HtmlJsonReBean deleteChannel(Integer channelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.deleteChannel");
        // Deletes by numeric id; deleteChannelByCode below removes by tenant and channel code
        // instead.
        pmap.putParam("channelId", channelId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道定义
     * @param channelId
     */
    public DisChannelReDomain getChannel(Integer channelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.getChannel");
        pmap.putParam("channelId", channelId);
        // senReObject maps the reply onto one DisChannelReDomain instead of a page.
        return htmlIBaseService.senReObject(pmap, DisChannelReDomain.class);
    }

    /**
     * 获取渠道定义
     * @param tenantCode
     * @param channelCode
     */
    public DisChannelReDomain getChannelByCode(String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.getChannelByCode");
        // Looks the channel up by the tenant and channel code pair rather than by channelId.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return htmlIBaseService.senReObject(pmap, DisChannelReDomain.class);
    }

    /**
     * 获取渠道定义
     * @param channelCode
     * @param memberCode
     * @param tenantCode
     */
    public String getUrl(String channelCode, String memberCode, String tenantCode) {
        // The signature order is channel, member, tenant, unlike the other code-based lookups, but
        // each value is sent under its own key; the reply is read back as a plain String.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.getUrl");
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    /**
     * 加载渠道定义缓存
     */
    public HtmlJsonReBean queryChannelLoadCache() {
        // No parameters are added; the request consists of the API code alone.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.queryChannelLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道定义
     * @param tenantCode
     * @param channelCode
     */
    public HtmlJsonReBean deleteChannelByCode(String tenantCode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.deleteChannelByCode");
        // The code-based counterpart of deleteChannel, sent with the same two keys as
        // getChannelByCode.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("channelCode", channelCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询渠道定义
     * @param map
     */
    public SupQueryResult<DisChannelConfigReDomain> queryChannelConfigPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.queryChannelConfigPage");
        // Uses the same "map" key as queryChannelPage but a separate API code and the
        // DisChannelConfigReDomain row type.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelConfigReDomain.class);
    }

    /**
     * 更新渠道定义
     * @param disChannelConfigReDomain
     */
    public HtmlJsonReBean updateChannelConfig(DisChannelConfigReDomain disChannelConfigReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.updateChannelConfig");
        // Takes the returned-entity type DisChannelConfigReDomain as input and sends it under a
        // key of that name.
        pmap.putParamToJson("disChannelConfigReDomain", disChannelConfigReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存渠道定义
     * @param disChannelConfigDomainList
     */
    public HtmlJsonReBean saveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannel.saveChannelConfigBatch");
        // The list goes out as one JSON parameter in a single request; no emptiness check is made
        // here, so an empty list still produces a call.
        pmap.putParamToJson("disChannelConfigDomainList", disChannelConfigDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
