/*
 * Offers save, get, update, delete, paged query, state change and cache query for order flow
 * service records by forwarding each call to a remote operation. Each method wraps an
 * oc.ocCflowPservice route string in a PostParamMap, adds its arguments under fixed keys and sends
 * the map through the inherited htmlIBaseService. Domain objects and filter maps go through
 * putParamToJson, and IDs and states through putParam. Writes return an HtmlJsonReBean, while get
 * and page return typed results. No method keeps state or checks its arguments locally.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPserviceDomain;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPserviceReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 订单流程服务服务接口
 */
@Repository
public class OcCflowPserviceServiceRepository extends SupperFacade {

    /**
     * saveCflowPservice
     * @param ocCflowPserviceDomain ocCflowPserviceDomain
     * @return 结果
     */
    public HtmlJsonReBean saveCflowPservice(OcCflowPserviceDomain ocCflowPserviceDomain) {
        // Uses the same key, ocCflowPserviceDomain, as the update call; only the route string
        // differs between save and update.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocCflowPservice.saveCflowPservice");
        pmap.putParamToJson("ocCflowPserviceDomain", ocCflowPserviceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getCflowPservice
     * @param cflowPserviceId cflowPserviceId
     * @return 结果
     */
    public OcCflowPserviceReDomain getCflowPservice(Integer cflowPserviceId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocCflowPservice.getCflowPservice");
        pmap.putParam("cflowPserviceId", cflowPserviceId);
        // Unlike the other methods, this one sends through senReObject and gets back a single
        // OcCflowPserviceReDomain for the given ID.
        return htmlIBaseService.senReObject(pmap, OcCflowPserviceReDomain.class);
    }

    /**
     * updateCflowPservice
     * @param ocCflowPserviceDomain ocCflowPserviceDomain
     * @return 结果
     */
    public HtmlJsonReBean updateCflowPservice(OcCflowPserviceDomain ocCflowPserviceDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocCflowPservice.updateCflowPservice");
        pmap.putParamToJson("ocCflowPserviceDomain", ocCflowPserviceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteCflowPservice
     * @param cflowPserviceId cflowPserviceId
     * @return 结果
     */
    public HtmlJsonReBean deleteCflowPservice(Integer cflowPserviceId) {
        // Delete passes only the ID under cflowPserviceId, the same key the get call uses.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocCflowPservice.deleteCflowPservice");
        pmap.putParam("cflowPserviceId", cflowPserviceId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryCflowPservicePage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcCflowPserviceReDomain> queryCflowPservicePage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocCflowPservice.queryCflowPservicePage");
        pmap.putParamToJson("map", map);
        // The filter map is sent whole under the key map, and the reply is read as a page of
        // OcCflowPserviceReDomain.
        return htmlIBaseService.sendReSupObject(pmap, OcCflowPserviceReDomain.class);
    }

    /**
     * updateCflowPserviceState
     * @param cflowPserviceId cflowPserviceId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateCflowPserviceState(Integer cflowPserviceId, Integer dataState, Integer oldDataState) {
        // The target state and the previous state travel as separate keys, dataState and
        // oldDataState. No check is made on them here before sending.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocCflowPservice.updateCflowPserviceState");
        pmap.putParam("cflowPserviceId", cflowPserviceId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryCflowPserviceCache
     * @return 结果
     */
    public HtmlJsonReBean queryCflowPserviceCache() {
        // Sends the route alone with no parameters and returns the reply as a generic
        // HtmlJsonReBean rather than a typed list.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocCflowPservice.queryCflowPserviceCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
