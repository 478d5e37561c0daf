/*
 * Wraps the oc.ocSettl remote operations for cash settlement records: save, get, update, delete,
 * paging and state change. Each method creates one PostParamMap, adds the settlement object or map
 * through putParamToJson and ids or states through putParam, and returns what the inherited
 * htmlIBaseService sends back. Single records are addressed only by settlId, and this class has no
 * lookup by code.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcSettlReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 现金结算服务接口
 */
@Repository
public class OcSettlServiceRepository extends SupperFacade {

    /**
     * saveSettl
     * @param ocSettlDomain ocSettlDomain
     * @return 结果
     */
    public HtmlJsonReBean saveSettl(OcSettlDomain ocSettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocSettl.saveSettl");
        // Save and update both send the whole OcSettlDomain under the key ocSettlDomain.
        pmap.putParamToJson("ocSettlDomain", ocSettlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getSettl
     * @param settlId settlId
     * @return 结果
     */
    public OcSettlReDomain getSettl(Integer settlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocSettl.getSettl");
        pmap.putParam("settlId", settlId);
        // The result of senReObject is returned directly, with OcSettlReDomain.class naming the
        // expected type.
        return htmlIBaseService.senReObject(pmap, OcSettlReDomain.class);
    }

    /**
     * updateSettl
     * @param ocSettlDomain ocSettlDomain
     * @return 结果
     */
    public HtmlJsonReBean updateSettl(OcSettlDomain ocSettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocSettl.updateSettl");
        pmap.putParamToJson("ocSettlDomain", ocSettlDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteSettl
     * @param settlId settlId
     * @return 结果
     */
    public HtmlJsonReBean deleteSettl(Integer settlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocSettl.deleteSettl");
        // Deletion goes by settlId alone.
        pmap.putParam("settlId", settlId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * querySettlPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcSettlReDomain> querySettlPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocSettl.querySettlPage");
        // All page criteria come from the caller's map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcSettlReDomain.class);
    }

    /**
     * updateSettlState
     * @param settlId settlId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateSettlState(Integer settlId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocSettl.updateSettlState");
        // Only the id, the new dataState and oldDataState are sent, with no extra map.
        pmap.putParam("settlId", settlId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
