/*
 * Wraps two calls on shipment log entries, both made through htmlIBaseService from SupperFacade.
 * The paged query passes a filter map and reads a SupQueryResult of SgSendgoodsLogReDomain. The
 * full update passes one SgSendgoodsLogReDomain and returns an HtmlJsonReBean. The two methods
 * share no state, so they can be called in any order.
 */
package com.altelio.laser.controller.facade.sg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 发货日志服务接口
 */
@Repository
public class SgSendgoodsLogServiceRepository extends SupperFacade {

    /**
     * 查询发货日志（querySendgoodsLogPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<SgSendgoodsLogReDomain> querySendgoodsLogPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoodsLog.querySendgoodsLogPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsLogReDomain.class);
    }

    /**
     * 更新发货日志（updateSendgoodsLogFull）
     * @param sgSendgoodsLogReDomain sgSendgoodsLogReDomain
     * @return 结果
     */
    public HtmlJsonReBean updateSendgoodsLogFull(SgSendgoodsLogReDomain sgSendgoodsLogReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoodsLog.updateSendgoodsLogFull");
        // The route string and the key are the only link to the handling side; changing either
        // changes the request this method builds.
        pmap.putParamToJson("sgSendgoodsLogReDomain", sgSendgoodsLogReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
