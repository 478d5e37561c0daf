/*
 * Spring MVC controller exposing JSON endpoints that save, read, update, delete, page through and
 * change the state of channel order records, each handler delegating to the injected repository
 * and returning its result as the response body. Every handler except the paged query first checks
 * its key argument; when it is missing it logs under the class code and returns an error bean or a
 * null body instead of calling the repository. Save, update and lookup by bill code take the
 * tenant code from the request so the repository works within the caller's tenant.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisContractDomain;
import com.altelio.laser.controller.facade.dis.domain.DisContractReDomain;
import com.altelio.laser.controller.facade.dis.repository.DisContractServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 渠道订单 控制器
 *
 */
@Controller
@RequestMapping(value = "/web/dis/contract", name = "渠道订单")
public class ContractCon extends SpringmvcController {

    /**
     * Prefix for log keys; each handler appends its own name, giving for example
     * "dis.contract.con.saveContract".
     */
    private static String CODE = "dis.contract.con";

    /**
     * Every handler's work is done through this repository; the controller only validates and adds
     * the tenant code.
     */
    @Autowired
    private DisContractServiceRepository disContractServiceRepository;

    @Override
    protected String getContext() {
        return "contract";
    }

    /**
     * 增加渠道订单
     *
     * @param request
     * @param disContractDomain
     */
    @RequestMapping(value = "saveContract.json", name = "增加渠道订单")
    @ResponseBody
    public HtmlJsonReBean saveContract(HttpServletRequest request, DisContractDomain disContractDomain) {
        // A missing domain yields an error bean with message "null" and never reaches the
        // repository.
        if (null == disContractDomain) {
            logger.error(CODE + ".saveContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code bound from the request parameters, so the saved record always
        // carries the caller's tenant.
        disContractDomain.setTenantCode(getTenantCode(request));
        return disContractServiceRepository.saveContract(disContractDomain);
    }

    /**
     * 获取渠道订单信息
     *
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContract.json", name = "获取渠道订单信息")
    @ResponseBody
    public DisContractReDomain getContract(Integer contractId) {
        // A missing id answers with a null body rather than an error bean, unlike deleteContract.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContract", "param is null");
            return null;
        }
        return disContractServiceRepository.getContract(contractId);
    }

    /**
     * 更新渠道订单
     *
     * @param request
     * @param disContractDomain
     */
    @RequestMapping(value = "updateContract.json", name = "更新渠道订单")
    @ResponseBody
    public HtmlJsonReBean updateContract(HttpServletRequest request, DisContractDomain disContractDomain) {
        if (null == disContractDomain) {
            logger.error(CODE + ".updateContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in saveContract, the tenant code comes from the request, not from the submitted
        // fields.
        disContractDomain.setTenantCode(getTenantCode(request));
        return disContractServiceRepository.updateContract(disContractDomain);
    }

    /**
     * 删除渠道订单
     *
     * @param contractId
     * @return
     */
    @RequestMapping(value = "deleteContract.json", name = "删除渠道订单")
    @ResponseBody
    public HtmlJsonReBean deleteContract(Integer contractId) {
        // A missing id is rejected with an error bean before any delete is attempted.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".deleteContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disContractServiceRepository.deleteContract(contractId);
    }

    /**
     * 查询渠道订单分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPage.json", name = "查询渠道订单分页列表")
    @ResponseBody
    public SupQueryResult<DisContractReDomain> queryContractPage(HttpServletRequest request) {
        // If the assembled map is null it is still passed on, just without the flags below.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Every page query asks the repository for ordered, fuzzy matching results.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return disContractServiceRepository.queryContractPage(param);
    }

    /**
     * 更新渠道订单状态
     *
     * @param contractId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateContractState.json", name = "更新渠道订单状态")
    @ResponseBody
    public HtmlJsonReBean updateContractState(String contractId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String; a non-blank but non-numeric value such as "abc" makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Both states are passed unchecked and may be null; the fourth argument is always null
        // here.
        return disContractServiceRepository.updateContractState(Integer.valueOf(contractId), dataState, oldDataState,
            null);
    }

    /**
     * 获取渠道订单信息 通过单号
     *
     * @param contractBillcode
     * @return
     */
    @RequestMapping(value = "getContractDomainByCode.json", name = "获取渠道订单信息")
    @ResponseBody
    public DisContractDomain getContractDomainByCode(HttpServletRequest request, String contractBillcode) {
        // A blank bill code returns a null body without a lookup.
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error(CODE + ".getContractDomainByCode", "param is null");
            return null;
        }
        // The lookup is scoped to the request's tenant, so the same bill code under another tenant
        // is not returned.
        return disContractServiceRepository.getContractDomainByCode(getTenantCode(request), contractBillcode);
    }

}
