/*
 * Exposes JSON endpoints under /web/ct/ctCustclueRule for creating, reading, updating, deleting,
 * paging and switching the state of auto-assignment rules. Each handler does a light null or blank
 * check and logs under CODE on failure. Otherwise it delegates to CtCustclueRuleServiceRepository,
 * whose result is returned as the response body. Save and update stamp the tenant code from the
 * request before delegating, while lookups by id and state changes rely on the id alone.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueRuleDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueRuleReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustclueRuleServiceRepository;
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
 * 自动分配规则 服务请求控制器
 *
 */
@Controller
@RequestMapping(value = "/web/ct/ctCustclueRule", name = "自动分配规则")
public class CtCustclueRuleCon extends SpringmvcController {
    /**
     * Log key prefix; each guard appends its method name.
     */
    private static final String CODE = "ct.ctCustclueRule.con";

    @Autowired
    private CtCustclueRuleServiceRepository ctCustclueRuleServiceRepository;

    @Override
    protected String getContext() {
        // Context name reported to the SpringmvcController base class.
        return "ctCustclueRule";
    }

    /**
     * 新增 自动分配规则
     *
     * @param ctCustclueRuleDomain 自动分配规则数据
     * @return 新增结果
     */
    @RequestMapping(value = "saveCtCustclueRule.json", name = "增加自动分配规则")
    @ResponseBody
    public HtmlJsonReBean saveCtCustclueRule(HttpServletRequest request, CtCustclueRuleDomain ctCustclueRuleDomain) {
        // Rejects only a missing domain object; no field of the domain is checked here.
        if (null == ctCustclueRuleDomain) {
            this.logger.error(CODE + ".saveCtCustclueRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 设置租户编号
        ctCustclueRuleDomain.setTenantCode(getTenantCode(request));
        // The tenant code set just above replaces any value bound from request parameters before
        // the repository sees the domain.
        return ctCustclueRuleServiceRepository.saveCtCustclueRule(ctCustclueRuleDomain);
    }

    /**
     * 获取 自动分配规则信息
     *
     * @param custclueRuleId
     * @return 自动分配规则信息
     */
    @RequestMapping(value = "getCtCustclueRule.json", name = "获取自动分配规则信息")
    @ResponseBody
    public CtCustclueRuleReDomain getCtCustclueRule(Integer custclueRuleId) {
        // A blank id returns null rather than an HtmlJsonReBean error, unlike the delete and state
        // handlers.
        if (StringUtils.isBlank(custclueRuleId)) {
            this.logger.error(CODE + ".getCtCustclueRule", "param is null");
            return null;
        }
        return ctCustclueRuleServiceRepository.getCtCustclueRule(custclueRuleId);
    }


    /**
     * 更新 自动分配规则信息
     *
     * @param ctCustclueRuleDomain 自动分配规则数据
     * @return 更新结果
     */
    @RequestMapping(value = "updateCtCustclueRule.json", name = "更新自动分配规则")
    @ResponseBody
    public HtmlJsonReBean updateCtCustclueRule(HttpServletRequest request, CtCustclueRuleDomain ctCustclueRuleDomain) {
        // Same guard and tenant stamping as saveCtCustclueRule.
        if (null == ctCustclueRuleDomain) {
            this.logger.error(CODE + ".updateCtCustclueRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 设置租户编号
        ctCustclueRuleDomain.setTenantCode(getTenantCode(request));
        return ctCustclueRuleServiceRepository.updateCtCustclueRule(ctCustclueRuleDomain);
    }

    /**
     * 删除 自动分配规则数据
     *
     * @param custclueRuleId 自动分配规则主键id
     * @return 删除结果
     */
    @RequestMapping(value = "deleteCtCustclueRule.json", name = "删除自动分配规则")
    @ResponseBody
    public HtmlJsonReBean deleteCtCustclueRule(Integer custclueRuleId) {
        if (StringUtils.isBlank(custclueRuleId)) {
            this.logger.error(CODE + ".deleteCtCustclueRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Deletion is by id alone; no tenant code is taken from the request here.
        return ctCustclueRuleServiceRepository.deleteCtCustclueRule(custclueRuleId);
    }

    /**
     * 查询自动分配规则分页列表
     *
     * @param request 请求参数
     * @return
     */
    @RequestMapping(value = "queryCtCustclueRulePage.json", name = "查询自动分配规则分页列表")
    @ResponseBody
    public SupQueryResult<CtCustclueRuleReDomain> queryCtCustclueRulePage(HttpServletRequest request) {
        // The map comes from the inherited assemMapParam helper; when it is null the flags below
        // are skipped and null is passed to the repository.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Sets order and fuzzy to true for each page query, overriding any values of those
            // keys sent in the request.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ctCustclueRuleServiceRepository.queryCtCustclueRulePage(param);
    }

    /**
     * 更新自动分配规则状态
     *
     * @param custclueRuleId 自动分配规则主键id
     * @param dataState      自动分配规则状态
     * @param oldDataState   自动分配规则旧状态
     * @return
     */
    @RequestMapping(value = "updateCtCustclueRuleState.json", name = "更新自动分配规则状态")
    @ResponseBody
    public HtmlJsonReBean updateCtCustclueRuleState(String custclueRuleId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String here, unlike the Integer ids of get and delete, and is
        // checked for blank before conversion.
        if (StringUtils.isBlank(custclueRuleId)) {
            this.logger.error(CODE + ".updateCtCustclueRuleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id such as "7a";
        // dataState and oldDataState are forwarded unchecked, and null fills the repository's
        // fourth argument.
        return ctCustclueRuleServiceRepository.updateCtCustclueRuleState(Integer.valueOf(custclueRuleId), dataState, oldDataState, null);
    }
}
