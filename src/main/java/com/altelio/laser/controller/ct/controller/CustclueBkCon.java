/*
 * Serves the dealer-side JSON endpoints for customer clues under /web/ct/custclueBk. Each endpoint
 * checks its input, fills in values taken from the session or the request, and then hands off to a
 * method inherited from CustclueCon or to one of the two injected repositories. Most query
 * endpoints share one pattern: build a parameter map with assemMapParam, set the order and fuzzy
 * flags, add a tenant or member code from the session, and pass the map down. Write endpoints
 * parse a JSON string into a domain object and overwrite its tenant code from the request before
 * delegating. Apart from the repositories Spring injects, the class holds only constants.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustclueServiceRepository;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.msc.domain.MscMschannelReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 客户线索经销商端
 * 
 */
@Controller
@RequestMapping(value = "/web/ct/custclueBk", name = "客户线索经销商端")
public class CustclueBkCon extends CustclueCon {

	/**
	 * Prefix for every log key written here; it is joined with the method name, as in
	 * ct.custclueBk.con.saveCustclue.
	 */
	private static final String CODE = "ct.custclueBk.con";

	/**
	 * Written into the mtype of every clue tracking entry saved through saveCustcluelistBk, so all
	 * entries from this controller carry this fixed value.
	 */
	private static final String BK_MTYPE = "2";

	/**
	 * Used directly by payOutCustclueList to load each clue, by queryUserInfoPageByDealer to page
	 * the dealer's clues, and by queryMschannelPage.
	 */
	@Autowired
	private CtCustclueServiceRepository ctCustclueServiceRepository;

	/**
	 * Only queryUserInfoPageByDealer uses this, for its final customer-relation page query.
	 */
	@Autowired
	private CtCustrelServiceRepository ctCustrelServiceRepository;

