/*
 * Offers save, get, update, delete, paged query, state change and process loading for contract
 * control records by forwarding each call to a remote oc.ocContractCtrl operation. Each method
 * builds a PostParamMap from a route string, adds arguments under fixed keys and sends the map
 * through the inherited htmlIBaseService. Domains and filter maps use putParamToJson, and IDs and
 * states use putParam. Writes return an HtmlJsonReBean, and get and page return typed results. The
 * class holds no state, and each call is independent of the others.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractCtrlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractCtrlReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 流程节点定义服务接口
 */
@Repository
public class OcContractCtrlServiceRepository extends SupperFacade {

    /**
     * saveContractCtrl
     * @param ocContractCtrlDomain ocContractCtrlDomain
     * @return 结果
     */
    public HtmlJsonReBean saveContractCtrl(OcContractCtrlDomain ocContractCtrlDomain) {
        // Sends the domain under the key ocContractCtrlDomain, the same key the update call uses;
        // only the route string tells save and update apart.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractCtrl.saveContractCtrl");
        pmap.putParamToJson("ocContractCtrlDomain", ocContractCtrlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getContractCtrl
     * @param contractCtrlId contractCtrlId
     * @return 结果
     */
    public OcContractCtrlReDomain getContractCtrl(Integer contractCtrlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractCtrl.getContractCtrl");
        pmap.putParam("contractCtrlId", contractCtrlId);
        // Sends the ID under contractCtrlId and uses senReObject to read back one
        // OcContractCtrlReDomain instead of a message bean.
        return htmlIBaseService.senReObject(pmap, OcContractCtrlReDomain.class);
    }

    /**
     * updateContractCtrl
     * @param ocContractCtrlDomain ocContractCtrlDomain
     * @return 结果
     */
    public HtmlJsonReBean updateContractCtrl(OcContractCtrlDomain ocContractCtrlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractCtrl.updateContractCtrl");
        pmap.putParamToJson("ocContractCtrlDomain", ocContractCtrlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteContractCtrl
     * @param contractCtrlId contractCtrlId
     * @return 结果
     */
    public HtmlJsonReBean deleteContractCtrl(Integer contractCtrlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractCtrl.deleteContractCtrl");
        pmap.putParam("contractCtrlId", contractCtrlId);
        // Delete reuses the contractCtrlId key from the get call and returns the outcome as an
        // HtmlJsonReBean.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryContractCtrlPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcContractCtrlReDomain> queryContractCtrlPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractCtrl.queryContractCtrlPage");
        pmap.putParamToJson("map", map);
        // The filter map goes in whole under the key map, and rows come back typed as
        // OcContractCtrlReDomain inside a SupQueryResult.
        return htmlIBaseService.sendReSupObject(pmap, OcContractCtrlReDomain.class);
    }

    /**
     * updateContractCtrlState
     * @param contractCtrlId contractCtrlId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateContractCtrlState(Integer contractCtrlId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractCtrl.updateContractCtrlState");
        pmap.putParam("contractCtrlId", contractCtrlId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Passes the new state and the previous state as separate keys, dataState and
        // oldDataState, next to the ID. No local check is made on them before sending.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * loadContractCtrlProcess
     * @return 结果
     */
    public HtmlJsonReBean loadContractCtrlProcess() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractCtrl.loadContractCtrlProcess");
        // Carries no parameters, only the route, and returns the generic reply bean as received.
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
