/*
 * Spring MVC controller whose JSON endpoints under /web/ct/custclueVi query, create, edit and
 * distribute customer clues, their follow-up records and customer relations. Most handlers read
 * the user session or tenant from the request, build a parameter map with assemMapParam, add the
 * "order" and "fuzzy" flags and hand off to methods inherited from CustclueCon or to the injected
 * repositories. The distribution endpoint is the only one with its own loop: it checks each clue's
 * area against the target member through UmUconfigServiceRepository before reassigning it.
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
import com.altelio.laser.controller.facade.um.domain.UmUconfigReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UmUconfigServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ct/custclueVi", name = "管理端小区")
public class CustclueVillageCon extends CustclueCon{
	
	@Autowired
	private CtCustrelServiceRepository ctCustrelServiceRepository;
	
	@Autowired
	private CtCustclueServiceRepository ctCustclueServiceRepository;

	/**
	 * Stamped as custcluelistMtype onto every follow-up record saved through saveCustcluelist
	 * here.
	 */
	private static final String VI_MTYPE = "1";
	/**
	 * Prefix for the log keys, joined with the method name, e.g.
	 * "ct.custclue.con.region.getCustclue".
	 */
	private static final String CODE = "ct.custclue.con.region";
	
	@Autowired
	private UmUconfigServiceRepository umUconfigServiceRepository;
	
	@RequestMapping(value = { "queryCustcluePage.json" }, name = "查询线索列表")
	@ResponseBody
	public SupQueryResult<CtCustclueReDomain> queryCustcluePage(HttpServletRequest request) {
		getUserSession(request);
		 Map<String,Object> param = assemMapParam(request);
	        // Flags are added only when a map was assembled; a null map goes unchanged to the
	        // inherited query.
	        if(null != param){
	        	param.put("order", true);
	        	param.put("fuzzy", true);
	        }
		return queryCustcluePage(param);
    }
    
    @RequestMapping(value = { "queryDistributor.json" }, name = "查询派发经销商")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoMschannelPage(HttpServletRequest request) {
    	UserSession userSession = getUserSession(request);
    	 // Without a session or tenant, an empty result is returned and no query runs.
    	 if(EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())){
             this.logger.error(CODE + ".queryUserInfoMschannelPage", "UserSession or tenantCode is null");
             return new SupQueryResult<UmUserinfoReDomainBean>();
         }
		Map<String,Object> param = assemMapParam(request);
		// A channel code is required; its absence yields an empty result, not an error.
		if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("mschannelCode"))) {
			this.logger.error(CODE + ".queryUserInfoMschannelPage", "queryParmam or mschannelCode is null");
	         return new SupQueryResult<UmUserinfoReDomainBean>();
		}
        if(null != param){
        	param.put("order", true);
        	param.put("fuzzy", true);
        	// The tenant comes from the session, replacing any tenantCode sent by the client, and
        	// the userinfoQuality filter is fixed to "dealer".
        	param.put("tenantCode", userSession.getTenantCode());
        	param.put("userinfoQuality", "dealer");
        }
    	return queryUserInfoMschannelPage(param);
    }
    
    @RequestMapping(value = { "doDistribution.json" }, name = "派发经销商")
    @ResponseBody
	public HtmlJsonReBean doDistribution(HttpServletRequest request) {
    	Map<String, Object> parma = assemMapParam(request);
    	// All three values are required: custclueIds as a comma-separated id list, plus the code
    	// and name of the member receiving the clues.
    	if(MapUtil.isEmpty(parma) || EmptyUtil.isEmpty(parma.get("custclueIds")) || EmptyUtil.isEmpty(parma.get("memberPcode")) || EmptyUtil.isEmpty(parma.get("memberPname"))){
    		this.logger.error(CODE + ".payoutToEmpSa", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	// Holds the result of the most recent doDistributionRegion call; it is returned only when
    	// every id succeeded.
    	HtmlJsonReBean htmlJsonReBean = null;
    	ArrayList<Integer> result = new ArrayList<Integer>();
    	// A non-numeric token, such as the empty one between two adjacent commas in "1,,2", makes
    	// parseInt throw and ends the request mid-loop.
    	String[] custclueIds = parma.get("custclueIds").toString().split(",");
    	CtCustclueReDomain custclue = null;
    	for (int i = 0; i < custclueIds.length; i++) {
    		custclue = ctCustclueServiceRepository.getCustclue(Integer.parseInt(custclueIds[i]));
    		if(EmptyUtil.isEmpty(custclue)) {
    			// An id with no stored clue is recorded in the form it was sent.
    			result.add(Integer.valueOf(custclueIds[i]));
    			continue;
    		} 
    		// A clue with no area code cannot be matched to any member's area, so it counts as a
    		// failure.
    		if(StringUtils.isEmpty(custclue.getAreaCode())) {
    			result.add(custclue.getCustclueId());
    			continue;
    		}
    		// The target member is in charge of the clue's area only if this lookup returns a
    		// non-empty list for that member code, the clue's tenant and its area code.
    		SupQueryResult<UmUconfigReDomain> myChargeArea = umUconfigServiceRepository.isMyChargeArea(String.valueOf(parma.get("memberPcode")), custclue.getTenantCode(), custclue.getAreaCode());
    		if(EmptyUtil.isEmpty(myChargeArea) || ListUtil.isEmpty(myChargeArea.getList())) {
    			result.add(custclue.getCustclueId());
    			continue;
    		}
    		// The clue is moved to the new member: the other member fields are cleared and
    		// dataState is set to 3 before saving.
    		custclue.setMemberPcode(String.valueOf(parma.get("memberPcode")));
    		custclue.setMemberPname(String.valueOf(parma.get("memberPname")));
    		custclue.setMemberUname(null);
    		custclue.setMemberUcode(null);
    		custclue.setMemberCode(null);
    		custclue.setMemberName(null);
    		custclue.setDataState(3);
    		htmlJsonReBean = doDistributionRegion(custclue);
    		// A null or unsuccessful result marks this clue as failed, and the loop moves on to
    		// the next id.
    		if(htmlJsonReBean == null || !htmlJsonReBean.isSuccess()) {
    			result.add(custclue.getCustclueId());
    			continue;
    		}
		}
    	// Clues that succeeded earlier in the loop stay distributed. For ids "5,7,9" where 7 has
    	// no area, 5 and 9 are saved, yet the response is an error listing [7].
    	if(ListUtil.isNotEmpty(result)) {
    		// The same area-mismatch message is used for every failure, including unknown ids and
    		// failed saves.
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "地区不匹配,无法派发给当前客户", result);
    	}
    	return htmlJsonReBean;
    }
	
    @RequestMapping(value = "getCustclue.json", name = "线索详情查询")
    @ResponseBody
    public CtCustclueReDomain getCustcluee(Integer custclueId) {
        // A missing id logs an error and returns null instead of a response bean.
        if (StringUtils.isBlank(custclueId)) {
            this.logger.error(CODE + ".getCustclue", "param is null");
            return null;
        }
        return getCustclue(custclueId);
    }
    
    @RequestMapping(value = { "updateCustclue.json" }, name = "线索详情编辑")
    @ResponseBody
	public HtmlJsonReBean updateCustclueVc(HttpServletRequest request, String ctCustclueStr) {
		if (StringUtils.isBlank(ctCustclueStr)) {
			this.logger.error(CODE + ".updateCustclue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The JSON is bound to a CtCustclueDomain, and its tenant is then overwritten with the
		// value from getTenantCode(request).
		CtCustclueDomain ctCustclueDomain = (CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
		ctCustclueDomain.setTenantCode(getTenantCode(request));
		return updateCustclue(ctCustclueDomain, request);
	}
    
    @RequestMapping(value = { "queryCustcluelistPage.json" }, name = "线索跟进查询")
    @ResponseBody
    public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // Requires a session with a tenant, otherwise an empty result is returned.
        if(EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())){
            this.logger.error(CODE + ".queryCustcluelistPage", "usersession or tenantCode is null");
            return new SupQueryResult<CtCustcluelistReDomain>();
        }
    	Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryCustcluelistPage(param);
    }
    
    @RequestMapping(value = { "saveCustcluelist.json" }, name = "线索跟进记录新增")
    @ResponseBody
    public HtmlJsonReBean saveCustcluelist(HttpServletRequest request, String ctCustcluelistStr) {
        UserSession userSession = getUserSession(request);
        // Both a session and a JSON body are required; the session is passed on with the record.
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustcluelistStr)) {
            this.logger.error(CODE + ".saveCustcluelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The record's tenant comes from the request rather than the JSON, and its type is forced
        // to VI_MTYPE.
        CtCustcluelistDomain ctCustcluelistDomain = (CtCustcluelistDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustcluelistStr, CtCustcluelistDomain.class);
        ctCustcluelistDomain.setTenantCode(getTenantCode(request));
        ctCustcluelistDomain.setCustcluelistMtype(VI_MTYPE);
        return saveCustcluelist(userSession, ctCustcluelistDomain);
    }
    
    @RequestMapping(value = { "saveCustclue.json" }, name = "增加客户线索")
    @ResponseBody
    public HtmlJsonReBean saveCustclue(HttpServletRequest request, String ctCustclueStr) {
    	UserSession userSession = getUserSession(request);
    	if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustclueStr)){
			this.logger.error(CODE + ".saveCustclue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Binds the JSON and sets the tenant from the request before the inherited save, which
		// also receives the session.
		CtCustclueDomain ctCustclueDomain = (CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
		ctCustclueDomain.setTenantCode(getTenantCode(request));
		return saveCustclue(userSession, ctCustclueDomain);
    }
    
	@RequestMapping(value = { "queryUserInfoPage.json" }, name = "查询用户列表")
	@ResponseBody
	public SupQueryResult<CtCustrelReDomain> queryUserInfoPage(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// No session or no tenant gives an empty page.
		if(EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())){
			this.logger.error(CODE + ".queryUserInfoPage", "session or tenantCode is null");
			return new SupQueryResult<CtCustrelReDomain>();
		}
		Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // memberMcode is set to the session user's pcode, so only relations stored under that
            // code are returned.
            param.put("memberMcode", userSession.getUserPcode());
        }
		return ctCustrelServiceRepository.queryCustrelPage(param);
	}
	
	@RequestMapping(value = { "getUserInfo.json" }, name = "查询用户列表详情")
	@ResponseBody
	public CtCustrelReDomain getUserInfo(HttpServletRequest request, String custrelCode) {
		// Both the relation code and the request's tenant are required; the lookup uses the two
		// together, and null is returned if either is blank.
		String tenantCode = getTenantCode(request);
		if(StringUtils.isBlank(custrelCode) || StringUtils.isBlank(tenantCode)) {
			this.logger.error(CODE + ".getUserInfo", "param or tenantCode is null");
			return null;
		}
		return ctCustrelServiceRepository.getCustrelByCode(tenantCode,custrelCode);
	}
}
