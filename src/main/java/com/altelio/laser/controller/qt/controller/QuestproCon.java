/*
 * Exposes JSON endpoints under /web/qt/questpro for two record kinds, questpro and questpro
 * option, and hands each call to QtQuestproServiceRepository. Save and update receive a bound
 * domain object, set the tenant code from the request on it, and pass it on. Get and delete take
 * an Integer id. State changes take the id as a String plus a new and an old state. Page queries
 * build a parameter map from the request and turn on ordering and fuzzy matching. A failed input
 * check is logged under the CODE prefix and returns an error bean, or null for the getters.
 */
package com.altelio.laser.controller.qt.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproOptionDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproOptionReDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproReDomain;
import com.altelio.laser.controller.facade.qt.repository.QtQuestproServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/qt/questpro", name = "标签定义服务")
public class QuestproCon extends SpringmvcController {
    /**
     * Log prefix. Each method appends its own name, so a failed saveQuestpro check logs under
     * "qt.questpro.con.saveQuestpro".
     */
    private static String CODE = "qt.questpro.con";

    /**
     * Every endpoint here delegates to this single injected repository. The controller keeps no
     * per-request state of its own.
     */
    @Autowired
    private QtQuestproServiceRepository qtQuestproServiceRepository;

    /**
     * Supplies "questpro" as this controller's context value to the SpringmvcController base
     * class.
     */
    @Override
    protected String getContext() {
        return "questpro";
    }

