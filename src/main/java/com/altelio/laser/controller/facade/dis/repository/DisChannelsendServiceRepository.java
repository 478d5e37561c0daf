/*
 * Relays channel push record operations to a remote service: single lookups, paged queries,
 * updates, a delete, batch saves and a parameterless call. Every method builds a PostParamMap
 * under a "dis.disChannelsend." API code, fills it with plain values or JSON, and passes it to the
 * inherited htmlIBaseService. Lookups and pages are typed by the class given to senReObject or
 * sendReSupObject, while writes return the HtmlJsonReBean status from sendMesReBean. Two families
 * sit side by side, the live records and the Bak ones, each with its own id key, lookup and page
 * query. Nothing is cached or checked here, and each method makes one send call.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisChannelsendAndListDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelsendBakReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelsendDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelsendReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisContractDomain;
import com.altelio.laser.controller.facade.dis.domain.DisRefundReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道信息推送流水服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisChannelsendServiceRepository extends SupperFacade {

    /**
     * 获取渠道信息推送流水
     * @param channelsendId
     */
    public DisChannelsendReDomain getChannelsend(Integer channelsendId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.getChannelsend");
        // Keyed by channelsendId; the Bak lookup below uses a separate channelsendBakId key and
        // result class.
        pmap.putParam("channelsendId", channelsendId);
        return htmlIBaseService.senReObject(pmap, DisChannelsendReDomain.class);
    }

    /**
     * 更新渠道信息推送流水
     * @param disChannelsendDomain
     */
    public HtmlJsonReBean updateChannelsend(DisChannelsendDomain disChannelsendDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.updateChannelsend");
        // Only the status bean comes back; the stored record is not returned by this call.
        pmap.putParamToJson("disChannelsendDomain", disChannelsendDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道信息推送流水
     * @param channelsendId
     */
    public HtmlJsonReBean deleteChannelsend(Integer channelsendId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.deleteChannelsend");
        // Removes a live record by id; this class has no delete for the Bak records.
        pmap.putParam("channelsendId", channelsendId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询渠道信息推送流水
     * @param map
     */
    public SupQueryResult<DisChannelsendReDomain> queryChannelsendPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.queryChannelsendPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelsendReDomain.class);
    }

    /**
     * 更新渠道信息推送流水状态
     * @param channelsendId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.updateChannelsendState");
        pmap.putParam("channelsendId", channelsendId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Besides the plain id and state values, an extra map is serialized as JSON under "map";
        // the two states are forwarded without any comparison here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询渠道信息推送流水
     * @param map
     */
    public SupQueryResult<DisChannelsendBakReDomain> queryChannelsendBakPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.queryChannelsendBakPage");
        // Same "map" key as queryChannelsendPage, but results are typed as
        // DisChannelsendBakReDomain rows.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelsendBakReDomain.class);
    }

    /**
     * 获取渠道信息推送流水
     * @param channelsendBakId
     */
    public DisChannelsendBakReDomain getChannelsendBak(Integer channelsendBakId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.getChannelsendBak");
        pmap.putParam("channelsendBakId", channelsendBakId);
        return htmlIBaseService.senReObject(pmap, DisChannelsendBakReDomain.class);
    }

    /**
     * 分页查询渠道信息推送流水
     * @param map
     */
    public SupQueryResult<DisChannelsendAndListDomain> queryChannelsendBakNewPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.queryChannelsendBakNewPage");
        // This page and queryChannelsendNewPage below both return DisChannelsendAndListDomain rows
        // and differ only in the API code.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelsendAndListDomain.class);
    }

    /**
     * 分页查询渠道信息推送流水
     * @param map
     */
    public SupQueryResult<DisChannelsendAndListDomain> queryChannelsendNewPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.queryChannelsendNewPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelsendAndListDomain.class);
    }

    /**
     * 保存渠道信息推送流水
     * @param disContractDomain
     */
    public HtmlJsonReBean saveSendChannelsendBatch(DisContractDomain disContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.saveSendChannelsendBatch");
        // Both overloads of saveSendChannelsendBatch use this same API code; the overload chosen
        // at compile time from the argument's static type decides whether the payload key is
        // "disContractDomain" or "disRefundReDomain".
        pmap.putParamToJson("disContractDomain", disContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存渠道信息推送流水
     * @param disRefundReDomain
     */
    public HtmlJsonReBean saveSendChannelsendBatch(DisRefundReDomain disRefundReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.saveSendChannelsendBatch");
        // Same API code as the contract overload, so the key name is the only thing in this
        // request that differs between the two.
        pmap.putParamToJson("disRefundReDomain", disRefundReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 渠道信息推送流水
     */
    public HtmlJsonReBean autoSend() {
        // Sends the API code with no parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelsend.autoSend");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
