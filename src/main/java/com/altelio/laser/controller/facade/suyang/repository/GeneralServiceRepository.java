/*
 * Sends the remote calls for one kind of settings record: create, fetch by id, update, delete,
 * paged query and state change. Each method builds a fresh PostParamMap named by a dotted route
 * string, adds its arguments under fixed keys, and hands the map to the htmlIBaseService inherited
 * from SupperFacade. It returns whatever that call returns. The class declares no fields of its
 * own, so its methods share no state and need no call order.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GeneralDomain;
import com.altelio.laser.controller.facade.suyang.domain.GeneralReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 流量总览设置服务接口
 */
@Repository
public class GeneralServiceRepository extends SupperFacade {

    /**
     * 增加流量总览设置
     * @param generalDomain 流量总览设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGeneral(GeneralDomain generalDomain) {
        // The whole domain object goes in under one key through putParamToJson, unlike the bare id
        // in getGeneral, which goes through putParam; the compiler checks neither the route nor
        // the key string.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.general.saveGeneral");
        pmap.putParamToJson("generalDomain", generalDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取流量总览设置信息
     * @param generalId 主键id
     * @return 流量总览设置
     */
    public GeneralReDomain getGeneral(Integer generalId) {
        // senReObject gets the target class along with the map, and the cast narrows its return
        // value: a different type would throw ClassCastException, while a null result passes the
        // cast unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.general.getGeneral");
        pmap.putParam("generalId", generalId);
        return (GeneralReDomain) htmlIBaseService.senReObject(pmap, GeneralReDomain.class);
    }

    /**
     * 更新流量总览设置
     * @param generalDomain 流量总览设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGeneral(GeneralDomain generalDomain) {
        // Built exactly as in saveGeneral apart from the route string, so the route is the only
        // thing in the map that tells an update from a create.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.general.updateGeneral");
        pmap.putParamToJson("generalDomain", generalDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除流量总览设置
     * @param generalId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGeneral(Integer generalId) {
        // Only the id is sent, through putParam as in getGeneral, and the reply comes back as an
        // HtmlJsonReBean rather than a domain object.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.general.deleteGeneral");
        pmap.putParam("generalId", generalId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询流量总览设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GeneralReDomain> queryGeneralPage(Map<String, Object> map) {
        // The caller's filter map is sent whole under the key "map"; this method adds no paging or
        // filter keys of its own, so those are whatever the caller put in.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.general.queryGeneralPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GeneralReDomain.class);
    }

    /**
     * 更新流量总览设置状态
     * @param generalId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGeneralState(Integer generalId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The id and both state values go in as separate scalar parameters, while the extra map is
        // nested as one value under "map", the same way queryGeneralPage sends its map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.general.updateGeneralState");
        pmap.putParam("generalId", generalId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
