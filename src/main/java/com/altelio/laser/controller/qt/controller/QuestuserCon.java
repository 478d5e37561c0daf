/*
 * Spring MVC controller that serves JSON endpoints under /web/qt/Questuser for two record kinds,
 * questuser entries and questuser value entries, each with save, get, update, delete, paged query
 * and state update. Every handler first checks its key input; if that check fails it logs under
 * the CODE prefix and returns early. Otherwise it passes the request to the injected repository
 * and returns that result unchanged. Save and update handlers overwrite the tenant code from the
 * request, and the paged queries add fixed order and fuzzy flags before delegating.
 */
package com.altelio.laser.controller.qt.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtQuestuserDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestuserReDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestuserValueDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestuserValueReDomain;
import com.altelio.laser.controller.facade.qt.repository.QtQuestuserServiceRepository;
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
 * 用户数据服务接口
 */
@Controller
@RequestMapping(value = "/web/qt/Questuser", name = "用户数据服务")
public class QuestuserCon extends SpringmvcController {
    /**
     * Prefix for log keys; each handler appends its own name, so saveQuestuser logs under
     * "qt.Questuser.con.saveQuestuser".
     */
    private static String CODE = "qt.Questuser.con";

    /**
     * Spring injects this repository; every endpoint's result comes from it, and the controller
     * keeps no other state.
     */
    @Autowired
    private QtQuestuserServiceRepository qtQuestuserServiceRepository;

    /**
     * Overrides the base controller's context name; this controller supplies "Questuser".
     */
    @Override
    protected String getContext() {
        return "Questuser";
    }