	/**
	 * 新增客户线索
	 * @param request
	 * @param ctCustclueStr
	 * @return
	 */
	@RequestMapping(value = "saveCustclue.json", name = "增加客户线索")
	@ResponseBody
	public HtmlJsonReBean saveCustclue(HttpServletRequest request, String ctCustclueStr) {
		// Both a session and a non-blank JSON body are required; if either is missing, an error
		// bean with message "null" is returned before any parsing.
		UserSession userSession = getUserSession(request);
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustclueStr)) {
			this.logger.error(CODE + ".saveCustclue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		CtCustclueDomain ctCustclueDomain = JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr,
				CtCustclueDomain.class);
		// The tenant code comes from the request and replaces any tenantCode sent in the JSON.
		ctCustclueDomain.setTenantCode(getTenantCode(request));
		// Delegates to the inherited two-argument saveCustclue, which receives the session
		// together with the prepared domain.
		return saveCustclue(userSession, ctCustclueDomain);
	}

	/**
	 * 获取客户线索信息
	 *
	 * @param custclueId
	 * @return
	 */
	@RequestMapping(value = "getCustclue.json", name = "获取客户线索信息")
	@ResponseBody
	public CtCustclueReDomain getCustclueBk(Integer custclueId) {
		// A null id short-circuits with a null response body rather than an error bean, unlike the
		// write endpoints.
		if (StringUtils.isBlank(custclueId)) {
			this.logger.error(CODE + ".getCustclue", "param is null");
			return null;
		}
		return getCustclue(custclueId);
	}

	/**
	 * 更新客户线索
	 * @param request
	 * @param ctCustclueStr
	 * @return
	 */
	@RequestMapping(value = "updateCustclue.json", name = "更新客户线索")
	@ResponseBody
	public HtmlJsonReBean updateCustclueBk(HttpServletRequest request,String ctCustclueStr) {
		// Only the body is checked here; the request itself is passed on to updateCustclue along
		// with the parsed domain.
		if (StringUtils.isBlank(ctCustclueStr)) {
			this.logger.error(CODE + ".saveCustclue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		CtCustclueDomain ctCustclueDomain = JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr,
				CtCustclueDomain.class);
		ctCustclueDomain.setTenantCode(getTenantCode(request));
		return updateCustclue(ctCustclueDomain, request);
	}

	/**
	 * 删除客户线索
	 *
	 * @param custclueId
	 * @return
	 */
	@RequestMapping(value = "deleteCustclue.json", name = "删除客户线索")
	@ResponseBody
	public HtmlJsonReBean deleteCustclueBk(Integer custclueId) {
		// A null id gives an error bean; otherwise the inherited deleteCustclue does the work and
		// its result is returned as is.
		if (StringUtils.isBlank(custclueId)) {
			this.logger.error(CODE + ".deleteCustclue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return deleteCustclue(custclueId);
	}


	/**
	 * 查询客户线索分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryCustcluePage.json", name = "查询客户线索分页列表")
	@ResponseBody
	public SupQueryResult<CtCustclueReDomain> queryCustcluePage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// The user's pcode is required because it is added below as the memberPcode filter.
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getUserPcode())) {
			this.logger.error(CODE + ".queryCustcluePage", "userSession is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		// If assemMapParam returns null, neither the flags nor the member filter are added, and
		// the null map goes straight to queryCustcluePage.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			// 查询条件包含经销商编号
			param.put("memberPcode",  userSession.getUserPcode());
		}
		this.logger.error(CODE + ".queryCustcluePage", param);
		return queryCustcluePage(param);
	}

	@Override
	@RequestMapping(value = "updateCustclueState.json", name = "更新客户线索状态")
	@ResponseBody
	public HtmlJsonReBean updateCustclueState(String custclueId,Integer dataState,Integer oldDataState) {
		// All three values must be present; otherwise an error bean is returned without calling
		// the parent implementation, which this override wraps only to add the check.
		if (StringUtils.isBlank(custclueId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE+".updateCustclueState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return super.updateCustclueState(custclueId, dataState, oldDataState);
	}


	@RequestMapping(value = "queryMschannelPage.json", name = "查询大区小区分页列表")
	@ResponseBody
	public SupQueryResult<MscMschannelReDomain> queryMschannelPage(HttpServletRequest request) {
		logger.error(CODE + ".queryMschannelPage---------------------------------------", "UserSession is null");
		ctCustclueServiceRepository.loadContractCtrl();
		return null;
	}

	/**
	 * 查询经销商分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserInfoMschannelPage.json", name = "查询经销商分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoMschannelPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// A session with a tenant code is required because the tenant code is written into the
		// query map below.
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
			this.logger.error(CODE + ".queryUserInfoMschannelPage", "UserSession or tenantCode is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		// The request must carry mschannelCode; without it an empty result is returned and no
		// query runs.
		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("mschannelCode"))) {
			this.logger.error(CODE + ".queryUserInfoMschannelPage", "queryParmam or mschannelCode is null");
			return new SupQueryResult<>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		// These keys are set after the request values were read, so they replace any values the
		// client sent under tenantCode or userinfoQuality.
		param.put("tenantCode", userSession.getTenantCode());
		param.put("userinfoQuality", "dealer");
		return queryUserInfoMschannelPage(param);
	}

	/**
	 * 查询店长分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserInfoParentPage.json", name = "查询店长分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoParentPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
			this.logger.error(CODE + ".queryUserInfoParentPage", "UserSession or tenantCode is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		// The request must carry memberPcode; without it an empty result is returned.
		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("memberPcode"))) {
			this.logger.error(CODE + ".queryUserInfoParentPage", "queryParmam or memberPcode is null");
			return new SupQueryResult<>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("tenantCode", userSession.getTenantCode());
		// The client's memberPcode is copied so it is also sent as userinfoParentCode, and
		// memberPcode stays in the map as well.
		param.put("userinfoParentCode", param.get("memberPcode"));
		return queryUserInfoParentPage(param);
	}

	/**
	 * 查询员工分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserPage.json", name = "查询员工分页列表")
	@ResponseBody
	public SupQueryResult<UmUserReDomainBean> queryUserPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
			this.logger.error(CODE + ".queryUserPage", "UserSession or tenantCode is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		// When the client sends no memberCode, the session user's pcode is used. For example, with
		// no memberCode and session pcode P1, userPcode is P1; with memberCode M7, userPcode is
		// M7.
		if(EmptyUtil.isEmpty(param.get("memberCode"))){
			param.put("userPcode", userSession.getUserPcode());
		}else {
			param.put("userPcode", param.get("memberCode"));
		}

		param.put("order", true);
		param.put("fuzzy", true);
		// The tenant code always comes from the session, replacing any tenantCode sent by the
		// client.
		param.put("tenantCode", userSession.getTenantCode());
		return queryUserPage(param);
	}

	/**
	 * 新增线索跟踪流水
	 * @param request
	 * @param ctCustcluelistStr
	 * @return
	 */
	@RequestMapping(value = "saveCustcluelist.json", name = "增加线索跟踪流水")
	@ResponseBody
	public HtmlJsonReBean saveCustcluelistBk(HttpServletRequest request, String ctCustcluelistStr) {
		UserSession session = getUserSession(request);
		if (StringUtils.isBlank(ctCustcluelistStr) || EmptyUtil.isEmpty(session)) {
			this.logger.error(CODE + ".saveCustcluelistBk", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		CtCustcluelistDomain ctCustcluelistDomain = JsonUtil.buildNormalBinder().getJsonToObject(ctCustcluelistStr,
				CtCustcluelistDomain.class);
		// The tenant code comes from the request, and the mtype is fixed to BK_MTYPE whatever the
		// JSON carried.
		ctCustcluelistDomain.setTenantCode(getTenantCode(request));
		ctCustcluelistDomain.setCustcluelistMtype(BK_MTYPE);
		return saveCustcluelist(session, ctCustcluelistDomain);
	}

	/**
	 * 获取线索跟踪流水
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryCustcluelistPage.json", name = "查询线索跟踪流水分页列表")
	@ResponseBody
	public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// The session is only checked here; nothing from it is added to the query map.
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
			this.logger.error(CODE + ".queryCustcluelistPage", "usersession or tenantCode is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryCustcluelistPage(param);
	}


	@RequestMapping(value = "queryCausePage.json", name = "查詢原因")
	@ResponseBody
	public SupQueryResult<CtCustclueReDomain> queryCausePage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
			this.logger.error(CODE + ".queryCausePage", "usersession or tenantCode is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Both custrelPhone and custclueCode are needed before the clue page is queried.
		if (EmptyUtil.isEmpty(param.get("custrelPhone")) || EmptyUtil.isEmpty(param.get("custclueCode"))) {
			this.logger.error(CODE + ".queryCausePage", "custrelPhone or custclueCode is null");
			return new SupQueryResult<>();
		}
		// The clue code is moved from key custclueCode to key getCause. For example, custclueCode
		// C100 leaves getCause C100 in the map and no custclueCode key.
		String custclueCode = (String) param.get("custclueCode");
		param.remove("custclueCode");
		param.put("getCause", custclueCode);
		return queryCustcluePage(param);
	}

	/**
	 * 派发给员工 店长
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "payOutCustclueList.json", name = "派发给店长")
	@ResponseBody
	public HtmlJsonReBean payOutCustclueList(HttpServletRequest request){
		Map<String, Object> parma = assemMapParam(request);
		// custclueIds is a comma-separated list of clue ids, such as "3,5,9", and each piece must
		// parse as an integer.
		if(MapUtil.isEmpty(parma) || EmptyUtil.isEmpty(parma.get("custclueIds"))){
			this.logger.error(CODE + ".payOutCustclueList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// All four target member fields are required as a group; none of them is filled from the
		// session.
		if(EmptyUtil.isEmpty(parma.get("memberCode")) || EmptyUtil.isEmpty(parma.get("memberName")) || EmptyUtil.isEmpty(parma.get("memberUcode")) || EmptyUtil.isEmpty(parma.get("memberUname"))){
			this.logger.error(CODE + ".payOutCustclueList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		HtmlJsonReBean htmlJsonReBean = null;
		// Collects, joined by commas, the ids whose distribution did not succeed.
		String errorStr = "";
		String[] custclueIds = parma.get("custclueIds").toString().split(",");
		CtCustclueReDomain custclue = null;
		for (int i = 0; i < custclueIds.length; i++) {
			custclue = ctCustclueServiceRepository.getCustclue(Integer.parseInt(custclueIds[i]));
			// A missing clue ends the loop at once with an error bean; clues earlier in the list
			// have already been sent to doDistributionRegion by then.
			if (EmptyUtil.isEmpty(custclue)) {
				this.logger.error(CODE + ".doDistributionRegion", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "custclue is null");
			}
			// Values are stored through String.valueOf, so each one is the string form of whatever
			// the parameter map holds.
			custclue.setMemberUcode(String.valueOf(parma.get("memberUcode")));
			custclue.setMemberUname(String.valueOf(parma.get("memberUname")));
			custclue.setMemberCode(String.valueOf(parma.get("memberCode")));
			custclue.setMemberName(String.valueOf(parma.get("memberName")));
			// Every dispatched clue is moved to state CUSTCLUE_STATE_EMP (5) before it is
			// distributed.
			custclue.setDataState(CustclueConstans.CUSTCLUE_STATE_EMP);
			htmlJsonReBean =doDistributionRegion(custclue);
			// A null or unsuccessful result records the id. For example, with ids "3,5,9" where 5
			// and 9 fail, errorStr becomes "5,9".
			if (htmlJsonReBean == null || htmlJsonReBean.isSuccess() == false) {
				if(StringUtils.isNotBlank(errorStr)){
					errorStr = errorStr + ",";
				}
				errorStr += custclueIds[i];
			}
		}
		// Any failure replaces the overall result with a bean built from the failing ids.
		if(StringUtils.isNotBlank(errorStr)){
			return new HtmlJsonReBean(errorStr);
		}

		// With no failures, the result of the last distribution is returned.
		return htmlJsonReBean;
	}
	/**
	 * 查询经销商客户用户列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserInfoPageByDealer.json", name = "经销商客户用户列表")
	@ResponseBody
	public SupQueryResult<CtCustrelReDomain> queryUserInfoPageByDealer(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == getUserSession(request) || StringUtils.isBlank(userSession.getTenantCode())) {
			this.logger.error(CODE + ".queryUserInfoPage", "tenantCode is null");
			return new SupQueryResult<>();
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// The session's pcode scopes only the clue lookup that follows.
		param.put("memberPcode",  userSession.getUserPcode());
		// This uses the same map, so any paging or filter values it holds also apply to this clue
		// lookup.
		SupQueryResult<CtCustclueReDomain> supQueryResult  = ctCustclueServiceRepository.queryCustcluePage(param);
		StringBuffer buffer = new StringBuffer();
		if(null!=supQueryResult&&ListUtil.isNotEmpty(supQueryResult.getList())){
			for(CtCustclueReDomain ctCustclueReDomain:supQueryResult.getList()){
				// Each clue's phone is appended with a trailing comma, so phones 111 and 222 give
				// "111,222,"; with no clues the string stays empty.
				buffer.append(ctCustclueReDomain.getCustrelPhone()+",");
			}
		}
		// The member filter is removed before the customer-relation query, which is filtered by
		// the collected phones instead.
		param.remove("memberPcode");
		param.put("custrelPhone",buffer.toString());
		return ctCustrelServiceRepository.queryCustrelPage(param);
	}
}
