/*
 * Sends footprint operations to a remote service. Each method names a um.footprint.<method> route
 * in a new PostParamMap, adds its arguments, and passes the map to the inherited htmlIBaseService,
 * which makes the call and converts the reply to the declared return type. Objects and the query
 * map go through putParamToJson, and scalar values through putParam. Saves, updates and deletes
 * return an HtmlJsonReBean, getFootprint a UmFootprintReDomain and the paged query a
 * SupQueryResult, and the class holds no state of its own.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.um.domain.UmFootprintDomain;
import com.altelio.laser.controller.facade.um.domain.UmFootprintReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户足迹服务接口
 */
@Repository
public class UmFootprintServiceRepository extends SupperFacade {

    /**
     * 保存用户足迹
     * @param umFootprintDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveFootprint(UmFootprintDomain umFootprintDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.footprint.saveFootprint");
        // saveFootprint and updateFootprint send the same object under the same key
        // umFootprintDomain. Only the route tells them apart.
        pmap.putParamToJson("umFootprintDomain", umFootprintDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改用户足迹
     * @param umFootprintDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateFootprint(UmFootprintDomain umFootprintDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.footprint.updateFootprint");
        pmap.putParamToJson("umFootprintDomain", umFootprintDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改用户足迹状态
     * @param footprintId 足迹ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updateFootprintState(Integer footprintId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.footprint.updateFootprintState");
        // Three separate keys are sent: the id that picks the record, the new dataState, and the
        // oldDataState the caller expects it to have.
        pmap.putParam("footprintId", footprintId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除用户足迹
     * @param footprintId 足迹ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteFootprint(Integer footprintId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.footprint.deleteFootprint");
        pmap.putParam("footprintId", footprintId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据code删除用户足迹
     * @param tenantCode 租户代码
     * @param footprintCode 足迹代码
     * @return 处理结果
     */
    public HtmlJsonReBean deleteFootprintByCode(String tenantCode, String footprintCode) {
        // This delete is keyed by tenant and footprint code rather than by id. Callers that hold
        // only a code can delete without first looking up footprintId.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.footprint.deleteFootprintByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("footprintCode", footprintCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取用户足迹
     * @param footprintId 足迹ID
     * @return 查询结果
     */
    public UmFootprintReDomain getFootprint(Integer footprintId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.footprint.getFootprint");
        pmap.putParam("footprintId", footprintId);
        return htmlIBaseService.senReObject(pmap, UmFootprintReDomain.class);
    }

    /**
     * 分页查询用户足迹
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UmFootprintReDomain> queryFootprintPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.footprint.queryFootprintPage");
        // No defaults are added to the caller's map before it is sent, so an empty map sends a
        // query with no filter or paging keys at all.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmFootprintReDomain.class);
    }
}
