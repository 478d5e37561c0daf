package com.altelio.laser.controller.res.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.res.domain.ResTemplateDomain;
import com.altelio.laser.controller.facade.res.domain.ResTemplateReDomain;
import com.altelio.laser.controller.facade.res.domain.ResTemplateValuesDomain;
import com.altelio.laser.controller.facade.res.repository.ResTemplateServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 评价模板控制器
 */
@Controller
@RequestMapping(value = "/web/res/template", name = "评价模板")
public class TemplateCon extends SpringmvcController {
    private static String CODE = "res.template.con";

    @Autowired
    private ResTemplateServiceRepository resTemplateServiceRepository;

    /**
     * Supplies "template" as this controller's context name to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "template";
    }


    /**
     * Request fields are bound into the domain object. The tenant code from the request then
     * replaces any tenant value the client sent, so a new template is always saved under the
     * caller's tenant. A null domain gets an error bean with the message "null" instead of
     * reaching the repository.
     */
    @RequestMapping(value = "saveTemplate.json", name = "增加评价配置")
    @ResponseBody
    public HtmlJsonReBean saveTemplate(HttpServletRequest request, ResTemplateDomain resTemplateDomain) {
        if (null == resTemplateDomain) {
            logger.error(CODE + ".saveTemplate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        resTemplateDomain.setTenantCode(getTenantCode(request));
        return resTemplateServiceRepository.saveTemplate(resTemplateDomain);
    }


    /**
     * A blank id returns null, not an error bean, so the client gets an empty response. A
     * non-numeric id such as "abc" makes Integer.valueOf throw NumberFormatException before the
     * repository is called.
     */
    @RequestMapping(value = "getTemplate.json", name = "获取评价配置信息")
    @ResponseBody
    public ResTemplateReDomain getTemplate(String templateId) {
        if (StringUtils.isBlank(templateId)) {
            logger.error(CODE + ".getTemplate", "param is null");
            return null;
        }
        return resTemplateServiceRepository.getTemplate(Integer.valueOf(templateId));
    }


    /**
     * Like saveTemplate, the update is stamped with the request's tenant code before it is passed
     * on, so the client cannot choose the tenant.
     */
    @RequestMapping(value = "updateTemplate.json", name = "更新评价配置")
    @ResponseBody
    public HtmlJsonReBean updateTemplate(HttpServletRequest request, ResTemplateDomain resTemplateDomain) {
        if (null == resTemplateDomain) {
            logger.error(CODE + ".updateTemplate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        resTemplateDomain.setTenantCode(getTenantCode(request));
        return resTemplateServiceRepository.updateTemplate(resTemplateDomain);
    }

    /**
     * Only the numeric id reaches the repository. No tenant code is passed, unlike save and
     * update. A non-numeric id throws NumberFormatException, as in getTemplate.
     */
    @RequestMapping(value = "deleteTemplate.json", name = "删除评价配置")
    @ResponseBody
    public HtmlJsonReBean deleteTemplate(String templateId) {
        if (StringUtils.isBlank(templateId)) {
            logger.error(CODE + ".deleteTemplate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return resTemplateServiceRepository.deleteTemplate(Integer.valueOf(templateId));
    }


    /**
     * The paging and filter map is built from the request parameters by the base class. The order
     * and fuzzy flags are added only when that map is non-null; a null map is passed to the
     * repository unchanged.
     */
    @RequestMapping(value = "queryTemplatePage.json", name = "查询评价配置分页列表")
    @ResponseBody
    public SupQueryResult<ResTemplateReDomain> queryTemplatePage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return resTemplateServiceRepository.queryTemplatePage(param);
    }


    /**
     * dataState and oldDataState are forwarded as received and may be null, since only templateId
     * is checked.
     */
    @RequestMapping(value = "updateTemplateState.json", name = "更新评价配置状态")
    @ResponseBody
    public HtmlJsonReBean updateTemplateState(String templateId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(templateId)) {
            logger.error(CODE + ".updateTemplateState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return resTemplateServiceRepository.updateTemplateState(Integer.valueOf(templateId), dataState, oldDataState);
    }


    /**
     * The value list is read from the JSON body. required = false lets a request with no body
     * reach this method instead of failing during binding. The template code comes from a request
     * parameter, and the third repository argument is always null.
     */
    @RequestMapping(value = "saveBatchTemplateValues.json", name = "更新评价配置状态")
    @ResponseBody
    public HtmlJsonReBean saveBatchTemplateValues(HttpServletRequest request, String templateCode, @RequestBody(required = false) List<ResTemplateValuesDomain> resTemplateValuesDomainList) {
        if (StringUtils.isBlank(templateCode) || ListUtil.isEmpty(resTemplateValuesDomainList)) {
            logger.error(CODE + ".saveBatchTemplateValues", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return resTemplateServiceRepository.saveBatchTemplateValues(resTemplateValuesDomainList, templateCode, null, getTenantCode(request));
    }

    /**
     * The tenant comes from the request, not from a client parameter, so a blank tenant returns
     * null. applyTarget is stored under the key templateApplyTarget without any check, so it may
     * be null.
     */
    @RequestMapping(value = "queryUseTemplate.json", name = "查询评价配置状态")
    @ResponseBody
    public List<ResTemplateReDomain> queryUseTemplate(HttpServletRequest request, String applyTarget) {
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryUseTemplate", "param is null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("templateApplyTarget", applyTarget);
        return resTemplateServiceRepository.queryUseTemplate(map);
    }
}
