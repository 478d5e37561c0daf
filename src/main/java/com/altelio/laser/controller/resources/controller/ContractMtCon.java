/*
 * Exposes HTTP JSON endpoints under /web/rs/contractMt for contract maintenance records. Each
 * handler checks its parameters, adds tenant or user details to the records, and passes them to
 * the injected RsContractMtServiceRepository for save, batch save, fetch, update, delete, paged
 * query, state change or approval submission. The repository's result is returned as is. When a
 * parameter is missing, the handler logs under the CODE prefix and returns an error bean built
 * from ERRORCODE and "null"; the fetch returns plain null instead. Single-record writes take a
 * request-bound domain object, while batch save and approval submission take a JSON array string
 * that is parsed into a list first.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsContractMtDomain;
import com.altelio.laser.controller.facade.rs.domain.RsContractMtReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsContractMtServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/contractMt", name = "合同维保")
public class ContractMtCon extends SpringmvcController {
    /**
     * Prefix for the error log keys; each handler appends a dot and its own suffix.
     */
    private static String CODE = "rs.contractMt.con";

    @Override
    protected String getContext() {
        // Context name handed to the SpringmvcController base class for this controller.
        return "contractMt";
    }

    @Autowired
    private RsContractMtServiceRepository rsContractMtServiceRepository;

    @RequestMapping(value = "saveContractMt.json", name = "增加合同维保")
    @ResponseBody
    public HtmlJsonReBean saveContractMt(HttpServletRequest request, RsContractMtDomain contractMtDomain) {
        if (null == contractMtDomain) {
            logger.error(CODE + ".saveContractMt", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request and overwrites any value bound from the
        // client, so the record is saved under the caller's tenant.
        contractMtDomain.setTenantCode(this.getTenantCode(request));
        return rsContractMtServiceRepository.saveContractMt(contractMtDomain);
    }

    @RequestMapping(value = "saveContractMtBatch.json", name = "增加合同维保批量")
    @ResponseBody
    public HtmlJsonReBean saveContractMtBatch(HttpServletRequest request, String contractMtDomainStr) {
        if (null == contractMtDomainStr) {
            logger.error(CODE + ".contractMtDomainStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Parses the JSON array text into domain objects; each element then gets the same tenant
        // code, read once from the request.
        List<RsContractMtDomain> contractMtDomainList = JsonUtil.buildNormalBinder().getJsonToList(contractMtDomainStr, RsContractMtDomain.class);
        String tenantCode = this.getTenantCode(request);
        for (RsContractMtDomain rsContractMtDomain : contractMtDomainList) {
            rsContractMtDomain.setTenantCode(tenantCode);
        }
        return rsContractMtServiceRepository.saveContractMtBatch(contractMtDomainList);
    }

    @RequestMapping(value = "getContractMt.json", name = "获取合同维保信息")
    @ResponseBody
    public RsContractMtReDomain getContractMt(Integer contractMtId) {
        // A blank id gives a null response body rather than an error bean, unlike the write
        // endpoints.
        if (StringUtils.isBlank(contractMtId)) {
            logger.error(CODE + ".getContractMt", "param is null");
            return null;
        }
        return rsContractMtServiceRepository.getContractMt(contractMtId);
    }

    @RequestMapping(value = "updateContractMt.json", name = "更新合同维保")
    @ResponseBody
    public HtmlJsonReBean updateContractMt(HttpServletRequest request, RsContractMtDomain contractMtDomain) {
        if (null == contractMtDomain) {
            logger.error(CODE + ".updateContractMt", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in saveContractMt, the tenant is taken from the request, not from the bound object.
        contractMtDomain.setTenantCode(this.getTenantCode(request));
        return rsContractMtServiceRepository.updateContractMt(contractMtDomain);
    }

    @RequestMapping(value = "deleteContractMt.json", name = "删除合同维保")
    @ResponseBody
    public HtmlJsonReBean deleteContractMt(Integer contractMtId) {
        if (StringUtils.isBlank(contractMtId)) {
            logger.error(CODE + ".deleteContractMt", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsContractMtServiceRepository.deleteContractMt(contractMtId);
    }

    @RequestMapping(value = "queryContractMtPage.json", name = "查询合同维保分页列表")
    @ResponseBody
    public SupQueryResult<RsContractMtReDomain> queryContractMtPage(HttpServletRequest request) {
        // Query parameters are gathered from the request. When a map is produced, the order and
        // fuzzy flags are switched on; a null map is passed to the repository unchanged.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsContractMtServiceRepository.queryContractMtPage(param);
    }

    @RequestMapping(value = "updateContractMtState.json", name = "更新合同维保状态")
    @ResponseBody
    public HtmlJsonReBean updateContractMtState(String contractMtId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string and is converted with Integer.valueOf, so a non-numeric value
        // such as "abc" passes this check and then throws NumberFormatException.
        if (StringUtils.isBlank(contractMtId)) {
            logger.error(CODE + ".updateContractMtState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are forwarded without checks, and the fourth repository
        // argument is always null here.
        return rsContractMtServiceRepository.updateContractMtState(Integer.valueOf(contractMtId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "actSubmitMt.json", name = "提交合同维保审批流")
    @ResponseBody
    public HtmlJsonReBean actSubmitMt(HttpServletRequest request, String contractMtDomainStr) {
        // Both a blank string and, below, a JSON array that parses to an empty list are rejected
        // with the same log message.
        if (StringUtils.isBlank(contractMtDomainStr)) {
            logger.error(CODE + ".actSubmitMt", "contractMtDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<RsContractMtDomain> rsContractMtDomainList = JsonUtil.buildNormalBinder().getJsonToList(contractMtDomainStr, RsContractMtDomain.class);
        if (ListUtil.isEmpty(rsContractMtDomainList)) {
            logger.error(CODE + ".actSubmitMt", "contractMtDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Every record is stamped with the session user's code in extend and real name in extend1
        // before the list is submitted for approval.
        UserSession userSession = this.getUserSession(request);
        for (RsContractMtDomain rsContractMtDomain : rsContractMtDomainList) {
            rsContractMtDomain.setExtend(userSession.getUserCode());
            rsContractMtDomain.setExtend1(userSession.getUserRelname());
        }
        return rsContractMtServiceRepository.actSubmitMt(rsContractMtDomainList);
    }

}
