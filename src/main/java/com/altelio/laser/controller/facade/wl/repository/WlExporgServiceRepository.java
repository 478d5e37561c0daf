/*
 * Sends logistics interface operations to the remote service through the inherited
 * htmlIBaseService. Each method builds a PostParamMap named by a "wl.exporg." operation code, adds
 * its arguments, and picks the send method by result type. Save and update send a whole
 * WlExporgDomain through putParamToJson; get, delete and state changes send exporgId through
 * putParam; queryExporgPage sends a filter map. Results come back as an HtmlJsonReBean, one
 * WlExporgReDomain, a SupQueryResult of them, or, from logisticsNoAuto, a list of
 * WlExporgLogisticsNoVo. The class declares no fields.
 */
package com.altelio.laser.controller.facade.wl.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wl.domain.WlExporgDomain;
import com.altelio.laser.controller.facade.wl.domain.WlExporgLogisticsNoVo;
import com.altelio.laser.controller.facade.wl.domain.WlExporgReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 物流接口服务接口
 */
@Repository
public class WlExporgServiceRepository extends SupperFacade {

    /**
     * 保存物流接口（saveExporg）
     * @param wlExporgDomain wlExporgDomain
     * @return 结果
     */
    public HtmlJsonReBean saveExporg(WlExporgDomain wlExporgDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exporg.saveExporg");
        pmap.putParamToJson("wlExporgDomain", wlExporgDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取物流接口（getExporg）
     * @param exporgId exporgId
     * @return 结果
     */
    public WlExporgReDomain getExporg(Integer exporgId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exporg.getExporg");
        pmap.putParam("exporgId", exporgId);
        // A non-null result of another class throws ClassCastException at this cast, while null
        // passes through it.
        return (WlExporgReDomain) htmlIBaseService.senReObject(pmap, WlExporgReDomain.class);
    }

    /**
     * 更新物流接口（updateExporg）
     * @param wlExporgDomain wlExporgDomain
     * @return 结果
     */
    public HtmlJsonReBean updateExporg(WlExporgDomain wlExporgDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exporg.updateExporg");
        pmap.putParamToJson("wlExporgDomain", wlExporgDomain);
        // This call is identical to saveExporg except for the operation code.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除物流接口（deleteExporg）
     * @param exporgId exporgId
     * @return 结果
     */
    public HtmlJsonReBean deleteExporg(Integer exporgId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exporg.deleteExporg");
        pmap.putParam("exporgId", exporgId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询物流接口（queryExpInfo）
     * @param expressType expressType
     * @param expressNo expressNo
     * @param tenantCode tenantCode
     * @return 结果
     */
    public HtmlJsonReBean queryExpInfo(String expressType, String expressNo, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exporg.queryExpInfo");
        // The three arguments are all String, so a call that swaps expressType and expressNo still
        // compiles. tenantCode is passed explicitly here because no domain object goes with this
        // call.
        pmap.putParam("expressType", expressType);
        pmap.putParam("expressNo", expressNo);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新物流接口（updateExporgState）
     * @param exporgId exporgId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateExporgState(Integer exporgId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exporg.updateExporgState");
        pmap.putParam("exporgId", exporgId);
        // dataState and oldDataState are adjacent Integer arguments, so swapping them compiles
        // silently. Unlike updateOpstoreState, this call sends no extra map.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询物流接口（queryExporgPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WlExporgReDomain> queryExporgPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exporg.queryExporgPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WlExporgReDomain.class);
    }

    /**
     * logisticsNoAuto
     * @param packageBillno packageBillno
     * @param tenantCode tenantCode
     * @return 结果
     */
    public List<WlExporgLogisticsNoVo> logisticsNoAuto(String packageBillno, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wl.exporg.logisticsNoAuto");
        pmap.putParam("packageBillno", packageBillno);
        pmap.putParam("tenantCode", tenantCode);
        // getForList returns a List of WlExporgLogisticsNoVo directly, with no paging wrapper,
        // unlike queryExporgPage.
        return htmlIBaseService.getForList(pmap, WlExporgLogisticsNoVo.class);
    }
}
