/*
 * Forwards work-order solution operations to the remote service in the same way as the work-order
 * repository. Each method names a "wo.workorder.*" operation in a PostParamMap, adds ids and
 * states with putParam or domain objects, lists and query maps with putParamToJson, and sends it
 * through the inherited htmlIBaseService. Mutations return HtmlJsonReBean, single lookups are
 * built into WoWorkSolutionReDomain, paged queries return SupQueryResult, and the batch save is
 * read back as a Boolean. No fields are kept here, so each call stands on its own.
 */
package com.altelio.laser.controller.facade.wo.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wo.domain.WoWorkSolutionDomain;
import com.altelio.laser.controller.facade.wo.domain.WoWorkSolutionReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring repository bean; htmlIBaseService is inherited from SupperFacade.
 */
@Repository
public class WoWorkSolutionServiceRepository extends SupperFacade {

    /**
     * Sends the whole domain as JSON under woWorkSolutionDomain; updateWorkSolution uses the same
     * key with a different operation name.
     */
    public HtmlJsonReBean saveWorkSolution(WoWorkSolutionDomain woWorkSolutionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.saveWorkSolution");
        pmap.putParamToJson("woWorkSolutionDomain", woWorkSolutionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 功能：工单解决修改状态
     *
     * @param workSolutionId
     * @param dataState
     * @param oldDataState
     * @return
     */
    public HtmlJsonReBean updateWorkSolutionState(Integer workSolutionId, Integer dataState, Integer oldDataState) {
        // Sends the new dataState and the previous oldDataState as separate parameters, alongside
        // the solution id.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.updateWorkSolutionState");
        pmap.putParam("workSolutionId", workSolutionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 工单解决表数据更新
     *
     * @param woWorkSolutionDomain
     * @return
     */
    public HtmlJsonReBean updateWorkSolution(WoWorkSolutionDomain woWorkSolutionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.updateWorkSolution");
        pmap.putParamToJson("woWorkSolutionDomain", woWorkSolutionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 功能：得到工单解决
     *
     * @param workSolutionId
     * @return
     */
    public WoWorkSolutionReDomain getWorkSolution(Integer workSolutionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.getWorkSolution");
        pmap.putParam("workSolutionId", workSolutionId);
        // senReObject builds the reply as a WoWorkSolutionReDomain, the read-side class, rather
        // than the WoWorkSolutionDomain used for writes.
        return htmlIBaseService.senReObject(pmap, WoWorkSolutionReDomain.class);
    }

    /**
     * 功能：工单解决删除
     *
     * @param workSolutionId 删除对象
     * @return
     */
    public HtmlJsonReBean deleteWorkSolution(Integer workSolutionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.deleteWorkSolution");
        // Deletes by numeric id, whereas delWorkSolutionByCode takes a caller-built map sent as
        // JSON.
        pmap.putParam("workSolutionId", workSolutionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 功能：工单解决查询
     *
     * @param map 查询对象
     * @return
     */
    public SupQueryResult<WoWorkSolutionReDomain> queryWorkSolutionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.queryWorkSolutionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WoWorkSolutionReDomain.class);
    }

    /**
     * 功能：工单解决查询
     *
     * @param map 查询对象
     * @return
     */
    public WoWorkSolutionReDomain getWorkSolutionByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.getWorkSolutionByCode");
        // The lookup keys are whatever the caller puts in the map; this method adds none of its
        // own.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, WoWorkSolutionReDomain.class);
    }

    /**
     * 功能：根据code删除工单解决
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean delWorkSolutionByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.delWorkSolutionByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 功能：批量保存工单解答
     *
     * @param list
     * @return
     */
    public Boolean saveWorkSolutionBatch(List<WoWorkSolutionDomain> list) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workorder.saveWorkSolutionBatch");
        // The whole list goes as one JSON value under the key list, so all records travel in a
        // single request instead of one call per item.
        pmap.putParamToJson("list", list);
        // The reply is read as a Boolean rather than an HtmlJsonReBean, unlike the single-record
        // saveWorkSolution.
        return htmlIBaseService.senReObject(pmap, Boolean.class);
    }

    public WoWorkSolutionReDomain getSysWorkSolutionByOrderCode(Map<String, Object> map) {
        // Uses the diamond form of PostParamMap, which infers the same String and Object type
        // arguments that the other methods spell out.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.getSysWorkSolutionByOrderCode");
        pmap.putParamToJson("map", map);
        // Sends the caller's map as JSON and builds the single reply into a
        // WoWorkSolutionReDomain.
        return htmlIBaseService.senReObject(pmap, WoWorkSolutionReDomain.class);
    }
}
