/*
 * Sends collection operations to a remote service, one request per method. A PostParamMap is named
 * by a um.collect.<method> route, filled with the arguments, and passed to the inherited
 * htmlIBaseService. Domain objects and the query map go through putParamToJson, and scalar ids and
 * codes through putParam. Writes return an HtmlJsonReBean, getCollect a UmCollectReDomain and the
 * paged query a SupQueryResult, and no state is kept between calls.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.um.domain.UmCollectDomain;
import com.altelio.laser.controller.facade.um.domain.UmCollectReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户收藏服务接口
 */
@Repository
public class UmCollectServiceRepository extends SupperFacade {

    /**
     * 保存用户收藏
     * @param umCollectDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveCollect(UmCollectDomain umCollectDomain) {
        // The key umCollectDomain is part of the request along with the route. updateCollect sends
        // the same key to a different route.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.saveCollect");
        pmap.putParamToJson("umCollectDomain", umCollectDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改用户收藏
     * @param umCollectDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateCollect(UmCollectDomain umCollectDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.updateCollect");
        pmap.putParamToJson("umCollectDomain", umCollectDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改用户收藏状态
     * @param collectId 收藏ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updateCollectState(Integer collectId, Integer dataState, Integer oldDataState) {
        // The record is chosen by collectId. dataState and oldDataState are sent as separate keys,
        // and this method checks neither of them.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.updateCollectState");
        pmap.putParam("collectId", collectId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除用户收藏
     * @param collectId 收藏ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteCollect(Integer collectId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.deleteCollect");
        pmap.putParam("collectId", collectId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据code删除用户收藏
     * @param tenantCode 租户代码
     * @param collectCode 收藏代码
     * @return 处理结果
     */
    public HtmlJsonReBean deleteCollectByCode(String tenantCode, String collectCode) {
        // deleteCollect sends only an id, but this removal is keyed by the tenantCode and
        // collectCode pair, so both values are needed to name the record.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.deleteCollectByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("collectCode", collectCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取用户收藏
     * @param collectId 收藏ID
     * @return 查询结果
     */
    public UmCollectReDomain getCollect(Integer collectId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.getCollect");
        pmap.putParam("collectId", collectId);
        return htmlIBaseService.senReObject(pmap, UmCollectReDomain.class);
    }

    /**
     * 分页查询用户收藏
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UmCollectReDomain> queryCollectPage(Map<String, Object> map) {
        // The map is passed as given under the key map. Nothing is added here, so the caller must
        // set any paging or filter keys.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.collect.queryCollectPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmCollectReDomain.class);
    }
}
