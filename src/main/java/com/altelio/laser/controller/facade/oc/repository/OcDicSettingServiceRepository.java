/*
 * Wraps the oc.ocDicSetting remote operations for order-engine dictionary settings, covering save,
 * get, update, delete, paging, state change and a cache query. Each method creates a PostParamMap
 * for its operation, adds plain values with putParam and objects or maps with putParamToJson, and
 * returns whatever the inherited htmlIBaseService sends back. The class holds no fields, so the
 * methods can be called in any order.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcDicSettingDomain;
import com.altelio.laser.controller.facade.oc.domain.OcDicSettingReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 订单引擎字典服务接口
 */
@Repository
public class OcDicSettingServiceRepository extends SupperFacade {

    /**
     * saveDicSetting
     * @param ocDicSettingDomain ocDicSettingDomain
     * @return 结果
     */
    public HtmlJsonReBean saveDicSetting(OcDicSettingDomain ocDicSettingDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocDicSetting.saveDicSetting");
        // Save and update both send the whole OcDicSettingDomain under the same key,
        // ocDicSettingDomain; only the operation name tells them apart.
        pmap.putParamToJson("ocDicSettingDomain", ocDicSettingDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getDicSetting
     * @param dicSettingId dicSettingId
     * @return 结果
     */
    public OcDicSettingReDomain getDicSetting(Integer dicSettingId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocDicSetting.getDicSetting");
        pmap.putParam("dicSettingId", dicSettingId);
        // The result of senReObject is returned without a cast, so its static type already fits
        // OcDicSettingReDomain.
        return htmlIBaseService.senReObject(pmap, OcDicSettingReDomain.class);
    }

    /**
     * updateDicSetting
     * @param ocDicSettingDomain ocDicSettingDomain
     * @return 结果
     */
    public HtmlJsonReBean updateDicSetting(OcDicSettingDomain ocDicSettingDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocDicSetting.updateDicSetting");
        pmap.putParamToJson("ocDicSettingDomain", ocDicSettingDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteDicSetting
     * @param dicSettingId dicSettingId
     * @return 结果
     */
    public HtmlJsonReBean deleteDicSetting(Integer dicSettingId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocDicSetting.deleteDicSetting");
        pmap.putParam("dicSettingId", dicSettingId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryDicSettingPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcDicSettingReDomain> queryDicSettingPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocDicSetting.queryDicSettingPage");
        // All filter and paging values sit in the caller's map, which is added whole under the key
        // map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcDicSettingReDomain.class);
    }

    /**
     * updateDicSettingState
     * @param dicSettingId dicSettingId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateDicSettingState(Integer dicSettingId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocDicSetting.updateDicSettingState");
        // Unlike the state updates for multiple payments and refund goods marketing, no extra map
        // is sent here, only the id, the new dataState and oldDataState.
        pmap.putParam("dicSettingId", dicSettingId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryDicSettingCache
     * @return 结果
     */
    public HtmlJsonReBean queryDicSettingCache() {
        // No parameters are added, so the request is the operation name alone, and the reply comes
        // back as an HtmlJsonReBean rather than typed domain objects.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocDicSetting.queryDicSettingCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
