/*
 * Forwards three order-engine calls to a remote service, each under an oc.ocContractEngine
 * operation name. Every method fills a fresh PostParamMap with its arguments and hands it to the
 * inherited htmlIBaseService, returning the HtmlJsonReBean reply unchanged. The class keeps no
 * fields, so the calls share no state and need no particular order.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单引擎服务接口
 */
@Repository
public class OcContractEngineServiceRepository extends SupperFacade {

    /**
     * sendSavePayBack
     * @param dataState 状态
     * @return 结果
     */
    public HtmlJsonReBean sendSavePayBack(Object dataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractEngine.sendSavePayBack");
        // dataState is typed Object, so it goes through putParamToJson, the form these classes use
        // for domain objects and maps, rather than putParam.
        pmap.putParamToJson("dataState", dataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendContractNext
     * @param contractBillcode 订单单据号
     * @param tenantCode 租户ID
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean sendContractNext(String contractBillcode, String tenantCode, Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractEngine.sendContractNext");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        // The two codes go in as plain parameters, while the free-form map is added through
        // putParamToJson under the key map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendContracSubPay
     * @param contractBillcode 订单号
     * @param contractNbillcode contractNbillcode
     * @param tenantCode 租户ID
     * @param contractBbillcode contractBbillcode
     * @param payState payState
     * @return 结果
     */
    public HtmlJsonReBean sendContracSubPay(String contractBillcode, String contractNbillcode, String tenantCode, String contractBbillcode, int payState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractEngine.sendContracSubPay");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("contractNbillcode", contractNbillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBbillcode", contractBbillcode);
        // payState is a primitive int, so it is boxed when added and can never be null, unlike the
        // three String codes before it.
        pmap.putParam("payState", payState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
