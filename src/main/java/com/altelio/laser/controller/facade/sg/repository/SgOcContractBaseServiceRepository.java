/*
 * Forwards a shipment bean to the route sg.sendgoodsEngine.sendSaveSplitSendgoods under the key
 * sgSendgoodsDomain and returns the reply as an HtmlJsonReBean. The call goes through
 * htmlIBaseService, inherited from SupperFacade, and Spring registers the class as a repository
 * bean.
 */
package com.altelio.laser.controller.facade.sg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import org.springframework.stereotype.Repository;

/**
 * SgOcContractBase服务接口
 */
@Repository
public class SgOcContractBaseServiceRepository extends SupperFacade {

    /**
     * 发送SgOcContractBase（sendSaveSplitSendgoods）
     * @param sgSendgoodsDomain sgSendgoodsDomain
     * @return 结果
     */
    public HtmlJsonReBean sendSaveSplitSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoodsEngine.sendSaveSplitSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
