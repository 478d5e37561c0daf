/*
 * Wraps the remote calls for a tenant's chosen scenes: save, get, update, delete, paged query and
 * state change. Each method builds a new PostParamMap whose route is "tm.tmscene." plus its own
 * method name. Ids and states go in through putParam, while the bean and the query map go in
 * through putParamToJson. Writes return the HtmlJsonReBean from sendMesReBean unchanged, the get
 * call returns a cast TmTmsceneReDomain, and the query returns a SupQueryResult of that class.
 */
package com.altelio.laser.controller.facade.tm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tm.domain.TmTmsceneDomain;
import com.altelio.laser.controller.facade.tm.domain.TmTmsceneReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 租户选择场景服务接口
 */
@Repository
public class TmTmsceneServiceRepository extends SupperFacade {

    /**
     * 保存租户选择场景
     * @param tmTmsceneDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveTmscene(TmTmsceneDomain tmTmsceneDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tmscene.saveTmscene");
        // The bean is added as JSON under "tmTmsceneDomain"; updateTmscene uses the same key.
        pmap.putParamToJson("tmTmsceneDomain", tmTmsceneDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取租户选择场景
     * @param tmsceneId 物理id
     * @return 结果
     */
    public TmTmsceneReDomain getTmscene(Integer tmsceneId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tmscene.getTmscene");
        // The id is sent under "tmsceneId", the key shared with deleteTmscene and
        // updateTmsceneState.
        pmap.putParam("tmsceneId", tmsceneId);
        // The result is cast to TmTmsceneReDomain, which carries the inherited scene fields plus
        // timestamps, memo and state.
        return (TmTmsceneReDomain) htmlIBaseService.senReObject(pmap, TmTmsceneReDomain.class);
    }

    /**
     * 修改租户选择场景
     * @param tmTmsceneDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateTmscene(TmTmsceneDomain tmTmsceneDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tmscene.updateTmscene");
        pmap.putParamToJson("tmTmsceneDomain", tmTmsceneDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除租户选择场景
     * @param tmsceneId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteTmscene(Integer tmsceneId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tmscene.deleteTmscene");
        // The delete sends only the id; its outcome comes back in the returned bean.
        pmap.putParam("tmsceneId", tmsceneId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询租户选择场景
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<TmTmsceneReDomain> queryTmscenePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tmscene.queryTmscenePage");
        // The filter map goes under "map", and the result items are typed as TmTmsceneReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmTmsceneReDomain.class);
    }

    /**
     * 根据物理id修改租户选择场景状态
     * @param tmsceneId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateTmsceneState(Integer tmsceneId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.tmscene.updateTmsceneState");
        // The id, new state and old state are sent together. For example, tmsceneId 3, dataState 2
        // and oldDataState 1 send those three values under these keys.
        pmap.putParam("tmsceneId", tmsceneId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
