/*
 * Forwards work-order operations to a remote service. Each method builds a PostParamMap named by a
 * "wo.workorder.*" operation, adds its arguments, and sends it through the inherited
 * htmlIBaseService. Scalar ids and states go in with putParam, while domain objects and query maps
 * go through putParamToJson under a fixed key. Writes return an HtmlJsonReBean from sendMesReBean,
 * single reads are built into WoWorkOrderReDomain by senReObject, and paged queries come back as a
 * SupQueryResult from sendReSupObject. The class keeps no state of its own.
 */
package com.altelio.laser.controller.facade.wo.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wo.domain.WoWorkOrderDomain;
import com.altelio.laser.controller.facade.wo.domain.WoWorkOrderReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean; htmlIBaseService comes from SupperFacade, not from this
 * class.
 */
@Repository
public class WoWorkOrderServiceRepository extends SupperFacade {

    /**
     * Passes the new dataState and the previous oldDataState side by side as separate plain
     * parameters, next to the work order id.
     */
    public HtmlJsonReBean updateWorkOrderState(Integer workOrderId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.updateWorkOrderState");
        pmap.putParam("workOrderId", workOrderId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 功能：工单表修改
     *
     * @param woWorkOrderDomain 工单表修改对象
     * @return
     */
    public HtmlJsonReBean updateWorkOrder(WoWorkOrderDomain woWorkOrderDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.updateWorkOrder");
        // The key woWorkOrderDomain is part of the request, so renaming it here alone changes what
        // the remote operation receives.
        pmap.putParamToJson("woWorkOrderDomain", woWorkOrderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 功能：工单表删除
     *
     * @param workOrderId 删除对象
     * @return
     */
    public HtmlJsonReBean deleteWorkOrder(Integer workOrderId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.deleteWorkOrder");
        pmap.putParam("workOrderId", workOrderId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 功能：工单表查询
     *
     * @param map 查询对象
     * @return
     */
    public SupQueryResult<WoWorkOrderReDomain> queryWorkOrderPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.queryWorkOrderPage");
        // The caller's map is sent whole as JSON under the key map, so the paging and filter keys
        // are whatever the caller put in it.
        pmap.putParamToJson("map", map);
        // Passing WoWorkOrderReDomain.class tells sendReSupObject which type to build the result
        // items as.
        return htmlIBaseService.sendReSupObject(pmap, WoWorkOrderReDomain.class);
    }

    /**
     * 功能：工单表查询
     *
     * @param map 查询对象
     * @return
     */
    public WoWorkOrderReDomain getWorkOrderByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.getWorkOrderByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, WoWorkOrderReDomain.class);
    }

    /**
     * 根据code删除工单
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean delWorkOrderByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.delWorkOrderByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询工单解决列表
     *
     * @param map
     * @return
     */
    public SupQueryResult<WoWorkOrderReDomain> queryOrderSolution(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.queryOrderSolution");
        pmap.putParamToJson("map", map);
        // Result items are built as WoWorkOrderReDomain, the same class that queryWorkOrderPage
        // uses.
        return htmlIBaseService.sendReSupObject(pmap, WoWorkOrderReDomain.class);
    }

    /**
     * saveWorkOrder and updateWorkOrder send the same JSON key and differ only in the operation
     * name given to PostParamMap.
     */
    public HtmlJsonReBean saveWorkOrder(WoWorkOrderDomain woWorkOrderDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.saveWorkOrder");
        pmap.putParamToJson("woWorkOrderDomain", woWorkOrderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Looks up by numeric id with putParam, unlike getWorkOrderByCode, which sends a caller-built
     * map as JSON.
     */
    public WoWorkOrderReDomain getWorkOrder(Integer workOrderId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.getWorkOrder");
        pmap.putParam("workOrderId", workOrderId);
        return htmlIBaseService.senReObject(pmap, WoWorkOrderReDomain.class);
    }
}
