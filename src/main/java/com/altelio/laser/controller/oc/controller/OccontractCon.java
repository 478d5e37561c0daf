/*
 * Exposes contract records as JSON endpoints under /web/oc/occontract. Each handler does a light
 * input check, then delegates to one of three injected repositories. Writes set the tenant code
 * resolved from the request on the domain object before passing it to OcContractServiceRepository.
 * Page queries build a parameter map from the request, switch on the "order" and "fuzzy" flags and
 * pass it through. Missing input is logged under a tag built from CODE and answered with an error
 * bean or null, so it never reaches a repository.
 */
package com.altelio.laser.controller.oc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcRefundEngineServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * oc_contract
 * OccontractCon
 *
 */
@Controller
@RequestMapping(value = "/web/oc/occontract", name = "订单")
public class OccontractCon extends SpringmvcController {
    /**
     * Prefix for log tags: CODE + ".saveOcContract" yields "oc.occontract.con.saveOcContract", so
     * each logged failure names its handler.
     */
    private static String CODE = "oc.occontract.con";

    /**
     * Main repository, serving contract reads, writes, state changes, page queries and the file
     * download.
     */
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    /**
     * The two engine repositories back only sendSavePayBack and queryPprocessLoadDb respectively.
     */
    @Autowired
    private OcContractEngineServiceRepository ocContractEngineServiceRepository;

    @Autowired
    private OcRefundEngineServiceRepository ocRefundEngineServiceRepository;

    /**
     * Returns the context name that the base SpringmvcController asks for through this override.
     */
    @Override
    protected String getContext() {
        return "occontract";
    }

    @RequestMapping(value = "queryOcContractByContractNbillCode.json", name = "按场次号查询订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractByContractNbillCode(HttpServletRequest request, String contractNbillcode){
        // Both the code and the tenant taken from the request go to the repository;
        // contractNbillcode is passed on without any check here.
        String tenantCode = getTenantCode(request);
        return ocContractServiceRepository.queryOcContractByContractNbillCode(contractNbillcode,tenantCode);
    }


    @RequestMapping(value = "saveOcContract.json", name = "增加订单")
    @ResponseBody
    public HtmlJsonReBean saveOcContract(HttpServletRequest request, OcContractDomain occontractDomain) {
        // A null binding is logged and answered with an ERRORCODE bean carrying the text "null",
        // and setTenantCode is never called on it.
        if (null == occontractDomain) {
            this.logger.error(CODE + ".saveOcContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is set from the request after binding, so the repository receives the
        // caller's tenant.
        occontractDomain.setTenantCode(getTenantCode(request));
        return this.ocContractServiceRepository.saveContract(occontractDomain);
    }

    @RequestMapping(value = "getOcContract.json", name = "获取订单信息")
    @ResponseBody
    public OcContractReDomain getOcContract(Integer contractId) {
        // When StringUtils.isBlank rejects the id, the handler logs and returns null, which
        // becomes the response body in place of a contract.
        if (StringUtils.isBlank(contractId)) {
            this.logger.error(CODE + ".getOcContract", "param is null");
            return null;
        }
        return this.ocContractServiceRepository.getContract(contractId);
    }

    @RequestMapping(value = "updateOcContract.json", name = "更新订单")
    @ResponseBody
    public HtmlJsonReBean updateOcContract(HttpServletRequest request, String paramStr) {
        // Unlike saveOcContract, the update arrives as one JSON string in paramStr, and an empty
        // string is refused before parsing.
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // JsonUtil's normal binder maps the JSON fields onto a new OcContractDomain; the tenant is
        // then set from the request, as for saves.
        OcContractDomain occontractDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
        occontractDomain.setTenantCode(getTenantCode(request));
        return this.ocContractServiceRepository.updateContract(occontractDomain);
    }

    @RequestMapping(value = "deleteOcContract.json", name = "删除订单")
    @ResponseBody
    public HtmlJsonReBean deleteOcContract(Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            this.logger.error(CODE + ".deleteOcContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.ocContractServiceRepository.deleteContract(contractId);
    }

    @RequestMapping(value = "queryOcContractPage.json", name = "查询订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPage(HttpServletRequest request) {
        // assemMapParam may return null; the flags are then skipped and null goes to the
        // repository. Otherwise "order" and "fuzzy" are set to true, replacing any request values
        // under those keys.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ocContractServiceRepository.queryContractPage(param);
    }

    @RequestMapping(value = "updateOcContractState.json", name = "更新订单状态")
    @ResponseBody
    public HtmlJsonReBean updateOcContractState(String contractId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String and is checked only for blankness. "42" is parsed to 42 and
        // sent with both states, while a value such as "abc" makes Integer.parseInt throw
        // NumberFormatException.
        if (StringUtils.isBlank(contractId)) {
            this.logger.error(CODE + ".updateOcContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.ocContractServiceRepository.updateContractState(Integer.valueOf(Integer.parseInt(contractId)), dataState, oldDataState);
    }

    @RequestMapping(value = "sendSavePayBack.json", name = "支付时间超时")
    @ResponseBody
    public HtmlJsonReBean sendSavePayBack(String dataState) {
        // Forwards dataState to the contract engine repository unchanged, with no null check.
        return this.ocContractEngineServiceRepository.sendSavePayBack(dataState);
    }

    @RequestMapping(value = "queryPprocessLoadDb.json", name = "退款进程")
    @ResponseBody
    public HtmlJsonReBean queryPprocessLoadDb(Object dataState) {
        return this.ocRefundEngineServiceRepository.queryPprocessLoadDb();
    }

    @RequestMapping(value = "queryContractPageReDomain.json", name = "查询合同列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(HttpServletRequest request) {
        // Same parameter handling as queryOcContractPage, but the map goes to
        // queryContractPageReDomain.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ocContractServiceRepository.queryContractPageReDomain(param);
    }

    @RequestMapping(value = "downLoadContract.json", name = "下载合约 ")
    @ResponseBody
    public ResponseEntity<byte[]> downLoadContract(HttpServletRequest request, String fileName) throws IOException{
        logger.error("进入controller");
        // Only a null fileName is refused. An empty name still reaches the repository, whose
        // ResponseEntity of bytes is returned as is.
        if (null == fileName) {
            this.logger.error(CODE + ".fileName", "param is null");
            return null;
        }
            return this.ocContractServiceRepository.downLoadContract(fileName);
    }

    @RequestMapping(value = "getOcContractForRetailer.json", name = "获取订单信息-分销商")
    @ResponseBody
    public OcContractReDomain getOcContractFroRetailer(Integer contractId) {
        // Same check and same repository call as getOcContract; only the mapped URL differs.
        if (StringUtils.isBlank(contractId)) {
            this.logger.error(CODE + ".getOcContract", "param is null");
            return null;
        }
        return this.ocContractServiceRepository.getContract(contractId);
    }


    @RequestMapping(value = "queryOcContractPageForRetailer.json", name = "查询订单分页列表-分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailer(HttpServletRequest request) {
        // The map comes from getMemberCodeQueryMapParams instead of assemMapParam. The flags and
        // repository call match queryOcContractPage, so any difference in results comes from how
        // the map is built.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ocContractServiceRepository.queryContractPage(param);
    }

    @RequestMapping(value = "queryOcContractPageForPlat.json", name = "查询订单分页列表-平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForPlat(HttpServletRequest request) {
        // As the retailer query, but the map is built by getPlatMemberCodeQueryMapParams.
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ocContractServiceRepository.queryContractPage(param);
    }

}
