/*
 * Forwards position operations to a remote service under routes prefixed org.position. Each method
 * wraps its arguments in a new PostParamMap and sends it through the inherited htmlIBaseService.
 * Writes get HtmlJsonReBean back, getPosition gets an OrgPositionReDomain, and queryPositionPage
 * gets a SupQueryResult page. Unlike the group repository there is no lookup by code, and no state
 * is held between calls.
 */
package com.altelio.laser.controller.facade.org.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgPositionDomain;
import com.altelio.laser.controller.facade.org.domain.OrgPositionReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 职位服务接口
 */
@Repository
public class OrgPositionServiceRepository extends SupperFacade {

    /**
     * 保存职位
     * @param orgPositionDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean savePosition(OrgPositionDomain orgPositionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.position.savePosition");
        // One position goes out as JSON under orgPositionDomain, the same key that updatePosition
        // uses.
        pmap.putParamToJson("orgPositionDomain", orgPositionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存职位
     * @param orgPositionDomainList 列表
     * @return 处理结果
     */
    public HtmlJsonReBean savePositionBatch(List<OrgPositionDomain> orgPositionDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.position.savePositionBatch");
        // The list form sends every position in one request under orgPositionDomainList. An empty
        // list is not caught here.
        pmap.putParamToJson("orgPositionDomainList", orgPositionDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改职位
     * @param orgPositionDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updatePosition(OrgPositionDomain orgPositionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.position.updatePosition");
        pmap.putParamToJson("orgPositionDomain", orgPositionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改职位状态
     * @param positionId 职位ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updatePositionState(Integer positionId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.position.updatePositionState");
        // Sends the id, the new state and the old state as separate parameters. This method does
        // not compare or validate them.
        pmap.putParam("positionId", positionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除职位
     * @param positionId 职位ID
     * @return 处理结果
     */
    public HtmlJsonReBean deletePosition(Integer positionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.position.deletePosition");
        // Delete sends only the numeric id. Positions have no delete by code in this class.
        pmap.putParam("positionId", positionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取职位
     * @param positionId 职位ID
     * @return 查询结果
     */
    public OrgPositionReDomain getPosition(Integer positionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.position.getPosition");
        pmap.putParam("positionId", positionId);
        // The reply is decoded into OrgPositionReDomain, which adds timestamps, a memo and
        // dataState to the fields that savePosition writes.
        return htmlIBaseService.senReObject(pmap, OrgPositionReDomain.class);
    }

    /**
     * 分页查询职位
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<OrgPositionReDomain> queryPositionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.position.queryPositionPage");
        // The filter map is sent as a single JSON parameter named map, matching the page queries
        // in the other repositories.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgPositionReDomain.class);
    }
}
