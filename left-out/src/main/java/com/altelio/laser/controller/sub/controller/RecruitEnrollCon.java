/*
 * Exposes HTTP JSON endpoints under /web/rec/recruitEnroll to create, read, update, delete, page
 * and change the state of enrollment records, each delegating to the injected
 * RecRecruitEnrollServiceRepository. Request data arrives in three ways: as a JSON string (save),
 * as Spring-bound parameters (update, ids, state values), or as a map built from the request by
 * the inherited assemMapParam (query). Before delegating, handlers stamp server-side values such
 * as the tenant code and, on save, the session user, date and type, so these overwrite anything
 * the client sent. A missing id or body is logged and answered with an ERRORCODE bean, or with
 * null for the single-record lookup.
 */
package com.altelio.laser.controller.sub.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitEnrollDomain;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitEnrollReDomain;
import com.altelio.laser.controller.facade.sub.repository.RecRecruitEnrollServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * 用户报名服务服务
 *
 */
@Controller
@RequestMapping(value = "/web/rec/recruitEnroll",name ="用户报名服务")
public class RecruitEnrollCon extends SpringmvcController {
	
    /**
     * Prefix for log entries; each handler appends its own method name to it.
     */
    private static String CODE = "rec.recruitEnroll.con";

    /**
     * Injected by Spring; all persistence and state changes in this controller go through this
     * repository.
     */
    @Autowired
    private RecRecruitEnrollServiceRepository recRecruitEnrollServiceRepository;
	/**
	 * Returns the context key this controller supplies to its SpringmvcController base.
	 */
	@Override
	protected String getContext() {
		return "recruitEnroll";
	}
		
	/**
     * 保存用户报名服务
     *
     * @return
     */
    @RequestMapping(value = "saveRecruitEnroll.json", name = "增加用户报名服务")
    @ResponseBody
    public HtmlJsonReBean saveRecruitEnroll(HttpServletRequest request, String paramStr) {
        // Only a null string is rejected here; an empty or malformed JSON string still goes on to
        // the parser.
        if (null == paramStr) {
            this.logger.error(CODE + ".saveRecruitEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null" );
        }
        logger.error("aaaaaaaaaaaaaaaa1--------------------------------"+paramStr);
        // The whole enrollment arrives as one JSON string in paramStr and is mapped onto
        // RecRecruitEnrollDomain by the normal binder; the fields set below are applied after
        // parsing, so they replace any client-supplied values.
        RecRecruitEnrollDomain recruitEnrolement = (RecRecruitEnrollDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,RecRecruitEnrollDomain.class);
        logger.error("aaaaaaaaaaaaaaaa2--------------------------------"+recruitEnrolement.getRecruitCode());
        // The tenant comes from the request context, not from the JSON payload.
        recruitEnrolement.setTenantCode(getTenantCode(request));
        UserSession us = getUserSession(request);
		// Without a session, the member name and code stay as parsed from the JSON, and the save
		// still proceeds.
		if (null!=us) {
			recruitEnrolement.setMemberBname(us.getUserName());
			recruitEnrolement.setMemberBcode(us.getUserPcode());
		}
        // The enrollment date is the server's current time, and the type is fixed to "0" for every
        // enrollment created through this endpoint.
        recruitEnrolement.setRecruitSdate(new Date());
        recruitEnrolement.setRecruitEnrollType("0");
        return recRecruitEnrollServiceRepository.saveRecruitEnroll(recruitEnrolement);
    }

    /**
     * 通过ID获取用户报名服务信息
     *
     * @param recruitEnrollId
     * @return
     */
    @RequestMapping(value = "getRecruitEnroll.json", name = "获取用户报名服务信息")
    @ResponseBody
    public RecRecruitEnrollReDomain getRecruitEnroll(Integer recruitEnrollId) {
        // A blank id returns null instead of an ERRORCODE bean, so callers must handle an empty
        // response.
        if (StringUtils.isBlank(recruitEnrollId)) {
            this.logger.error(CODE + ".getRecruitEnroll", "param is null");
            return null;
        }
        RecRecruitEnrollReDomain reDomain = recRecruitEnrollServiceRepository.getRecruitEnroll(recruitEnrollId);
        return reDomain;
    }
    
    /**
     * 修改用户报名服务信息
     *
     * @param recruitEnrolement
     * @return
     */
    @RequestMapping(value = "updateRecruitEnroll.json", name = "更新用户报名服务")
    @ResponseBody
    public HtmlJsonReBean updateRecruitEnroll(HttpServletRequest request,  RecRecruitEnrollDomain recruitEnrolement) {
        if (null == recruitEnrolement) {
            this.logger.error(CODE + ".updateRecruitEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null" );
        }
        // All other fields come from Spring binding of request parameters; only the tenant is
        // forced from the request context.
        recruitEnrolement.setTenantCode(getTenantCode(request));
        return recRecruitEnrollServiceRepository.updateRecruitEnroll(recruitEnrolement);
    }

    /**
     * 删除用户报名服务
     *
     * @param recruitEnrollId
     * @return
     */
    @RequestMapping(value = "deleteRecruitEnroll.json", name = "删除用户报名服务")
    @ResponseBody
    public HtmlJsonReBean deleteRecruitEnroll(Integer recruitEnrollId) {
        // Same blank-id guard as getRecruitEnroll, but the failure is reported through an
        // ERRORCODE bean.
        if (StringUtils.isBlank(recruitEnrollId)) {
            this.logger.error(CODE + ".deleteRecruitEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null" );
        }
        return recRecruitEnrollServiceRepository.deleteRecruitEnroll(recruitEnrollId);
    }

    /**
     * 用户报名服务信息查询服务
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRecruitEnrollPage.json", name = "查询用户报名服务分页列表")
    @ResponseBody
    public SupQueryResult<RecRecruitEnrollDomain> queryRecruitEnrollPage(HttpServletRequest request, String recruitType) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        // If assemMapParam yields null, no flags are added and null is passed straight to the
        // repository.
        if(null != paramMap){
			// 条件查询标记
			paramMap.put("order", true);
			// 公共查询标记
			paramMap.put("fuzzy", true);
			// recruitType is added even when the parameter is absent, so the map then carries a
			// null value under that key.
			paramMap.put("recruitType", recruitType);
		}
        return recRecruitEnrollServiceRepository.queryRecruitEnrollPage(paramMap);
    }

    /**
     * 修改用户报名服务状态
     *
     * @param recruitEnrollId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateRecruitEnrollState.json", name = "更新用户报名服务状态")
    @ResponseBody
    public HtmlJsonReBean updateRecruitEnrollState(String recruitEnrollId,Integer dataState,Integer oldDataState,HttpServletRequest request){
        // The id is taken as a String and converted below; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException rather than return an error bean.
        if (StringUtils.isBlank(recruitEnrollId)) {
            this.logger.error(CODE + ".updateRecruitEnrollState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null" );
        }
        // The review comment is read raw from the memo parameter and is put into the map even when
        // it is null.
        String dataStateStr=request.getParameter("memo");
        Map<String, Object> memoMap = new HashMap<>();
        //审核意见
        memoMap.put("memo", dataStateStr);
        return recRecruitEnrollServiceRepository.updateRecruitEnrollState(Integer.valueOf(recruitEnrollId), dataState,oldDataState,memoMap);
    }
}
