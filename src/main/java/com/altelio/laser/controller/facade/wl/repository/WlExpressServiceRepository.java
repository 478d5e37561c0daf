/*
 * Forwards logistics company (物流公司) calls to a remote service through the htmlIBaseService
 * inherited from SupperFacade. Each method builds a fresh PostParamMap tagged with a
 * "wl.express.*" operation string, adds its arguments under fixed keys, and sends it. No state is
 * kept between calls. Domain objects and query maps go in through putParamToJson, while IDs and
 * states go in through putParam. The send method chosen sets the return shape: a HtmlJsonReBean
 * for writes, a WlExpressReDomain for a single read, and a SupQueryResult for a paged query.
 */
package com.altelio.laser.controller.facade.wl.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wl.domain.WlExpressDomain;
import com.altelio.laser.controller.facade.wl.domain.WlExpressReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 物流公司服务接口
 */
@Repository
public class WlExpressServiceRepository extends SupperFacade {

    /**
     * 保存物流公司（saveExpress）
     * @param wlExpressDomain wlExpressDomain
     * @return 结果
     */
    public HtmlJsonReBean saveExpress(WlExpressDomain wlExpressDomain) {
        // The operation string and the key "wlExpressDomain" are what actually goes into the
        // request. Renaming the Java parameter changes nothing, but editing either string changes
        // what is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.express.saveExpress");
        pmap.putParamToJson("wlExpressDomain", wlExpressDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取物流公司（getExpress）
     * @param expressId expressId
     * @return 结果
     */
    public WlExpressReDomain getExpress(Integer expressId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.express.getExpress");
        pmap.putParam("expressId", expressId);
        // The target class tells senReObject to map the reply to WlExpressReDomain rather than to
        // the WlExpressDomain used for writes.
        return (WlExpressReDomain) htmlIBaseService.senReObject(pmap, WlExpressReDomain.class);
    }

    /**
     * 更新物流公司（updateExpress）
     * @param wlExpressDomain wlExpressDomain
     * @return 结果
     */
    public HtmlJsonReBean updateExpress(WlExpressDomain wlExpressDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.express.updateExpress");
        pmap.putParamToJson("wlExpressDomain", wlExpressDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除物流公司（deleteExpress）
     * @param expressId expressId
     * @return 结果
     */
    public HtmlJsonReBean deleteExpress(Integer expressId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.express.deleteExpress");
        pmap.putParam("expressId", expressId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询物流公司（queryExpressPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WlExpressReDomain> queryExpressPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.express.queryExpressPage");
        // All query criteria travel as one map under the key "map", and sendReSupObject maps each
        // row of the reply to WlExpressReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WlExpressReDomain.class);
    }

    /**
     * 更新物流公司（updateExpressState）
     * @param expressId expressId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateExpressState(Integer expressId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.express.updateExpressState");
        pmap.putParam("expressId", expressId);
        // The target dataState and oldDataState are sent as separate plain keys. Unlike the state
        // updates in the time-slot and work-order repositories, no extra map is attached here.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
