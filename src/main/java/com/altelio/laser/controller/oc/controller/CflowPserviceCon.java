/*
 * Exposes JSON endpoints under /web/oc/cflowPservice that check request input and pass it to
 * OcCflowPserviceServiceRepository, returning the repository's result unchanged. Save and update
 * first stamp the request's tenant code onto the bound domain. Get, delete and the state update
 * stop early when the id is blank, and log under the CODE prefix. The paging query adds order and
 * fuzzy flags to the parameter map, and two cache endpoints call the same repository method.
 */
package com.altelio.laser.controller.oc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPserviceDomain;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPserviceReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcCflowPserviceServiceRepository;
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
 * 订单服务 服务层
 */
@Controller
@RequestMapping(value = "/web/oc/cflowPservice", name = "订单服务")
public class CflowPserviceCon extends SpringmvcController {
    /**
     * Prefix for error-log keys; each method appends its own name, so a null save logs under
     * "oc.cflowPservice.con.saveCflowPservice".
     */
    private static String CODE = "oc.cflowPservice.con";

    @Autowired
    private OcCflowPserviceServiceRepository ocCflowPserviceServiceRepository;

    /**
     * Supplies the context name "cflowPservice" to the inherited SpringmvcController logic.
     */
    @Override
    protected String getContext() {
        return "cflowPservice";
    }

    /**
          * 增加订单服务
     * 
     * @param request
     * @param ocCflowPserviceDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveCflowPservice.json", name = "增加订单服务")
    @ResponseBody
    public HtmlJsonReBean saveCflowPservice(HttpServletRequest request, OcCflowPserviceDomain ocCflowPserviceDomain) {
        // Guards the bound domain: on null it logs and returns an error bean carrying ERRORCODE
        // and the message "null", and the repository is not called.
        if (null == ocCflowPserviceDomain) {
            this.logger.error(CODE + ".saveCflowPservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from the request through the inherited getTenantCode and
        // overwrites any value bound from request parameters, so the record is saved under the
        // caller's tenant.
        ocCflowPserviceDomain.setTenantCode(getTenantCode(request));
        return ocCflowPserviceServiceRepository.saveCflowPservice(ocCflowPserviceDomain);
    }

    /**
         * 获取订单服务信息
     * 
     * @param cflowPserviceId
     * @return OcCflowPserviceReDomain
     */
    @RequestMapping(value = "getCflowPservice.json", name = "获取订单服务信息")
    @ResponseBody
    public OcCflowPserviceReDomain getCflowPservice(Integer cflowPserviceId) {
        // A blank id, as judged by StringUtils.isBlank, ends the call with a null result and a log
        // entry rather than an error bean, unlike delete and the state update.
        if (StringUtils.isBlank(cflowPserviceId)) {
            this.logger.error(CODE + ".getCflowPservice", "param is null");
            return null;
        }

        return ocCflowPserviceServiceRepository.getCflowPservice(cflowPserviceId);
    }

    /**
          * 更新订单服务
     * 
     * @param request
     * @param ocCflowPserviceDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateCflowPservice.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateCflowPservice(HttpServletRequest request, OcCflowPserviceDomain ocCflowPserviceDomain) {
        if (null == ocCflowPserviceDomain) {
            this.logger.error(CODE + ".updateCflowPservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as save, applied before the update is delegated.
        ocCflowPserviceDomain.setTenantCode(getTenantCode(request));
        return ocCflowPserviceServiceRepository.updateCflowPservice(ocCflowPserviceDomain);
    }

    /**
          * 删除订单服务
     * 
     * @param cflowPserviceId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteCflowPservice.json", name = "删除订单服务")
    @ResponseBody
    public HtmlJsonReBean deleteCflowPservice(Integer cflowPserviceId) {
        // Blank ids return the ERRORCODE bean and never reach the repository delete.
        if (StringUtils.isBlank(cflowPserviceId)) {
            this.logger.error(CODE + ".deleteCflowPservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return ocCflowPserviceServiceRepository.deleteCflowPservice(cflowPserviceId);
    }

    /**
         * 查询订单服务分页列表
     * 
     * @param request
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryCflowPservicePage.json", name = "查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcCflowPserviceReDomain> queryCflowPservicePage(HttpServletRequest request) {
        // Parameters are gathered by the inherited makeMapParam; if that yields null, the flags
        // are skipped and null is still passed to the repository.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            // Sets order and fuzzy to true on every paged query, replacing any same-named request
            // parameters.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocCflowPserviceServiceRepository.queryCflowPservicePage(param);
    }

    /**
         * 更新订单服务状态
     * 
     * @param cflowPserviceId
     * @param dataState
     * @param oldDataState
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateCflowPserviceState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCflowPserviceState(Integer cflowPserviceId, Integer dataState, Integer oldDataState) {
        // Only the id is checked; dataState and oldDataState are forwarded as received, including
        // null.
        if (StringUtils.isBlank(cflowPserviceId)) {
            this.logger.error(CODE + ".updateCflowPserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return ocCflowPserviceServiceRepository.updateCflowPserviceState(cflowPserviceId, dataState, oldDataState);
    }

    /**
         * 加载缓存 CflowPservice
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "queryCflowPserviceLoadCache.json", name = "CflowPservice加载CACHE")
    @ResponseBody
    public HtmlJsonReBean queryCflowPserviceLoadCache() {
        // Calls queryCflowPserviceCache, the same repository method as the
        // queryCflowPserviceCache.json endpoint below; the two endpoints differ only in URL and
        // mapping name.
        return ocCflowPserviceServiceRepository.queryCflowPserviceCache();
    }

    /**
          * 加载订单服务
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "queryCflowPserviceCache.json", name = "加载订单服务")
    @ResponseBody
    public HtmlJsonReBean queryCflowPserviceCache() {
        return ocCflowPserviceServiceRepository.queryCflowPserviceCache();
    }
    
}
