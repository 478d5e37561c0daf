/*
 * Wraps the remote delivery time-slot operations under the wl.exptime code prefix. Each method
 * fills a PostParamMap with scalar keys or JSON-converted objects and hands it to the inherited
 * htmlIBaseService. Writes return a HtmlJsonReBean, getExptime decodes a single WlExptimeReDomain,
 * queryExptimePage returns a paged result and getExpTimes returns a plain list. Nothing is cached
 * or validated here.
 */
package com.altelio.laser.controller.facade.wl.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wl.domain.WlExptimeDomain;
import com.altelio.laser.controller.facade.wl.domain.WlExptimeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 配送时间段服务接口
 */
@Repository
public class WlExptimeServiceRepository extends SupperFacade {

    /**
     * 保存配送时间段（saveExptime）
     * @param wlExptimeDomain wlExptimeDomain
     * @return 结果
     */
    public HtmlJsonReBean saveExptime(WlExptimeDomain wlExptimeDomain) {
        // The domain object is sent whole under the key wlExptimeDomain; updateExptime uses the
        // same key under its own operation code.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.saveExptime");
        pmap.putParamToJson("wlExptimeDomain", wlExptimeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取配送时间段（getExptime）
     * @param exptimeId exptimeId
     * @return 结果
     */
    public WlExptimeReDomain getExptime(Integer exptimeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.getExptime");
        pmap.putParam("exptimeId", exptimeId);
        // The cast to WlExptimeReDomain matches the class passed to senReObject. The other
        // repositories return bean types from senReObject without a cast.
        return (WlExptimeReDomain) htmlIBaseService.senReObject(pmap, WlExptimeReDomain.class);
    }

    /**
     * 更新配送时间段（updateExptime）
     * @param wlExptimeDomain wlExptimeDomain
     * @return 结果
     */
    public HtmlJsonReBean updateExptime(WlExptimeDomain wlExptimeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.updateExptime");
        pmap.putParamToJson("wlExptimeDomain", wlExptimeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除配送时间段（deleteExptime）
     * @param exptimeId exptimeId
     * @return 结果
     */
    public HtmlJsonReBean deleteExptime(Integer exptimeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.deleteExptime");
        pmap.putParam("exptimeId", exptimeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询配送时间段（queryExptimePage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WlExptimeReDomain> queryExptimePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.queryExptimePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WlExptimeReDomain.class);
    }

    /**
     * 更新配送时间段（updateExptimeState）
     * @param exptimeId exptimeId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateExptimeState(Integer exptimeId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The only method here that mixes scalar keys and a JSON map in one request: the id and
        // both states go through putParam, and the extra map goes through putParamToJson under the
        // key map.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.updateExptimeState");
        pmap.putParam("exptimeId", exptimeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取配送时间段（getExpTimes）
     * @param map map
     * @return 结果
     */
    public List<WlExptimeReDomain> getExpTimes(Map<String, Object> map) {
        // The method is named get, but it sends the queryExptimeList code and reads the reply with
        // getForList, not the senReList used by the user repository's list queries.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.queryExptimeList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, WlExptimeReDomain.class);
    }

    /**
     * 更新配送时间段（updateExptimeTime）
     * @param exptimeTime exptimeTime
     * @param tenantCode tenantCode
     * @return 结果
     */
    public HtmlJsonReBean updateExptimeTime(String exptimeTime, String tenantCode) {
        // No slot id is sent here, only the time string and tenantCode.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.updateExptimeTime");
        pmap.putParam("exptimeTime", exptimeTime);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除配送时间段（deleteExptimeByMemeberCode）
     * @param memberCode memberCode
     * @return 结果
     */
    public HtmlJsonReBean deleteExptimeByMemeberCode(String memberCode) {
        // Deletes by member code string rather than by exptimeId, and memberCode is the only key
        // sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.deleteExptimeByMemeberCode");
        pmap.putParam("memberCode", memberCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存配送时间段（saveExptimeBatch）
     * @param wlExptimeDomainList wlExptimeDomainList
     * @return 结果
     */
    public HtmlJsonReBean saveExptimeBatch(List<WlExptimeDomain> wlExptimeDomainList) {
        // Batch counterpart of saveExptime: the whole list goes as one JSON value under
        // wlExptimeDomainList, so all the slots travel in a single request.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exptime.saveExptimeBatch");
        pmap.putParamToJson("wlExptimeDomainList", wlExptimeDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