    @RequestMapping(value = "saveQuestpro.json", name = "增加标签定义服务")
    @ResponseBody
    public HtmlJsonReBean saveQuestpro(HttpServletRequest request, QtQuestproDomain qtQuestproDomain) {
        // A null domain short-circuits to an error bean with ERRORCODE and message "null", so the
        // repository is never called with null.
        if (null == qtQuestproDomain) {
            this.logger.error(CODE + ".saveQuestpro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is taken from the request, not from the bound fields, and is set before the
        // save reaches the repository.
        qtQuestproDomain.setTenantCode(getTenantCode(request));
        return qtQuestproServiceRepository.saveQuestpro(qtQuestproDomain);
    }

    @RequestMapping(value = "getQuestpro.json", name = "获取标签定义服务信息")
    @ResponseBody
    public QtQuestproReDomain getQuestpro(Integer questproId) {
        // The Integer id goes through StringUtils.isBlank. On failure this getter returns null
        // instead of an error bean, so callers see the same result for a missing id as for a
        // repository null.
        if (StringUtils.isBlank(questproId)) {
            this.logger.error(CODE + ".getQuestpro", "param is null");
            return null;
        }
        return qtQuestproServiceRepository.getQuestpro(questproId);
    }

    @RequestMapping(value = "updateQuestpro.json", name = "更新标签定义服务")
    @ResponseBody
    public HtmlJsonReBean updateQuestpro(HttpServletRequest request, QtQuestproDomain qtQuestproDomain) {
        if (null == qtQuestproDomain) {
            this.logger.error(CODE + ".updateQuestpro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        qtQuestproDomain.setTenantCode(getTenantCode(request));
        return qtQuestproServiceRepository.updateQuestpro(qtQuestproDomain);
    }

    @RequestMapping(value = "deleteQuestpro.json", name = "删除标签定义服务")
    @ResponseBody
    public HtmlJsonReBean deleteQuestpro(Integer questproId) {
        // Same id guard as the getter, but a rejected id yields an error bean because the
        // endpoint's return type is HtmlJsonReBean.
        if (StringUtils.isBlank(questproId)) {
            this.logger.error(CODE + ".deleteQuestpro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return qtQuestproServiceRepository.deleteQuestpro(questproId);
    }

    @RequestMapping(value = "queryQuestproPage.json", name = "查询标签定义服务分页列表")
    @ResponseBody
    public SupQueryResult<QtQuestproReDomain> queryQuestproPage(HttpServletRequest request) {
        // The base class builds the query map from the request. If it yields null, the flags are
        // skipped and null is passed to the repository unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Both flags are forced to true on every page query and replace any request value
            // under the same keys.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return qtQuestproServiceRepository.queryQuestproPage(param);
    }

    @RequestMapping(value = "updateQuestproState.json", name = "更新标签定义服务状态")
    @ResponseBody
    public HtmlJsonReBean updateQuestproState(String questproId, Integer dataState, Integer oldDataState) {
        // Here the id arrives as a String and is converted only after the blank check. A value
        // such as "12a" passes the check, and Integer.valueOf then throws NumberFormatException.
        if (StringUtils.isBlank(questproId)) {
            this.logger.error(CODE + ".updateQuestproState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are passed through unchecked, so either may be null when the
        // request omits it.
        return qtQuestproServiceRepository.updateQuestproState(Integer.valueOf(questproId), dataState, oldDataState);
    }

    @RequestMapping(value = "saveQuestproOption.json", name = "增加标签定义选项服务")
    @ResponseBody
    public HtmlJsonReBean saveQuestproOption(HttpServletRequest request, QtQuestproOptionDomain qtQuestproOptionDomain) {
        if (null == qtQuestproOptionDomain) {
            this.logger.error(CODE + ".saveQuestproOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Options get the request's tenant code the same way questpro records do before saving.
        qtQuestproOptionDomain.setTenantCode(getTenantCode(request));
        return qtQuestproServiceRepository.saveQuestproOption(qtQuestproOptionDomain);
    }

    @RequestMapping(value = "getQuestproOption.json", name = "获取标签定义选项服务信息")
    @ResponseBody
    public QtQuestproOptionReDomain getQuestproOption(Integer questproOptionId) {
        if (StringUtils.isBlank(questproOptionId)) {
            this.logger.error(CODE + ".getQuestproOption", "param is null");
            return null;
        }
        return qtQuestproServiceRepository.getQuestproOption(questproOptionId);
    }

    @RequestMapping(value = "updateQuestproOption.json", name = "更新标签定义选项服务")
    @ResponseBody
    public HtmlJsonReBean updateQuestproOption(HttpServletRequest request, QtQuestproOptionDomain qtQuestproOptionDomain) {
        if (null == qtQuestproOptionDomain) {
            this.logger.error(CODE + ".updateQuestproOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        qtQuestproOptionDomain.setTenantCode(getTenantCode(request));
        return qtQuestproServiceRepository.updateQuestproOption(qtQuestproOptionDomain);
    }

    @RequestMapping(value = "deleteQuestproOption.json", name = "删除标签定义选项服务")
    @ResponseBody
    public HtmlJsonReBean deleteQuestproOption(Integer questproOptionId) {
        if (StringUtils.isBlank(questproOptionId)) {
            this.logger.error(CODE + ".deleteQuestproOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return qtQuestproServiceRepository.deleteQuestproOption(questproOptionId);
    }

    @RequestMapping(value = "queryQuestproOptionPage.json", name = "查询标签定义选项服务分页列表")
    @ResponseBody
    public SupQueryResult<QtQuestproOptionReDomain> queryQuestproOptionPage(HttpServletRequest request) {
        // Same map-building and null handling as queryQuestproPage, applied to the option query.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return qtQuestproServiceRepository.queryQuestproOptionPage(param);
    }

    @RequestMapping(value = "updateQuestproOptionState.json", name = "更新标签定义选项服务状态")
    @ResponseBody
    public HtmlJsonReBean updateQuestproOptionState(String questproOptionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(questproOptionId)) {
            this.logger.error(CODE + ".updateQuestproOptionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same String-to-Integer conversion as updateQuestproState. A non-numeric id throws rather
        // than returning an error bean.
        return qtQuestproServiceRepository.updateQuestproOptionState(Integer.valueOf(questproOptionId), dataState, oldDataState);
    }

}
