/*
 * Exposes a single refund-engine call that sends oc.ocRefundEngine.queryPprocessLoadDb with no
 * parameters and returns the HtmlJsonReBean reply from the inherited htmlIBaseService.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;

/**
 * 退款引擎服务接口
 */
@Repository
public class OcRefundEngineServiceRepository extends SupperFacade {

    /**
     * queryPprocessLoadDb
     * @return 结果
     */
    public HtmlJsonReBean queryPprocessLoadDb() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocRefundEngine.queryPprocessLoadDb");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
