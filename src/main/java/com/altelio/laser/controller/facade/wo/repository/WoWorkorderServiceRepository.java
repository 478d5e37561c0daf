/*
 * Forwards work order (工单) requests to a remote service through the htmlIBaseService inherited
 * from SupperFacade. Two record kinds are handled by parallel methods: work orders
 * (WoWorkorderDomain) and work order list entries (WoWorkorderListDomain). Each call builds a
 * fresh PostParamMap tagged with a "wo.workorder.*" operation string, adds its arguments under
 * fixed keys, and sends it. Nothing is shared between calls. Writes return a HtmlJsonReBean,
 * single reads map the reply to the matching ReDomain, and paged queries return a SupQueryResult.
 */
package com.altelio.laser.controller.facade.wo.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wo.domain.WoWorkorderDomain;
import com.altelio.laser.controller.facade.wo.domain.WoWorkorderListDomain;
import com.altelio.laser.controller.facade.wo.domain.WoWorkorderListReDomain;
import com.altelio.laser.controller.facade.wo.domain.WoWorkorderReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 工单服务接口
 */
@Repository
public class WoWorkorderServiceRepository extends SupperFacade {

    /**
     * 保存工单（saveWorkorderList）
     * @param woWorkorderListDomain woWorkorderListDomain
     * @return 结果
     */
    public HtmlJsonReBean saveWorkorderList(WoWorkorderListDomain woWorkorderListDomain) {
        // The domain object goes in through putParamToJson under "woWorkorderListDomain". This key
        // and the operation string form the request, so changing either changes what is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.saveWorkorderList");
        pmap.putParamToJson("woWorkorderListDomain", woWorkorderListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取工单（getWorkorderList）
     * @param workorderListId workorderListId
     * @return 结果
     */
    public WoWorkorderListReDomain getWorkorderList(Integer workorderListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.getWorkorderList");
        pmap.putParam("workorderListId", workorderListId);
        // The reply is mapped to WoWorkorderListReDomain, the type that adds creation and
        // modification times, memo and dataState to the list domain.
        return (WoWorkorderListReDomain) htmlIBaseService.senReObject(pmap, WoWorkorderListReDomain.class);
    }

    /**
     * 更新工单（updateWorkorderList）
     * @param woWorkorderListDomain woWorkorderListDomain
     * @return 结果
     */
    public HtmlJsonReBean updateWorkorderList(WoWorkorderListDomain woWorkorderListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.updateWorkorderList");
        // Update uses the same key as save and takes no separate ID argument, so any ID travels
        // inside the domain object.
        pmap.putParamToJson("woWorkorderListDomain", woWorkorderListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除工单（deleteWorkorderList）
     * @param workorderListId workorderListId
     * @return 结果
     */
    public HtmlJsonReBean deleteWorkorderList(Integer workorderListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.deleteWorkorderList");
        // Delete sends only workorderListId, added as a plain parameter through putParam rather
        // than putParamToJson.
        pmap.putParam("workorderListId", workorderListId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询工单（queryWorkorderListPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WoWorkorderListReDomain> queryWorkorderListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.queryWorkorderListPage");
        pmap.putParamToJson("map", map);
        // The criteria map is sent whole under "map", and each row of the returned page is mapped
        // to WoWorkorderListReDomain.
        return htmlIBaseService.sendReSupObject(pmap, WoWorkorderListReDomain.class);
    }

    /**
     * 更新工单（updateWorkorderListState）
     * @param workorderListId workorderListId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateWorkorderListState(Integer workorderListId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.updateWorkorderListState");
        // The ID, the target dataState and the prior oldDataState go as three separate plain keys.
        // The caller map follows as a fourth value under "map".
        pmap.putParam("workorderListId", workorderListId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存工单（saveWorkorder）
     * @param woWorkorderDomain woWorkorderDomain
     * @return 结果
     */
    public HtmlJsonReBean saveWorkorder(WoWorkorderDomain woWorkorderDomain) {
        // This follows the same pattern as saveWorkorderList, but for the work order itself. It
        // uses the key "woWorkorderDomain" and its own operation string.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.saveWorkorder");
        pmap.putParamToJson("woWorkorderDomain", woWorkorderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取工单（getWorkorder）
     * @param workorderId workorderId
     * @return 结果
     */
    public WoWorkorderReDomain getWorkorder(Integer workorderId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.getWorkorder");
        pmap.putParam("workorderId", workorderId);
        // The reply is mapped to WoWorkorderReDomain, which adds creation and modification times,
        // memo and dataState to WoWorkorderDomain.
        return (WoWorkorderReDomain) htmlIBaseService.senReObject(pmap, WoWorkorderReDomain.class);
    }

    /**
     * 更新工单（updateWorkorder）
     * @param woWorkorderDomain woWorkorderDomain
     * @return 结果
     */
    public HtmlJsonReBean updateWorkorder(WoWorkorderDomain woWorkorderDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.updateWorkorder");
        // As with the list entry update, no separate ID argument exists, so the record is
        // identified only by what the domain object carries.
        pmap.putParamToJson("woWorkorderDomain", woWorkorderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除工单（deleteWorkorder）
     * @param workorderId workorderId
     * @return 结果
     */
    public HtmlJsonReBean deleteWorkorder(Integer workorderId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.deleteWorkorder");
        // Only workorderId is sent, as a plain parameter.
        pmap.putParam("workorderId", workorderId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询工单（queryWorkorderPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WoWorkorderReDomain> queryWorkorderPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.queryWorkorderPage");
        pmap.putParamToJson("map", map);
        // Rows of the page are mapped to WoWorkorderReDomain. The criteria are sent whole under
        // "map".
        return htmlIBaseService.sendReSupObject(pmap, WoWorkorderReDomain.class);
    }

    /**
     * 更新工单（updateWorkorderState）
     * @param workorderId workorderId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateWorkorderState(Integer workorderId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wo.workorder.updateWorkorderState");
        // This mirrors updateWorkorderListState, with workorderId as the identifying key and the
        // same dataState, oldDataState and map keys.
        pmap.putParam("workorderId", workorderId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
