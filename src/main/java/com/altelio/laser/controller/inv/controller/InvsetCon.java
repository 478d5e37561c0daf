/*
 * Spring MVC controller exposing JSON endpoints under /web/inv/invset that save, fetch, update,
 * delete, page through and change the state of invoice-setting records. Most handlers check their
 * one input first. On missing input they log under the CODE prefix and return an error bean or
 * null. Otherwise they hand the work to the injected repository and return its result unchanged.
 * Save and update first stamp the tenant code taken from the request onto the domain object.
 */
package com.altelio.laser.controller.inv.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inv.domain.InvInvsetDomain;
import com.altelio.laser.controller.facade.inv.domain.InvInvsetReDomain;
import com.altelio.laser.controller.facade.inv.repository.InvInvsetServiceRepository;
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
 * 开票设置服务 控制器
 * 
 *
 */
@Controller
@RequestMapping(value = "/web/inv/invset", name = "开票设置服务")
public class InvsetCon extends SpringmvcController {
    /**
     * Log prefix; each handler appends its own method name, e.g. "inv.invset.con.saveInvset".
     */
    private static String CODE = "inv.invset.con";

    /**
     * Spring injects this repository, and every endpoint delegates its real work to it.
     */
    @Autowired
    private InvInvsetServiceRepository invInvsetServiceRepository;

    /**
     * Supplies the context name "invset" to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "invset";
    }


    /**
     * 保存 开票设置服务 信息
     * @param invInvsetDomain 
     * @return 
     */
    @RequestMapping(value = "saveInvset.json", name = "增加开票设置服务")
    @ResponseBody
    public HtmlJsonReBean saveInvset(HttpServletRequest request,InvInvsetDomain invInvsetDomain){
        // A null domain yields an ERRORCODE bean with message "null" and the repository is never
        // called.
        if (null == invInvsetDomain) {
            this.logger.error(CODE + ".saveInvset", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code bound from request parameters with the one getTenantCode
        // derives from the request.
        invInvsetDomain.setTenantCode(getTenantCode(request));
        return this.invInvsetServiceRepository.saveInvset(invInvsetDomain);
    }


    /**
     * 通过ID获取 开票设置服务 信息
     * @param invsetId
     * @return 
     */
    @RequestMapping(value = "getInvset.json", name = "获取开票设置服务信息")
    @ResponseBody
    public InvInvsetReDomain getInvset(Integer invsetId){
        // Unlike the other handlers, a blank id returns null here rather than an error bean, so
        // the JSON body is empty.
        if (StringUtils.isBlank(invsetId)) {
            this.logger.error(CODE + ".getInvset", "param is null");
            return null;
        }
        return this.invInvsetServiceRepository.getInvset(invsetId);
    }


    /**
     * 更新 开票设置服务 信息
     * @param invInvsetDomain
     * @return 
     */
    @RequestMapping(value = "updateInvset.json", name = "更新开票设置服务")
    @ResponseBody
    public HtmlJsonReBean updateInvset(HttpServletRequest request,InvInvsetDomain invInvsetDomain){
        if (null == invInvsetDomain) {
            this.logger.error(CODE + ".updateInvset", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as in saveInvset, applied before the update is delegated.
        invInvsetDomain.setTenantCode(getTenantCode(request));
        return this.invInvsetServiceRepository.updateInvset(invInvsetDomain);
    }


    /**
     * 删除 开票设置服务 信息
     * @param invsetId 
     * @return 
     */
    @RequestMapping(value = "deleteInvset.json", name = "删除开票设置服务")
    @ResponseBody
    public HtmlJsonReBean deleteInvset(Integer invsetId){
        // A blank id returns the same ERRORCODE bean as a null domain does on save.
        if (StringUtils.isBlank(invsetId)) {
            this.logger.error(CODE + ".deleteInvset", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.invInvsetServiceRepository.deleteInvset(invsetId);
    }


    /**
     * 查询开票设置服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryInvsetPage.json", name = "查询开票设置服务分页列表")
    @ResponseBody
    public SupQueryResult<InvInvsetReDomain> queryInvsetPage(HttpServletRequest request){
        // The map comes from the base class's assemMapParam; if it is null, the repository
        // receives null without the extra flags.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            // Both flags are set to true on every page query, whatever the client sent.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return invInvsetServiceRepository.queryInvsetPage(param);
    }


    /**
     * 更新 开票设置服务 状态
     * @param invsetId
     * @param dataState
     * @param oldDataState
     * @return 
     */
    @RequestMapping(value = "updateInvsetState.json", name = "更新开票设置服务状态")
    @ResponseBody
    public HtmlJsonReBean updateInvsetState(String invsetId, Integer dataState, Integer oldDataState){
        // The id arrives as a String and is parsed with Integer.valueOf, so a non-blank,
        // non-numeric value such as "abc" throws NumberFormatException.
        if (StringUtils.isBlank(invsetId)) {
            this.logger.error(CODE + ".updateInvsetState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invInvsetServiceRepository.updateInvsetState(Integer.valueOf(invsetId), dataState, oldDataState, null);

    }
}
