/*
 * Sends payment trade requests to a remote service: a lookup driven by a filter map, a save, a
 * send that yields a BankHtmlForm, and a paged query. Each method names its operation in a new
 * PostParamMap and puts its one argument under a fixed key with putParamToJson. It then returns
 * the reply of the htmlIBaseService inherited from SupperFacade, typed as the class passed as the
 * second argument. No state is kept between calls.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.pte.domain.BankHtmlForm;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeDomain;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeReDomain;
import com.altelio.laser.controller.facade.pte.domain.PtradeBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 支付交易服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class PtePtradeServiceRepository extends SupperFacade {

    /**
     * 获取支付交易
     * @param map
     */
    public PtePtradeReDomain getPtradeByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.ptePtrade.getPtradeByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, PtePtradeReDomain.class);
    }

    /**
     * 发送支付交易
     * @param ptePtradeDomain
     */
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.ptePtrade.sendSavePtrade");
        pmap.putParamToJson("ptePtradeDomain", ptePtradeDomain);
        // The reply is read back as a plain String rather than as a domain object.
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    /**
     * 发送支付交易
     * @param ptradeBean
     */
    public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.ptePtrade.sendParticipantByPtrade");
        pmap.putParamToJson("ptradeBean", ptradeBean);
        // BankHtmlForm is the only reply type here that is neither a trade domain type nor a
        // String.
        return htmlIBaseService.senReObject(pmap, BankHtmlForm.class);
    }

    /**
     * 分页查询支付交易
     * @param map
     */
    public SupQueryResult<PtePtradeReDomain> queryPtradePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.ptePtrade.queryPtradePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PtePtradeReDomain.class);
    }
}