    /**
     * 用户数据服务新增
     */
    @RequestMapping(value = "saveQuestuser.json", name = "增加用户数据服务")
    @ResponseBody
    public HtmlJsonReBean saveQuestuser(HttpServletRequest request, QtQuestuserDomain qtQuestuserDomain) {
        // A missing domain ends the call with an ERRORCODE bean whose message is "null", and the
        // repository is not called.
        if (null == qtQuestuserDomain) {
            logger.error(CODE + ".saveQuestuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Setting the tenant after request binding means any tenantCode the client sent is
        // replaced by the one derived from the request.
        qtQuestuserDomain.setTenantCode(this.getTenantCode(request));
        return qtQuestuserServiceRepository.saveQuestuser(qtQuestuserDomain);
    }

    /**
     * 用户数据服务获取
     */
    @RequestMapping(value = "getQuestuser.json", name = "获取用户数据服务信息")
    @ResponseBody
    public QtQuestuserReDomain getQuestuser(Integer questuserId) {
        // Unlike the write endpoints, a blank id makes this return null rather than an error bean,
        // so callers must handle an empty response.
        if (StringUtils.isBlank(questuserId)) {
            logger.error(CODE + ".getQuestuser", "param is null");
            return null;
        }
        return qtQuestuserServiceRepository.getQuestuser(questuserId);
    }

    /**
     * 用户数据服务更新
     */
    @RequestMapping(value = "updateQuestuser.json", name = "更新用户数据服务")
    @ResponseBody
    public HtmlJsonReBean updateQuestuser(HttpServletRequest request, QtQuestuserDomain qtQuestuserDomain) {
        // Same guard as saveQuestuser: a missing domain returns the error bean without touching
        // the repository.
        if (null == qtQuestuserDomain) {
            logger.error(CODE + ".updateQuestuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is again taken from the request, so an update cannot switch a record to a
        // tenant named by the client.
        qtQuestuserDomain.setTenantCode(this.getTenantCode(request));
        return qtQuestuserServiceRepository.updateQuestuser(qtQuestuserDomain);
    }

    /**
     * 用户数据服务删除
     */
    @RequestMapping(value = "deleteQuestuser.json", name = "删除用户数据服务")
    @ResponseBody
    public HtmlJsonReBean deleteQuestuser(Integer questuserId) {
        // A blank id returns the error bean and no delete is attempted.
        if (StringUtils.isBlank(questuserId)) {
            logger.error(CODE + ".deleteQuestuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return qtQuestuserServiceRepository.deleteQuestuser(questuserId);

    }

    /**
     * 用户数据服务分页查询
     */
    @RequestMapping(value = "queryQuestuserPage.json", name = "查询用户数据服务分页列表")
    @ResponseBody
    public SupQueryResult<QtQuestuserReDomain> queryQuestuserPage(HttpServletRequest request) {
        // The map is built from the request parameters; if assemMapParam returns null, null is
        // passed straight to the repository without the flags.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            // put replaces existing keys, so a request that sends order=false or fuzzy=false still
            // ends up with both set to true.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return qtQuestuserServiceRepository.queryQuestuserPage(param);
    }

    /**
     * 用户数据服务状态更新
     */
    @RequestMapping(value = "updateQuestuserState.json", name = "更新用户数据服务状态")
    @ResponseBody
    public HtmlJsonReBean updateQuestuserState(String questuserId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String here, unlike getQuestuser and deleteQuestuser, so it is
        // checked for blankness before conversion.
        if (StringUtils.isBlank(questuserId)) {
            logger.error(CODE + ".updateQuestuserState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id such as "abc", so that
        // case fails before the repository runs.
        return qtQuestuserServiceRepository.updateQuestuserState(Integer.valueOf(questuserId), dataState, oldDataState);
    }

    /**
     * 用户数据对应值服务新增
     */
    @RequestMapping(value = "saveQuestuserValue.json", name = "增加用户数据对应值服务")
    @ResponseBody
    public HtmlJsonReBean saveQuestuserValue(HttpServletRequest request, QtQuestuserValueDomain qtQuestuserValueDomain) {
        // Value records follow the same guard: a missing domain returns the ERRORCODE bean with
        // message "null".
        if (null == qtQuestuserValueDomain) {
            logger.error(CODE + ".saveQuestuserValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code from the request replaces any bound value before the value record is
        // saved.
        qtQuestuserValueDomain.setTenantCode(this.getTenantCode(request));
        return qtQuestuserServiceRepository.saveQuestuserValue(qtQuestuserValueDomain);
    }

    /**
     * 用户数据对应值服务获取
     */
    @RequestMapping(value = "getQuestuserValue.json", name = "获取用户数据对应值服务信息")
    @ResponseBody
    public QtQuestuserValueReDomain getQuestuserValue(Integer questuserValueId) {
        // A blank value id returns null instead of an error bean, matching getQuestuser.
        if (StringUtils.isBlank(questuserValueId)) {
            logger.error(CODE + ".getQuestuserValue", "param is null");
            return null;
        }
        return qtQuestuserServiceRepository.getQuestuserValue(questuserValueId);
    }

    /**
     * 用户数据对应值服务更新
     */
    @RequestMapping(value = "updateQuestuserValue.json", name = "更新用户数据对应值服务")
    @ResponseBody
    public HtmlJsonReBean updateQuestuserValue(HttpServletRequest request, QtQuestuserValueDomain qtQuestuserValueDomain) {
        // A missing domain returns the error bean without calling the repository.
        if (null == qtQuestuserValueDomain) {
            logger.error(CODE + ".updateQuestuserValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As with the other write endpoints, the tenant comes from the request and not from the
        // submitted fields.
        qtQuestuserValueDomain.setTenantCode(this.getTenantCode(request));
        return qtQuestuserServiceRepository.updateQuestuserValue(qtQuestuserValueDomain);
    }

    /**
     * 用户数据对应值服务删除
     */
    @RequestMapping(value = "deleteQuestuserValue.json", name = "删除用户数据对应值服务")
    @ResponseBody
    public HtmlJsonReBean deleteQuestuserValue(Integer questuserValueId) {
        // A blank value id returns the error bean and skips the delete.
        if (StringUtils.isBlank(questuserValueId)) {
            logger.error(CODE + ".deleteQuestuserValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return qtQuestuserServiceRepository.deleteQuestuserValue(questuserValueId);

    }

    /**
     * 用户数据对应值服务分页查询
     */
    @RequestMapping(value = "queryQuestuserValuePage.json", name = "查询用户数据对应值服务分页列表")
    @ResponseBody
    public SupQueryResult<QtQuestuserValueReDomain> queryQuestuserValuePage(HttpServletRequest request) {
        // Built the same way as the questuser query; a null map skips the flags and goes to the
        // repository as is.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            // Forces ordered, fuzzy matching for every value page query, replacing any client
            // value for these keys.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return qtQuestuserServiceRepository.queryQuestuserValuePage(param);
    }

    /**
     * 用户数据对应值服务状态更新
     */
    @RequestMapping(value = "updateQuestuserValueState.json", name = "更新用户数据对应值服务状态")
    @ResponseBody
    public HtmlJsonReBean updateQuestuserValueState(String questuserValueId, Integer dataState, Integer oldDataState) {
        // The String id is checked here because Integer.valueOf below needs a non-blank numeric
        // string.
        if (StringUtils.isBlank(questuserValueId)) {
            logger.error(CODE + ".updateQuestuserValueState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A non-numeric id throws NumberFormatException here; otherwise both state arguments pass
        // to the repository unchanged, null included.
        return qtQuestuserServiceRepository.updateQuestuserValueState(Integer.valueOf(questuserValueId), dataState, oldDataState);
    }

}
