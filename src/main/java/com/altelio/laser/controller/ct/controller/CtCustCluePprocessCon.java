/*
 * CRUD and paging endpoints for auto-allocation detail rules, each forwarding to
 * CtCustCluePprocessServiceRepository after a minimal argument check. Save and update copy the
 * tenant code from the request onto the bound domain object before forwarding. Get, delete and the
 * state change use only the rule id. The page query adds order and fuzzy flags to the assembled
 * request parameters. A rejected argument makes get return null and the other operations return an
 * error HtmlJsonReBean whose message is "null".
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustCluePprocessDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustCluePprocessReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustCluePprocessServiceRepository;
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
 *
 * CtCustCluePprocessCon 类
 * 自动分配明细规则
 *
 */
@Controller
@RequestMapping(value = "/web/ct/ctCustCluePprocess", name = "自动分配明细规则")
public class CtCustCluePprocessCon extends SpringmvcController {
    /**
     * Prefix for log entries; each method appends its own name.
     */
    private static final String CODE = "ct.ctCustCluePprocess.con";

    @Autowired
    private CtCustCluePprocessServiceRepository ctCustCluePprocessServiceRepository;

    @Override
    protected String getContext() {
        return "ctCustCluePprocess";
    }

    @RequestMapping(value = "saveCtCustCluePprocess.json", name = "增加自动分配明细规则")
    @ResponseBody
    public HtmlJsonReBean saveCtCustCluePprocess(HttpServletRequest request, CtCustCluePprocessDomain ctCustCluePprocessDomain) {
        // Without a bound domain object, the method returns an error result and the repository is
        // never reached.
        if (null == ctCustCluePprocessDomain) {
            this.logger.error(CODE + ".saveCtCustCluePprocess", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any client-sent tenant code with the tenant resolved from the request, so the
        // rule is saved under the caller's tenant.
        ctCustCluePprocessDomain.setTenantCode(super.getTenantCode(request));
        return this.ctCustCluePprocessServiceRepository.saveCtCustCluePprocess(ctCustCluePprocessDomain);
    }

    @RequestMapping(value = "getCtCustCluePprocess.json", name = "获取自动分配明细规则信息")
    @ResponseBody
    public CtCustCluePprocessReDomain getCtCustCluePprocess(Integer custcluePprocessId) {
        // A blank id returns null without a repository lookup.
        if (StringUtils.isBlank(custcluePprocessId)) {
            this.logger.error(CODE + ".getCtCustCluePprocess", "param is null");
            return null;
        }
        return this.ctCustCluePprocessServiceRepository.getCtCustCluePprocess(custcluePprocessId);
    }


    @RequestMapping(value = "updateCtCustCluePprocess.json", name = "更新自动分配明细规则")
    @ResponseBody
    public HtmlJsonReBean updateCtCustCluePprocess(HttpServletRequest request, CtCustCluePprocessDomain ctCustCluePprocessDomain) {
        if (null == ctCustCluePprocessDomain) {
            this.logger.error(CODE + ".updateCtCustCluePprocess", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }       
        // Just as in save, the tenant code comes from the request rather than from the submitted
        // form.
        ctCustCluePprocessDomain.setTenantCode(super.getTenantCode(request));
        return this.ctCustCluePprocessServiceRepository.updateCtCustCluePprocess(ctCustCluePprocessDomain);
    }

    @RequestMapping(value = "deleteCtCustCluePprocess.json", name = "删除自动分配明细规则")
    @ResponseBody
    public HtmlJsonReBean deleteCtCustCluePprocess(Integer custcluePprocessId) {
        // A blank id returns an error result and nothing is deleted.
        if (StringUtils.isBlank(custcluePprocessId)) {
            this.logger.error(CODE + ".deleteCtCustCluePprocess", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.ctCustCluePprocessServiceRepository.deleteCtCustCluePprocess(custcluePprocessId);
    }

    @RequestMapping(value = "queryCtCustCluePprocessPage.json", name = "查询自动分配明细规则分页列表")
    @ResponseBody
    public SupQueryResult<CtCustCluePprocessReDomain> queryCtCustCluePprocessPage(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        // The order and fuzzy flags are added on top of the client's filter parameters. If
        // assemMapParam returns null, null reaches the repository.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ctCustCluePprocessServiceRepository.queryCtCustCluePprocessPage(param);
    }

    @RequestMapping(value = "updateCtCustCluePprocessState.json", name = "更新自动分配明细规则状态")
    @ResponseBody
    public HtmlJsonReBean updateCtCustCluePprocessState(String custcluePprocessId,Integer dataState,Integer oldDataState) {
        // The id is received as a String here, while get and delete bind it directly as an
        // Integer.
        if (StringUtils.isBlank(custcluePprocessId)) {
            this.logger.error(CODE + ".updateCtCustCluePprocessState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException if the id is not numeric. Both the new and
        // the old data state go to the repository, and the fourth argument is always null.
        return this.ctCustCluePprocessServiceRepository.updateCtCustCluePprocessState(Integer.valueOf(custcluePprocessId), dataState, oldDataState, null);
    }

}
