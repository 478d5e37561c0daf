/*
 * Serves the JSON endpoints under /web/lt/ltinfo for turntable settings (转盘设置): save, fetch by id
 * or code, update, delete, paged query and state changes. Each handler checks its key parameter
 * first; if it is missing it logs an error and returns either a null body or an error
 * HtmlJsonReBean whose message is "null". Otherwise the handler hands the work to
 * LtLtinfoServiceRepository. Save and update first parse a JSON string into LtLtinfoDomain. They
 * then overwrite its tenant and member fields from the request and session before delegating.
 */
package com.altelio.laser.controller.lt.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.lt.domain.LtLtinfoDomain;
import com.altelio.laser.controller.facade.lt.domain.LtLtinfoReDomain;
import com.altelio.laser.controller.facade.lt.repository.LtLtinfoServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 转盘设置Controller
 */
@Controller
@RequestMapping(value = "/web/lt/ltinfo", name = "转盘设置")
public class LtinfoCon extends SpringmvcController {
    /**
     * Prefix for log keys, so a message reads like "lt.ltinfo.con.getLtinfo" and names the handler
     * that wrote it.
     */
    private static String CODE = "lt.ltinfo.con";

    @Autowired
    private LtLtinfoServiceRepository ltLtinfoServiceRepository;

    /**
     * Gives the base SpringmvcController this controller's context name.
     */
    @Override
    protected String getContext() {
        return "ltinfo";
    }

    /**
     * 增加转盘设置
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveLtinfo.json", name = "增加转盘设置")
    @ResponseBody
    public HtmlJsonReBean saveLtinfo(HttpServletRequest request, String ltLtinfoDomainStr) {
	// A null or blank JSON string is rejected with an error bean rather than an exception, so the
	// caller always gets a response body.
	if (StringUtils.isBlank(ltLtinfoDomainStr)) {
	    logger.error(CODE + ".saveltLtinfoDomainStr", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// Parses the raw JSON from the request parameter; the fields set afterwards replace whatever
	// the client sent for tenant and user.
	LtLtinfoDomain ltLtinfoDomain = (LtLtinfoDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(ltLtinfoDomainStr, LtLtinfoDomain.class);
	// The request's tenant is written after parsing, so it takes precedence over any tenantCode in
	// the JSON.
	ltLtinfoDomain.setTenantCode(getTenantCode(request));
	// The session is read directly here: user name and code come from the login, while member code
	// and name come from its Pcode and display name.
	UserSession userSession = getUserSession(request);
	ltLtinfoDomain.setUserName(userSession.getUserName());
	ltLtinfoDomain.setUserCode(userSession.getUserCode());
	ltLtinfoDomain.setMemberCode(userSession.getUserPcode());
	ltLtinfoDomain.setMemberName(userSession.showUserName());

	return ltLtinfoServiceRepository.saveLtinfo(ltLtinfoDomain);
    }

    /**
     * 通过id获取转盘设置信息
     * 
     * @return LtLtinfoReDomain
     */
    @RequestMapping(value = "getLtinfo.json", name = "获取转盘设置信息")
    @ResponseBody
    public LtLtinfoReDomain getLtinfo(Integer ltinfoId) {
	// A missing id yields a null response body, not an error bean as in deleteLtinfo.
	if (StringUtils.isBlank(ltinfoId)) {
	    logger.error(CODE + ".getLtinfo", "param is null");
	    return null;
	}
	return ltLtinfoServiceRepository.getLtinfo(ltinfoId);
    }

