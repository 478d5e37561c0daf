/*
 * Exposes save, get, update, delete, paged query and state change for project tasks as calls to
 * named remote operations. Each method builds a PostParamMap for one operation, adds its arguments
 * and hands it to the inherited htmlIBaseService. Writes return an HtmlJsonReBean; reads return
 * ProProinfoReDomain, either singly or inside a SupQueryResult. The methods keep no state and can
 * be called in any order.
 */
package com.altelio.laser.controller.facade.pro.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pro.domain.ProProinfoDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProinfoReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 项目任务服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class ProProinfoServiceRepository extends SupperFacade {

    /**
     * 保存项目任务
     * @param proProinfoDomain
     */
    public HtmlJsonReBean saveproinfo(ProProinfoDomain proProinfoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProinfo.saveproinfo");
        // The domain goes in whole through putParamToJson under one key.
        pmap.putParamToJson("proProinfoDomain", proProinfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取项目任务
     * @param proinfoId
     */
    public ProProinfoReDomain getproinfo(Integer proinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProinfo.getproinfo");
        pmap.putParam("proinfoId", proinfoId);
        // senReObject is used here instead of sendReSupObject because one object comes back rather
        // than a page; the class literal sets that object's type.
        return htmlIBaseService.senReObject(pmap, ProProinfoReDomain.class);
    }

    /**
     * 更新项目任务
     * @param proProinfoDomain
     */
    public HtmlJsonReBean updateproinfo(ProProinfoDomain proProinfoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProinfo.updateproinfo");
        // Sends the same key, proProinfoDomain, as saveproinfo; only the operation name differs,
        // and the whole object is sent, not just the changed fields.
        pmap.putParamToJson("proProinfoDomain", proProinfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除项目任务
     * @param proinfoId
     */
    public HtmlJsonReBean deleteproinfo(Integer proinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProinfo.deleteproinfo");
        pmap.putParam("proinfoId", proinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询项目任务
     * @param map
     */
    public SupQueryResult<ProProinfoReDomain> queryproinfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProinfo.queryproinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ProProinfoReDomain.class);
    }

    /**
     * 更新项目任务状态
     * @param proinfoId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateproinfoState(Integer proinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProinfo.updateproinfoState");
        // The id and both state numbers go in as plain values through putParam, while the extra
        // map goes through putParamToJson like the query criteria in queryproinfoPage.
        pmap.putParam("proinfoId", proinfoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
