/*
 * Serves JSON endpoints under /web/ct/ctCustclueRuser that record which users have auto-assignment
 * rules enabled: add, fetch, change, remove, page through and set state. Handlers validate only
 * that their input is present, log failures under CODE, and pass everything else to
 * CtCustclueRuserServiceRepository. The repository's result is returned directly. Add and change
 * overwrite the tenant code with the one derived from the request, whereas fetch, remove and state
 * changes act on the id without a tenant.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueRuserDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueRuserReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustclueRuserServiceRepository;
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
 * 用户开启自动分配规则 服务请求控制器
 *
 */
@Controller
@RequestMapping(value = "/web/ct/ctCustclueRuser", name = "用户开启自动分配规则")
public class CtCustclueRuserCon extends SpringmvcController {
    /**
     * Prefix of the error log keys written by the guards.
     */
    private static final String CODE = "ct.ctCustclueRuser.con";

    /**
     * Injected repository backing each handler.
     */
    @Autowired
    private CtCustclueRuserServiceRepository ctCustclueRuserServiceRepository;

    @Override
    protected String getContext() {
        // Context name returned to the SpringmvcController base class.
        return "ctCustclueRuser";
    }

    /**
     * 新增 用户开启自动分配规则
     *
     * @param ctCustclueRuserDomain 用户开启自动分配规则数据
     * @return 新增结果
     */
    @RequestMapping(value = "saveCtCustclueRuser.json", name = "增加用户开启自动分配规则")
    @ResponseBody
    public HtmlJsonReBean saveCtCustclueRuser(HttpServletRequest request, CtCustclueRuserDomain ctCustclueRuserDomain) {
        // A null domain yields an error bean whose message is the text "null"; nothing is saved.
        if (null == ctCustclueRuserDomain) {
            this.logger.error(CODE + ".saveCtCustclueRuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 设置租户编号
        ctCustclueRuserDomain.setTenantCode(getTenantCode(request));
        // The repository result, including its success or error code, is returned to the client
        // unchanged.
        return ctCustclueRuserServiceRepository.saveCtCustclueRuser(ctCustclueRuserDomain);
    }

    /**
     * 获取 用户开启自动分配规则信息
     *
     * @param custclueRuserId
     * @return 用户开启自动分配规则信息
     */
    @RequestMapping(value = "getCtCustclueRuser.json", name = "获取用户开启自动分配规则信息")
    @ResponseBody
    public CtCustclueRuserReDomain getCtCustclueRuser(Integer custclueRuserId) {
        // A blank id gives null instead of an error bean, unlike delete and state update.
        if (StringUtils.isBlank(custclueRuserId)) {
            this.logger.error(CODE + ".getCtCustclueRuser", "param is null");
            return null;
        }
        return ctCustclueRuserServiceRepository.getCtCustclueRuser(custclueRuserId);
    }


    /**
     * 更新 用户开启自动分配规则信息
     *
     * @param ctCustclueRuserDomain 用户开启自动分配规则数据
     * @return 更新结果
     */
    @RequestMapping(value = "updateCtCustclueRuser.json", name = "更新用户开启自动分配规则")
    @ResponseBody
    public HtmlJsonReBean updateCtCustclueRuser(HttpServletRequest request, CtCustclueRuserDomain ctCustclueRuserDomain) {
        // Guards like save: only a null domain is rejected before the tenant code is replaced.
        if (null == ctCustclueRuserDomain) {
            this.logger.error(CODE + ".updateCtCustclueRuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 设置租户编号
        ctCustclueRuserDomain.setTenantCode(getTenantCode(request));
        return ctCustclueRuserServiceRepository.updateCtCustclueRuser(ctCustclueRuserDomain);
    }

    /**
     * 删除 用户开启自动分配规则数据
     *
     * @param custclueRuserId 用户开启自动分配规则主键id
     * @return 删除结果
     */
    @RequestMapping(value = "deleteCtCustclueRuser.json", name = "删除用户开启自动分配规则")
    @ResponseBody
    public HtmlJsonReBean deleteCtCustclueRuser(Integer custclueRuserId) {
        // The id must be non-blank; the delete acts on it without any tenant code from the
        // request.
        if (StringUtils.isBlank(custclueRuserId)) {
            this.logger.error(CODE + ".deleteCtCustclueRuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ctCustclueRuserServiceRepository.deleteCtCustclueRuser(custclueRuserId);
    }

    /**
     * 查询用户开启自动分配规则分页列表
     *
     * @param request 请求参数
     * @return
     */
    @RequestMapping(value = "queryCtCustclueRuserPage.json", name = "查询用户开启自动分配规则分页列表")
    @ResponseBody
    public SupQueryResult<CtCustclueRuserReDomain> queryCtCustclueRuserPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // assemMapParam may yield null; in that case the order and fuzzy flags are not added and
        // null reaches the repository.
        if (null != param) {
            // Both flags are forced to true regardless of what the request sent under those keys.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ctCustclueRuserServiceRepository.queryCtCustclueRuserPage(param);
    }

    /**
     * 更新用户开启自动分配规则状态
     *
     * @param custclueRuserId 用户开启自动分配规则主键id
     * @param dataState       用户开启自动分配规则状态
     * @param oldDataState    用户开启自动分配规则旧状态
     * @return
     */
    @RequestMapping(value = "updateCtCustclueRuserState.json", name = "更新用户开启自动分配规则状态")
    @ResponseBody
    public HtmlJsonReBean updateCtCustclueRuserState(String custclueRuserId, Integer dataState, Integer oldDataState) {
        // Blank-checks the String id before parsing, so an empty value gets an error bean rather
        // than an exception.
        if (StringUtils.isBlank(custclueRuserId)) {
            this.logger.error(CODE + ".updateCtCustclueRuserState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A non-numeric id makes Integer.valueOf throw NumberFormatException; the two states are
        // passed on as received, possibly null, and the last argument is null here.
        return ctCustclueRuserServiceRepository.updateCtCustclueRuserState(Integer.valueOf(custclueRuserId), dataState, oldDataState, null);
    }
}
