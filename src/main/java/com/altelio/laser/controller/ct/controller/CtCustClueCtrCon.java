/*
 * CRUD and paging endpoints for clue-control records, each forwarding to
 * CtCustClueCtrServiceRepository after a minimal argument check. Save and update copy the tenant
 * code from the request onto the bound domain object before forwarding. Get, delete and the state
 * change work by id alone. The page query adds order and fuzzy flags to the assembled request
 * parameters. A rejected argument yields null for get and an error HtmlJsonReBean with message
 * "null" for the other operations.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustClueCtrDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustClueCtrReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustClueCtrServiceRepository;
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
 * CtCustClueCtrCon 类
 * 线索控制表
 *
 */
@Controller
@RequestMapping(value = "/web/ct/ctCustClueCtr", name = "线索控制表")
public class CtCustClueCtrCon extends SpringmvcController {
    /**
     * Prefix for log entries; each method appends its own name.
     */
    private static final String CODE = "ct.ctCustClueCtr.con";

    @Autowired
    private CtCustClueCtrServiceRepository ctCustClueCtrServiceRepository;

    @Override
    protected String getContext() {
        return "ctCustClueCtr";
    }

    @RequestMapping(value = "saveCtCustClueCtr.json", name = "增加线索控制表")
    @ResponseBody
    public HtmlJsonReBean saveCtCustClueCtr(HttpServletRequest request, CtCustClueCtrDomain ctCustClueCtrDomain) {
        // A missing domain object short-circuits with an error result and no repository call.
        if (null == ctCustClueCtrDomain) {
            this.logger.error(CODE + ".saveCtCustClueCtr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code bound from the client's parameters with the one resolved from
        // the request.
        ctCustClueCtrDomain.setTenantCode(super.getTenantCode(request));
        return this.ctCustClueCtrServiceRepository.saveCtCustClueCtr(ctCustClueCtrDomain);
    }

    @RequestMapping(value = "getCtCustClueCtr.json", name = "获取线索控制表信息")
    @ResponseBody
    public CtCustClueCtrReDomain getCtCustClueCtr(Integer custclueCtrId) {
        // A blank id returns null and the repository is not called.
        if (StringUtils.isBlank(custclueCtrId)) {
            this.logger.error(CODE + ".getCtCustClueCtr", "param is null");
            return null;
        }
        return this.ctCustClueCtrServiceRepository.getCtCustClueCtr(custclueCtrId);
    }


    @RequestMapping(value = "updateCtCustClueCtr.json", name = "更新线索控制表")
    @ResponseBody
    public HtmlJsonReBean updateCtCustClueCtr(HttpServletRequest request, CtCustClueCtrDomain ctCustClueCtrDomain) {
        if (null == ctCustClueCtrDomain) {
            this.logger.error(CODE + ".updateCtCustClueCtr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }       
        // As in save, the tenant code resolved from the request replaces whatever the client
        // supplied.
        ctCustClueCtrDomain.setTenantCode(super.getTenantCode(request));
        return this.ctCustClueCtrServiceRepository.updateCtCustClueCtr(ctCustClueCtrDomain);
    }

    @RequestMapping(value = "deleteCtCustClueCtr.json", name = "删除线索控制表")
    @ResponseBody
    public HtmlJsonReBean deleteCtCustClueCtr(Integer custclueCtrId) {
        // A blank id returns an error result without attempting the delete.
        if (StringUtils.isBlank(custclueCtrId)) {
            this.logger.error(CODE + ".deleteCtCustClueCtr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.ctCustClueCtrServiceRepository.deleteCtCustClueCtr(custclueCtrId);
    }

    @RequestMapping(value = "queryCtCustClueCtrPage.json", name = "查询线索控制表分页列表")
    @ResponseBody
    public SupQueryResult<CtCustClueCtrReDomain> queryCtCustClueCtrPage(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        // The order and fuzzy flags are added to the client's filter parameters before the page
        // query. A null map is passed on as it is.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ctCustClueCtrServiceRepository.queryCtCustClueCtrPage(param);
    }

    @RequestMapping(value = "updateCtCustClueCtrState.json", name = "更新线索控制表状态")
    @ResponseBody
    public HtmlJsonReBean updateCtCustClueCtrState(String custclueCtrId,Integer dataState,Integer oldDataState) {
        // The id arrives as a String here, unlike get and delete, which take an Integer.
        if (StringUtils.isBlank(custclueCtrId)) {
            this.logger.error(CODE + ".updateCtCustClueCtrState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id. The old state is
        // passed along with the new one, and the last argument is always null.
        return this.ctCustClueCtrServiceRepository.updateCtCustClueCtrState(Integer.valueOf(custclueCtrId), dataState, oldDataState, null);
    }

}
