/*
 * Reads and deletes order-item records through the oc.ocContractpro remote operations. Each method
 * builds one PostParamMap and sends it through the inherited htmlIBaseService. Lookups return
 * either a plain list for one order or a page, and deletion returns the HtmlJsonReBean reply.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractproReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单项目服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class OcContractproServiceRepository extends SupperFacade {

    /**
     * 查询订单项目
     * @param tenantCode
     * @param contractBillcode
     */
    public List<OcContractproReDomain> querycontractproByOrderCode(String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractpro.querycontractproByOrderCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        // senReList returns a List of OcContractproReDomain for the tenant and order bill code,
        // with no paging.
        return htmlIBaseService.senReList(pmap, OcContractproReDomain.class);
    }

    /**
     * 分页查询订单项目
     * @param map
     */
    public SupQueryResult<OcContractproReDomain> querycontractproPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractpro.querycontractproPage");
        pmap.putParamToJson("map", map);
        // Unlike the per-order list lookup, all criteria for this page come from the map alone.
        return htmlIBaseService.sendReSupObject(pmap, OcContractproReDomain.class);
    }

    /**
     * 删除订单项目
     * @param contractproId
     */
    public HtmlJsonReBean deletecontractpro(Integer contractproId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractpro.deletecontractpro");
        // Deletion addresses a single item by contractproId and not by order code.
        pmap.putParam("contractproId", contractproId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
