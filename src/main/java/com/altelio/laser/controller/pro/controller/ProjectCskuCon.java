/*
 * Spring MVC endpoints under /web/pro/projectCsku save, update, delete and page project customer
 * goods records and change their state, delegating each operation to the project customer goods
 * repository. Save and update first stamp the tenant code from the request onto the bound domain.
 * The two page endpoints differ only in which inherited helper builds the query map; both add the
 * same order and fuzzy flags and call the same repository page query.
 */
package com.altelio.laser.controller.pro.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pro.domain.ProProjectCskuDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectCskuReDomain;
import com.altelio.laser.controller.facade.pro.repository.ProProjectCskuServiceRepository;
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
 * 项目客户商品前端控制器
 */
@Controller
@RequestMapping(value = "/web/pro/projectCsku", name = "项目客户商品")
public class ProjectCskuCon extends SpringmvcController {

    /**
     * Prefix for the keys passed to every logger.error call in this class.
     */
    private static String CODE = "pro.projectCsku.con";

    @Autowired
    private ProProjectCskuServiceRepository proProjectCskuServiceRepository;

    /**
     * Returns the context name this controller reports to the inherited base class.
     */
    @Override
    protected String getContext() {
        return "projectCsku";
    }

    /**
     * 增加项目客户商品
     * @param request
     * @param proProjectCskuDomain
     * @return
     */
    @RequestMapping(value = "saveProjectCsku.json", name = "增加项目客户商品")
    @ResponseBody
    public HtmlJsonReBean saveProjectCsku(HttpServletRequest request, ProProjectCskuDomain proProjectCskuDomain) {
        // Rejects a missing domain before the tenant code is stamped onto it.
        if (null == proProjectCskuDomain) {
            logger.error(CODE + ".saveProjectCsku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        proProjectCskuDomain.setTenantCode(getTenantCode(request));
        return proProjectCskuServiceRepository.saveProjectCsku(proProjectCskuDomain);
    }

    /**
     * 获取项目客户商品信息
     * @param request
     * @return
     */
    @RequestMapping(value = "getProjectCskuForC.json", name = "获取项目客户商品信息")
    @ResponseBody
    public SupQueryResult<ProProjectCskuReDomain> getProjectCskuForC(HttpServletRequest request) {
        // Builds the query map with the buy-side helper instead of the assemMapParam used by
        // queryProjectCskuPage; a null map skips the flags and is passed on unchanged.
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return proProjectCskuServiceRepository.queryProjectCskuPage(param);
    }

    /**
     * 更新项目客户商品
     * @param request
     * @param proProjectCskuDomain
     * @return
     */
    @RequestMapping(value = "updateProjectCsku.json", name = "更新项目客户商品")
    @ResponseBody
    public HtmlJsonReBean updateProjectCsku(HttpServletRequest request, ProProjectCskuDomain proProjectCskuDomain) {
        // Rejects a missing domain; otherwise the tenant code is stamped from the request before
        // the update.
        if (null == proProjectCskuDomain) {
            logger.error(CODE + ".updateProjectCsku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        proProjectCskuDomain.setTenantCode(getTenantCode(request));
        return proProjectCskuServiceRepository.updateProjectCsku(proProjectCskuDomain);
    }

    /**
     * 删除项目客户商品
     * @param projectCskuId
     * @return
     */
    @RequestMapping(value = "deleteProjectCsku.json", name = "删除项目客户商品")
    @ResponseBody
    public HtmlJsonReBean deleteProjectCsku(Integer projectCskuId) {
        // An id that fails the blank check returns an error bean with the message "null" and is
        // never sent to the repository.
        if (StringUtils.isBlank(projectCskuId)) {
            logger.error(CODE + ".deleteProjectCsku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return proProjectCskuServiceRepository.deleteProjectCsku(projectCskuId);
    }

    /**
     * 获取项目客户商品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryProjectCskuPage.json", name = "查询项目客户商品分页列表")
    @ResponseBody
    public SupQueryResult<ProProjectCskuReDomain> queryProjectCskuPage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when the inherited helper returned a map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return proProjectCskuServiceRepository.queryProjectCskuPage(param);
    }

    /**
     * 更新项目客户商品状态
     * @param projectCskuId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateProjectCskuState.json", name = "更新项目客户商品状态")
    @ResponseBody
    public HtmlJsonReBean updateProjectCskuState(String projectCskuId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string so it can be blank-checked first; Integer.valueOf then throws
        // NumberFormatException for non-numeric text such as "7x".
        if (StringUtils.isBlank(projectCskuId)) {
            logger.error(CODE + ".updateProjectCskuState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return proProjectCskuServiceRepository.updateProjectCskuState(Integer.valueOf(projectCskuId), dataState, oldDataState);
    }
}
