/*
 * Base for order controllers that fetch a single order by id, or a page of orders for the current
 * tenant, and pass both requests to the contract service repository. Logging, request-parameter
 * assembly and the tenant lookup are inherited from SpringmvcController.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 订单公共控制器：取订单、查订单列表
 */
public abstract class ContractComCon extends SpringmvcController {

    private static final String CODE = "oc.ContractComCon";

    @Autowired
    protected OcContractServiceRepository ocContractServiceRepository;
    @Autowired
    protected OcContractEngineServiceRepository ocContractEngineServiceRepository;

    /**
     * 取某订单
     *
     * @param contractId 订单ID
     * @return 订单
     */
    protected OcContractReDomain getContractCom(String contractId) {
        // Blank input is logged and answered with null instead of an exception, so callers must
        // handle null.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContractCom", "contractId is null");
            return null;
        }
        Integer id;
        try {
            // Surrounding spaces are tolerated, so " 42 " becomes 42, while "4a" fails to parse
            // and also yields null.
            id = Integer.valueOf(contractId.trim());
        } catch (NumberFormatException e) {
            logger.error(CODE + ".getContractCom", "contractId is not a number:" + contractId);
            return null;
        }
        return ocContractServiceRepository.getContract(id);
    }

    /**
     * 查订单列表
     *
     * @param request    请求
     * @param memberCode 卖家代码，为空时不按卖家查
     * @param param      查询条件，为空时取请求参数
     * @return 订单分页
     */
    protected SupQueryResult<OcContractReDomain> queryContractPageCom(HttpServletRequest request, String memberCode, Map<String, Object> param) {
        // With no map given, the query uses all request parameters.
        if (null == param) {
            param = assemMapParam(request);
        }
        if (StringUtils.isNotBlank(memberCode)) {
            // The caller's map is changed in place: memberCode is added here and tenantCode below.
            param.put("memberCode", memberCode);
        }
        // The tenant always comes from the request and overwrites any tenantCode already in the
        // map, which keeps the query within the caller's tenant.
        param.put("tenantCode", getTenantCode(request));
        return ocContractServiceRepository.queryContractPage(param);
    }
}
