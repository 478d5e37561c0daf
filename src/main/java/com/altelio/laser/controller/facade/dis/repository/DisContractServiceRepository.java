/*
 * Passes channel order operations to a remote service under "dis.contract." API codes and returns
 * whatever comes back, typed per method. Each method fills a PostParamMap, with numeric ids and
 * codes added plainly and DisContractDomain, DisContractGoodsReDomain or query maps added as JSON,
 * then sends it through the inherited htmlIBaseService. Reads go through senReObject or
 * sendReSupObject with an explicit result class, writes through sendMesReBean. Orders can be
 * fetched by id, by tenant plus bill code, or by tenant, channel and Nbillcode, and the order
 * goods lines have their own page query and update.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisContractDomain;
import com.altelio.laser.controller.facade.dis.domain.DisContractGoodsReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisContractReDomain;
import com.altelio.laser.controller.facade.dis.domain.GoodsBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道订单服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisContractServiceRepository extends SupperFacade {

    /**
     * 保存渠道订单
     * @param disContractDomain
     */
    public HtmlJsonReBean saveContract(DisContractDomain disContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.saveContract");
        // Save and update share the same JSON key and payload class; only the API code separates
        // them.
        pmap.putParamToJson("disContractDomain", disContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道订单
     * @param contractId
     */
    public DisContractReDomain getContract(Integer contractId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.getContract");
        // Returns the ReDomain view of the order, unlike getContractDomainByCode and
        // getContractByNbCode, which return DisContractDomain.
        pmap.putParam("contractId", contractId);
        return htmlIBaseService.senReObject(pmap, DisContractReDomain.class);
    }

    /**
     * 更新渠道订单
     * @param disContractDomain
     */
    public HtmlJsonReBean updateContract(DisContractDomain disContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.updateContract");
        pmap.putParamToJson("disContractDomain", disContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道订单
     * @param contractId
     */
    public HtmlJsonReBean deleteContract(Integer contractId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.deleteContract");
        // Deletes by contractId only; this class offers no code-based delete.
        pmap.putParam("contractId", contractId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询渠道订单
     * @param map
     */
    public SupQueryResult<DisContractReDomain> queryContractPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.queryContractPage");
        // Filter criteria go out as one JSON value under "map".
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisContractReDomain.class);
    }

    /**
     * 更新渠道订单状态
     * @param contractId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateContractState(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.updateContractState");
        pmap.putParam("contractId", contractId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The id and both state values travel as plain parameters and the extra map as JSON; this
        // method does not compare dataState with oldDataState.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道订单
     * @param tenantCode
     * @param contractBillcode
     */
    public DisContractReDomain getContractByCode(String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.getContractByCode");
        // Same tenant and bill code keys as getContractDomainByCode; the two differ in API code
        // and in result class.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        return htmlIBaseService.senReObject(pmap, DisContractReDomain.class);
    }

    /**
     * 获取渠道订单
     * @param tenantCode
     * @param contractBillcode
     */
    public DisContractDomain getContractDomainByCode(String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.getContractDomainByCode");
        // Reads the reply as DisContractDomain, the same type accepted by saveContract and
        // updateContract.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        return htmlIBaseService.senReObject(pmap, DisContractDomain.class);
    }

    /**
     * 获取渠道订单
     * @param tenantCode
     * @param contractNbillcode
     * @param channelCode
     */
    public DisContractDomain getContractByNbCode(String tenantCode, String contractNbillcode, String channelCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.getContractByNbCode");
        // Adds channelCode to the tenant code and matches on contractNbillcode instead of
        // contractBillcode.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractNbillcode", contractNbillcode);
        pmap.putParam("channelCode", channelCode);
        return htmlIBaseService.senReObject(pmap, DisContractDomain.class);
    }

    /**
     * 分页查询渠道订单
     * @param map
     */
    public SupQueryResult<DisContractGoodsReDomain> queryContractGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.queryContractGoodsPage");
        // Pages order goods lines as DisContractGoodsReDomain, using the same single "map" JSON
        // parameter as queryContractPage.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisContractGoodsReDomain.class);
    }

    /**
     * 更新渠道订单
     * @param disContractGoodsReDomain
     */
    public HtmlJsonReBean updateContractGoods(DisContractGoodsReDomain disContractGoodsReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.updateContractGoods");
        // Takes the goods ReDomain type as input and sends it whole under its class-named key.
        pmap.putParamToJson("disContractGoodsReDomain", disContractGoodsReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道订单
     * @param skuNo
     * @param memberCode
     * @param memberCcode
     * @param channelCode
     * @param tenantCode
     */
    public GoodsBean getGoodsBean(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.getGoodsBean");
        // memberCode and memberCcode are separate keys, so swapping the two arguments sends each
        // value under the other's name without any error here.
        pmap.putParam("skuNo", skuNo);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("memberCcode", memberCcode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        // The reply is read as a GoodsBean rather than a contract type.
        return htmlIBaseService.senReObject(pmap, GoodsBean.class);
    }
}
