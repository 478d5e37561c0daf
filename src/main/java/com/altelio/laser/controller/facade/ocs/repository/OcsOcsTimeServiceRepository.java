/*
 * Sends service time requests to a remote service under "ocs.ocsOcsTime.*" route strings, through
 * the htmlIBaseService inherited from SupperFacade. Each method is stateless: it builds one
 * PostParamMap, adds its arguments, and returns what the send call gives back. Several method
 * names differ from their routes, so saveServiceByRule reaches saveOcstime and
 * deleteOcsOcsTimeByCode reaches deleteOcstimeByCode; only the route decides the remote operation.
 */
package com.altelio.laser.controller.facade.ocs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ocs.domain.OcsOcsTimeDomain;
import com.altelio.laser.controller.facade.ocs.domain.OcsOcsTimeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 服务时间服务接口
 */
@Repository
public class OcsOcsTimeServiceRepository extends SupperFacade {

    /**
     * saveServiceByRule
     * @param ocsOcsTimeDomain ocsOcsTimeDomain
     * @return 结果
     */
    public HtmlJsonReBean saveServiceByRule(OcsOcsTimeDomain ocsOcsTimeDomain) {
        // The whole domain goes in as JSON under the key ocsOcsTimeDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ocs.ocsOcsTime.saveOcstime");
        pmap.putParamToJson("ocsOcsTimeDomain", ocsOcsTimeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteOcsOcsTimeByCode
     * @param tenantCode 租户ID
     * @param ocstimeCode ocstimeCode
     * @return 结果
     */
    public HtmlJsonReBean deleteOcsOcsTimeByCode(String tenantCode, String ocstimeCode) {
        // Deletes by the pair of tenant code and time code, not by id; both go as plain
        // parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ocs.ocsOcsTime.deleteOcstimeByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("ocstimeCode", ocstimeCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateOcsTime
     * @param ocsOcsTimeDomain ocsOcsTimeDomain
     * @return 结果
     */
    public HtmlJsonReBean updateOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ocs.ocsOcsTime.updateOcstime");
        pmap.putParamToJson("ocsOcsTimeDomain", ocsOcsTimeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getServiceStateNew
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean getServiceStateNew(Map<String,Object> map) {
        // Though named as a read, this returns the HtmlJsonReBean of sendMesReBean, not a typed
        // domain object.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ocs.ocsOcsTime.getServiceStateNew");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryOcsOcsTimePage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<OcsOcsTimeReDomain> queryOcsOcsTimePage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ocs.ocsOcsTime.queryOcstimePage");
        pmap.putParamToJson("map", map);
        // sendReSupObject with OcsOcsTimeReDomain.class yields a paged SupQueryResult whose rows
        // are of that type.
        return htmlIBaseService.sendReSupObject(pmap, OcsOcsTimeReDomain.class);
    }
}
