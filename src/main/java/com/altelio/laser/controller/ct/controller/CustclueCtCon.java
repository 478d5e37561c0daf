/*
 * Serves client-side JSON endpoints for customer leads, their follow-up records, and lookups of
 * channels, dealers, store managers and staff. Each handler first checks the session and required
 * inputs, and on failure logs under CODE and returns either an ERRORCODE bean or an empty
 * SupQueryResult. Otherwise it builds a domain object or a query map and hands it to the inherited
 * CustclueCon method. Query handlers take the map from assemMapParam, add the order and fuzzy
 * flags plus session-derived filters, and then call the parent's Map-taking query. Saves and
 * updates take the tenant code from getTenantCode(request) rather than from the posted JSON.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistReDomain;
import com.altelio.laser.controller.facade.msc.domain.MscMschannelReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ct/custclueCt", name = "客户线索客户端")
public class CustclueCtCon extends CustclueCon {
	/**
	 * Prefix for log keys; the method name is appended, so the save error logs as
	 * "ct.custclueCt.con.saveCustclue".
	 */
	private static final String CODE = "ct.custclueCt.con";

	@RequestMapping(value = { "saveCustclue.json" }, name = "增加客户线索")
	@ResponseBody
	public HtmlJsonReBean saveCustclue(HttpServletRequest request, String ctCustclueStr) {
		UserSession userSession = getUserSession(request);
		// A missing session or a blank JSON string stops the request before parsing, returning
		// ERRORCODE with the message "null".
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustclueStr)) {
			logger.error(CODE + ".saveCustclue", "param or usersession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		CtCustclueDomain ctCustclueDomain = (CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
		// Set after parsing, so any tenantCode in the posted JSON is replaced by the request's
		// tenant.
		ctCustclueDomain.setTenantCode(getTenantCode(request));
		// Resolves to the inherited overload that takes the session and the parsed domain.
		return saveCustclue(userSession, ctCustclueDomain);
	}

	@RequestMapping(value = { "getCustclue.json" }, name = "获取客户线索信息")
	@ResponseBody
	public CtCustclueReDomain getCustclueCt(Integer custclueId) {
		if (StringUtils.isBlank(custclueId)) {
			logger.error(CODE + ".getCustclue", "param is null");
			return null;
		}
		return getCustclue(custclueId);
	}

	@RequestMapping(value = { "updateCustclue.json" }, name = "更新客户线索")
	@ResponseBody
	public HtmlJsonReBean updateCustclue(HttpServletRequest request, String ctCustclueStr) {
		// Only the JSON string is checked here; the request is handed on to the parent's
		// updateCustclue together with the domain.
		if (StringUtils.isBlank(ctCustclueStr)) {
			logger.error(CODE + ".updateCustclue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		CtCustclueDomain ctCustclueDomain = (CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
		ctCustclueDomain.setTenantCode(getTenantCode(request));
		return updateCustclue(ctCustclueDomain, request);
	}

	@Override
	@RequestMapping(value = { "deleteCustclue.json" }, name = "删除客户线索")
	@ResponseBody
	public HtmlJsonReBean deleteCustclue(Integer custclueId) {
		if (StringUtils.isBlank(custclueId)) {
			logger.error(CODE + ".deleteCustclue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The super call is required; an unqualified call would resolve to this override and
		// recurse.
		return super.deleteCustclue(custclueId);
	}

	@RequestMapping(value = { "queryCustcluePage.json" }, name = "查询客户线索分页列表")
	@ResponseBody
	public SupQueryResult<CtCustclueReDomain> queryCustcluePage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// Tenant code and userPcode must both be present, although only userCode is added to the
		// map below.
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode()) || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE + ".queryCustcluePage", "UserSession param is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		// When assemMapParam yields null, the flags are skipped and null is passed on to the
		// parent query.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			// memberUcode limits the page to leads belonging to the logged-in user's code.
			param.put("memberUcode", userSession.getUserCode());
		}
		return queryCustcluePage(param);
	}

	@Override
	@RequestMapping(value = { "updateCustclueState.json" }, name = "更新客户线索状态")
	@ResponseBody
	public HtmlJsonReBean updateCustclueState(String custclueId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(custclueId)) {
			logger.error(CODE + ".updateCustclueState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Calls the parent directly so the blank-id guard runs exactly once and no recursion
		// occurs.
		return super.updateCustclueState(custclueId, dataState, oldDataState);
	}

	@RequestMapping(value = { "queryMschannelPage.json" }, name = "查询大区小区分页列表")
	@ResponseBody
	public SupQueryResult<MscMschannelReDomain> queryMschannelPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == getUserSession(request) || StringUtils.isBlank(userSession.getUserPcode())) {

			logger.error(CODE + ".queryMschannelPage", "UserSession is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);

		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			// Tenant and member codes come from the session, so values with these keys in the
			// request parameters are overwritten.
			param.put("tenantCode", userSession.getTenantCode());
			param.put("memberMcode", userSession.getUserPcode());
		}
		return queryMschannelPage(param);
	}

	@RequestMapping(value = { "queryUserInfoMschannelPage.json" }, name = "查询经销商分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoMschannelPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
			logger.error(CODE + ".queryUserInfoMschannelPage", "UserSession is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		// A channel must be chosen first; with no mschannelCode the result is empty rather than an
		// unfiltered list.
		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("mschannelCode"))) {
			logger.error(CODE + ".queryUserInfoMschannelPage", "queryParmam or mschannelCode is null");
			return new SupQueryResult<>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("tenantCode", userSession.getTenantCode());
		// Fixes the user-info quality to "dealer", so only dealer records under the channel are
		// queried.
		param.put("userinfoQuality", "dealer");
		return queryUserInfoMschannelPage(param);
	}

	@RequestMapping(value = { "queryUserInfoParentPage.json" }, name = "查询店长分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoParentPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
			logger.error(CODE + ".queryUserInfoParentPage", "UserSession or tenantCode is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		// memberPcode names the parent whose store managers are listed; without it, an empty page
		// is returned.
		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("memberPcode"))) {
			logger.error(CODE + ".queryUserInfoParentPage", "queryParmam or memberPcode is null");
			return new SupQueryResult<>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("tenantCode", userSession.getTenantCode());
		// Copies the caller's memberPcode into userinfoParentCode, and both keys stay in the map;
		// for memberPcode=P1 the query filters on parent P1.
		param.put("userinfoParentCode", param.get("memberPcode"));
		return queryUserInfoParentPage(param);
	}

	@RequestMapping(value = { "queryUserPage.json" }, name = "查询员工分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
			logger.error(CODE + ".queryUserPage", "UserSession or tenantCode is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		// memberCode is required because it becomes the userPcode filter below.
		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("memberCode"))) {
			logger.error(CODE + ".queryUserPage", "queryParmam or memberCode is null");
			return new SupQueryResult<>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("tenantCode", userSession.getTenantCode());
		// Staff are found by parent code; memberCode=M1 turns into userPcode=M1.
		param.put("userPcode", param.get("memberCode"));
		return queryUserPage(param);
	}

	/***********************************************************************
	 * 线索跟踪流水
	 ***********************************************************************/
	@RequestMapping(value = { "saveCustcluelist.json" }, name = "增加线索跟踪流水")
	@ResponseBody
	public HtmlJsonReBean saveCustcluelistCt(HttpServletRequest request, String ctCustcluelistStr) {
		UserSession session = getUserSession(request);
		if (StringUtils.isBlank(ctCustcluelistStr) || EmptyUtil.isEmpty(session)) {
			logger.error(CODE + ".saveCustcluelistCt", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		CtCustcluelistDomain ctCustcluelistDomain = (CtCustcluelistDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustcluelistStr, CtCustcluelistDomain.class);
		// As with leads, the tenant comes from the request rather than from the JSON body.
		ctCustcluelistDomain.setTenantCode(getTenantCode(request));
		// Delegates with the session so the parent can use the current user when saving the
		// record.
		return saveCustcluelist(session, ctCustcluelistDomain);
	}

	@RequestMapping(value = { "queryCustcluelistPage.json" }, name = "查询线索跟踪流水分页列表")
	@ResponseBody
	public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
			logger.error(CODE + ".queryCustcluelistPage", "usersession or tenantCode is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		// Only the tenant is checked; no user or tenant filter is added to this map.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryCustcluelistPage(param);
	}

	@RequestMapping(value = { "queryCausePage.json" }, name = "查詢原因")
	@ResponseBody
	public SupQueryResult<CtCustclueReDomain> queryCausePage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Both the phone and the lead code are needed; if either is missing, an empty result is
		// returned.
		if (EmptyUtil.isEmpty(param.get("custrelPhone")) || EmptyUtil.isEmpty(param.get("custclueCode"))) {
			logger.error(CODE + ".queryCausePage", "custrelPhone or custclueCode is null");
			return new SupQueryResult<>();
		}
		// The lead code is moved under the key getCause, so custclueCode=C1 becomes getCause=C1
		// and the query does not filter on custclueCode itself.
		String custclueCode = (String) param.get("custclueCode");
		param.remove("custclueCode");
		param.put("getCause", custclueCode);
		// Reuses the paged lead query, with the map now carrying getCause.
		return queryCustcluePage(param);
	}
}