    /**
     * 更新转盘设置
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateLtinfo.json", name = "更新转盘设置")
    @ResponseBody
    public HtmlJsonReBean updateLtinfo(HttpServletRequest request, String ltLtinfoDomainStr) {
	if (null == ltLtinfoDomainStr) {
	    logger.error(CODE + ".updateltLtinfoDomainStr", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	LtLtinfoDomain ltLtinfoDomain = (LtLtinfoDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(ltLtinfoDomainStr, LtLtinfoDomain.class);
	ltLtinfoDomain.setTenantCode(getTenantCode(request));
	UserSession userSession = getUserSession(request);
	// Unlike save, update restamps only tenant and member fields; userName and userCode keep the
	// values sent in the JSON.
	ltLtinfoDomain.setMemberCode(userSession.getUserPcode());
	ltLtinfoDomain.setMemberName(userSession.showUserName());
	return ltLtinfoServiceRepository.updateLtinfo(ltLtinfoDomain);
    }

    /**
     * 通过id删除转盘设置
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteLtinfo.json", name = "删除转盘设置")
    @ResponseBody
    public HtmlJsonReBean deleteLtinfo(Integer ltinfoId) {
	if (StringUtils.isBlank(ltinfoId)) {
	    logger.error(CODE + ".deleteLtinfo", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	return ltLtinfoServiceRepository.deleteLtinfo(ltinfoId);
    }

    /**
     * 查询转盘设置分页列表
     * 
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryLtinfoPage.json", name = "查询转盘设置分页列表")
    @ResponseBody
    public SupQueryResult<LtLtinfoReDomain> queryLtinfoPage(HttpServletRequest request) {
	// The order and fuzzy flags are added only when assemMapParam returns a map; a null map is
	// passed to the repository unchanged.
	Map<String, Object> param = assemMapParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	return ltLtinfoServiceRepository.queryLtinfoPage(param);
    }
    /**
     * 更新转盘设置状态
     *
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateLtinfoState.json", name = "更新转盘设置状态")
    @ResponseBody
    public HtmlJsonReBean updateLtinfoState(String ltinfoId, Integer dataState,Integer oldDataState) {
        // The id arrives as a String and is converted with Integer.valueOf after the blank check,
        // so a non-numeric value such as "abc" throws NumberFormatException.
        if (StringUtils.isBlank(ltinfoId)) {
            logger.error(CODE + ".updateLtinfoState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ltLtinfoServiceRepository.updateLtinfoState(Integer.valueOf(ltinfoId), dataState,oldDataState, null);
    }
    /**
     * 根据code获取转盘设置
     *
     * @return LtLtinfoReDomain
     */
    @RequestMapping(value = "getLtinfoByCode.json", name = "根据code获取转盘设置")
    @ResponseBody
    public LtLtinfoReDomain getLtinfoByCode(HttpServletRequest request,String ltinfoCode) {
        if (StringUtils.isBlank(ltinfoCode)) {
            logger.error(CODE + ".getLtinfoByCode", "param is null");
            return null;
        }
        // A session is required even though only the tenant code feeds the lookup; without one the
        // handler returns null.
        UserSession userSession =getUserSession(request);
        if(null==userSession){
            logger.error(CODE + ".getLtinfoByCode", "userSession is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        LtLtinfoReDomain ltinfoReDomain=ltLtinfoServiceRepository.getLtinfoByCode(tenantCode, ltinfoCode);
        return ltinfoReDomain;
    }

    /**
     * 启用转盘设置状态
     *
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "enableLtinfo.json", name = "启用转盘设置状态")
    @ResponseBody
    public HtmlJsonReBean enableLtinfo(String ltinfoId) {
        if (StringUtils.isBlank(ltinfoId)) {
            logger.error(CODE + ".enableLtinfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Enable and disable reuse updateLtinfoState with a fixed target state (0 here, 4 in
        // disableLtinfo) and null for the expected old state and the last argument.
        return ltLtinfoServiceRepository.updateLtinfoState(Integer.valueOf(ltinfoId), 0, null, null);
    }
    /**
     * 停用转盘设置状态
     *
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "disableLtinfo.json", name = "停用转盘设置状态")
    @ResponseBody
    public HtmlJsonReBean disableLtinfo(String ltinfoId) {
        if (StringUtils.isBlank(ltinfoId)) {
            logger.error(CODE + ".disableLtinfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ltLtinfoServiceRepository.updateLtinfoState(Integer.valueOf(ltinfoId), 4, null, null);
    }
}
