/*
 * Sends summary-data requests through htmlIBaseService, which is inherited from SupperFacade
 * because this class does not declare it. Each method builds a PostParamMap from an operation
 * string, adds its single argument and returns what the service call gives back. Saving returns an
 * HtmlJsonReBean, and the paged query asks for results typed as DaOpsumReDomain.
 */
package com.altelio.laser.controller.facade.da.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.da.domain.DaOpsumDomain;
import com.altelio.laser.controller.facade.da.domain.DaOpsumReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 汇总数据服务接口
 */
@Repository
public class DaOpsumServiceRepository extends SupperFacade {

    /**
     * 新增汇总数据
     */
    public HtmlJsonReBean saveOpsum(DaOpsumDomain daOpsumDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsum.saveOpsum");
        // The whole domain object goes in with putParamToJson under the key daOpsumDomain.
        pmap.putParamToJson("daOpsumDomain", daOpsumDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询汇总数据
     */
    public SupQueryResult<DaOpsumReDomain> queryOpsumPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daopsum.queryOpsumPage");
        pmap.putParamToJson("map", map);
        // Passing DaOpsumReDomain.class tells sendReSupObject which element type to build the
        // SupQueryResult from.
        return htmlIBaseService.sendReSupObject(pmap, DaOpsumReDomain.class);
    }
}
