/*
 * Exposes HTTP JSON endpoints for team records under /web/rec/recRecruitTeam. Each endpoint checks
 * its input, stamps request-derived values onto it and hands it to
 * RecRecruitTeamServiceRepository, whose result becomes the response body. Save and update
 * endpoints either bind the domain object from request parameters or parse it from a JSON string
 * named paramStr. They then overwrite the tenant code from the request, so a client-supplied one
 * never reaches the repository. The user-scoped endpoints also take member fields from the
 * session, and the query endpoints build a map with the inherited assemMapParam and add ordering
 * and fuzzy-match flags.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitTeamDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitTeamReDomain;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitTeamServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rec/recRecruitTeam", name = "班组服务")
public class RecRecruitTeamCon extends SpringmvcController {
    /**
     * Prefix for log tags; each handler appends its own method name, for example
     * "rec.recRecruitTeam.con.getRecRecruitTeam".
     */
    private static String CODE = "rec.recRecruitTeam.con";

    @Autowired
    private RecRecruitTeamServiceRepository recRecruitTeamServiceRepository;

    /**
     * Overrides the base controller hook with this controller's context name.
     */
    @Override
    protected String getContext() {
        return "recRecruitTeam";
    }

    
    @RequestMapping(value = "saveRecRecruitTeam.json", name = "增加班组服务")
    @ResponseBody
    public HtmlJsonReBean saveRecRecruitTeam(HttpServletRequest request, RecRecruitTeamDomain recRecruitTeamDomain) {
        // A missing bound object gets an error bean whose message is "null", and the repository is
        // not called.
        if (null == recRecruitTeamDomain) {
            this.logger.error(this.CODE + ".saveRecRecruitTeam", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from the request and replaces whatever the client sent.
        recRecruitTeamDomain.setTenantCode(getTenantCode(request));
        return recRecruitTeamServiceRepository.saveRecRecruitTeam(recRecruitTeamDomain);
    }


    @RequestMapping(value = "saveRecRecruitTeamManual.json", name = "增加班组服务")
    @ResponseBody
    public HtmlJsonReBean saveRecRecruitTeamManual(HttpServletRequest request, RecRecruitTeamDomain recRecruitTeamDomain) {
        if (null == recRecruitTeamDomain) {
            this.logger.error(this.CODE + ".saveRecRecruitTeam", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        recRecruitTeamDomain.setTenantCode(getTenantCode(request));
        // Unlike saveRecRecruitTeam, the manual variants set recruitTeamOrgin to "1" whatever the
        // client sent.
        recRecruitTeamDomain.setRecruitTeamOrgin("1");
        return recRecruitTeamServiceRepository.saveRecRecruitTeam(recRecruitTeamDomain);
    }

    @RequestMapping(value = "saveRecRecruitTeamUserManual.json", name = "增加班组服务")
    @ResponseBody
    public HtmlJsonReBean saveRecRecruitTeamUserManual(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(this.CODE + ".saveRecRecruitTeamUserManual", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The team arrives as a JSON string in paramStr rather than as bound form fields; a blank
        // string is rejected above, before parsing.
        RecRecruitTeamDomain recRecruitTeamDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RecRecruitTeamDomain.class);
        recRecruitTeamDomain.setTenantCode(getTenantCode(request));
        recRecruitTeamDomain.setRecruitTeamOrgin("1");
        // Member code and name come from the logged-in session, so they replace any member fields
        // in the JSON.
        UserSession userSession = getUserSession(request);
        recRecruitTeamDomain.setMemberCode(userSession.getUserPcode());
        recRecruitTeamDomain.setMemberName(userSession.getMerberCompname());
        return recRecruitTeamServiceRepository.saveRecRecruitTeam(recRecruitTeamDomain);
    }

    @RequestMapping(value = "updateRecRecruitTeamManual.json", name = "更新班组服务")
    @ResponseBody
    public HtmlJsonReBean updateRecRecruitTeamManual(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(this.CODE + ".updateRecRecruitTeamManual", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RecRecruitTeamDomain recRecruitTeamDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RecRecruitTeamDomain.class);
        recRecruitTeamDomain.setTenantCode(getTenantCode(request));
        // The id is needed to load the stored record below, so without it the method returns a
        // parameter error instead of updating.
        if (recRecruitTeamDomain.getRecruitTeamId() == null) {
            this.logger.error(this.CODE + ".updateRecRecruitTeamManual", "id is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        // The stored record, not the parsed request, is what gets saved; the copy call receives
        // the stored record first and the parsed request second.
        RecRecruitTeamReDomain dbREcRecruitTeamReDomain = recRecruitTeamServiceRepository.getRecRecruitTeam(recRecruitTeamDomain.getRecruitTeamId());
        try {
            BeanUtils.copyAllPropertysNotNull(dbREcRecruitTeamReDomain,recRecruitTeamDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The personnel list is set straight from the request, so the stored list is replaced by
        // whatever the JSON held, including null when it held none.
        dbREcRecruitTeamReDomain.setRecRecruitPersonnelDomainList(recRecruitTeamDomain.getRecRecruitPersonnelDomainList());
        return recRecruitTeamServiceRepository.updateRecRecruitTeam(dbREcRecruitTeamReDomain);
    }

    
    @RequestMapping(value = "getRecRecruitTeam.json", name = "获取班组服务信息")
    @ResponseBody
    public RecRecruitTeamReDomain getRecRecruitTeam(Integer recruitTeamId) {
        // An id that the project's StringUtils.isBlank treats as blank yields a null body instead
        // of an error bean.
        if (StringUtils.isBlank(recruitTeamId)) {
            this.logger.error(this.CODE + ".getRecRecruitTeam", "param is null");
            return null;
        }
        return recRecruitTeamServiceRepository.getRecRecruitTeam(recruitTeamId);
    }
    
    /**
     * Unlike updateRecRecruitTeamManual, this passes the bound object straight to the repository
     * without loading the stored record, so this controller fills in no fields missing from the
     * request.
     */
    @RequestMapping(value = "updateRecRecruitTeam.json", name = "更新班组服务")
    @ResponseBody
    public HtmlJsonReBean updateRecRecruitTeam(HttpServletRequest request, RecRecruitTeamDomain recRecruitTeamDomain) {
        if (null == recRecruitTeamDomain) {
            this.logger.error(this.CODE + ".updateRecRecruitTeam", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        recRecruitTeamDomain.setTenantCode(getTenantCode(request));
        return recRecruitTeamServiceRepository.updateRecRecruitTeam(recRecruitTeamDomain);
    }
    
    /**
     * Takes only the id; no tenant code or session value is passed to the repository.
     */
    @RequestMapping(value = "deleteRecRecruitTeam.json", name = "删除班组服务")
    @ResponseBody
    public HtmlJsonReBean deleteRecRecruitTeam(Integer recruitTeamId) {
        if (StringUtils.isBlank(recruitTeamId)) {
            this.logger.error(this.CODE + ".deleteRecRecruitTeam", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return recRecruitTeamServiceRepository.deleteRecRecruitTeam(recruitTeamId);
    }
    
    @RequestMapping(value = "queryRecRecruitTeamPage.json", name = "查询班组服务分页列表")
    @ResponseBody
    public SupQueryResult<RecRecruitTeamReDomain> queryRecRecruitTeamPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Both flags are added only when the inherited helper returned a map.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return recRecruitTeamServiceRepository.queryRecRecruitTeamPage(param);
    }


    @RequestMapping(value = "queryRecRecruitTeamPageByUser.json", name = "查询班组服务分页列表")
    @ResponseBody
    public SupQueryResult<RecRecruitTeamReDomain> queryRecRecruitTeamPageByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The member code is put after the request parameters, so it replaces any memberCode the
        // client sent and the query always carries the session user's code.
        param.put("memberCode",getUserSession(request).getUserPcode());
        return recRecruitTeamServiceRepository.queryRecRecruitTeamPage(param);
    }
    
    /**
     * Builds the same parameter map as queryRecRecruitTeamPage but calls the repository's
     * findRecRecruitTeamPage instead.
     */
    @RequestMapping(value = "findRecRecruitTeamPage.json", name = "查询班组服务分页列表")
    @ResponseBody
    public SupQueryResult<RecRecruitTeamReDomain> findRecRecruitTeamPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return recRecruitTeamServiceRepository.findRecRecruitTeamPage(param);
    }

    @RequestMapping(value = "updateRecRecruitTeamState.json", name = "更新班组服务状态")
    @ResponseBody
    public HtmlJsonReBean updateRecRecruitTeamState(String recruitTeamId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(recruitTeamId)) {
            this.logger.error(this.CODE + ".updateRecRecruitTeamState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
        // The id arrives as a string and is converted here, and a non-numeric value makes
        // Integer.valueOf throw NumberFormatException. The two state values and a null fourth
        // argument are passed through unchanged.
        return recRecruitTeamServiceRepository.updateRecRecruitTeamState(Integer.valueOf(recruitTeamId), dataState, oldDataState,null);
}
    
}
