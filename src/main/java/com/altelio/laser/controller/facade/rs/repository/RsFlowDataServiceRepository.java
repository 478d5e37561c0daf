/*
 * Sends one request with no parameters to the remote service through the inherited
 * htmlIBaseService, and passes back the HtmlJsonReBean it returns.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;

/**
 * 商品推送服务接口
 */
@Repository
public class RsFlowDataServiceRepository extends SupperFacade {

    /**
     * 商品推送
     * @return 结果
     */
    public HtmlJsonReBean loadFlowDataProcess() {
        // Only the route string is set, and nothing else is added to the map before it is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.flowData.loadFlowDataProcess");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
