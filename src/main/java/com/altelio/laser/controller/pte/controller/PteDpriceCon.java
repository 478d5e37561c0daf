/*
 * Spring MVC controller serving JSON endpoints for profit-sharing settings (分润设置): save, get,
 * update, delete, paged query and state change. Input guards log and return an error bean or null
 * body before any repository call. Save and update also overwrite identity fields from the request
 * and session: tenant code, member code and name from the logged-in user, blank merchant fields
 * and a version of 0, then delegate to the injected repository.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteDpriceDomain;
import com.altelio.laser.controller.facade.pte.domain.PteDpriceReDomain;
import com.altelio.laser.controller.facade.pte.repository.PteDpriceServiceRepository;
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
 * 分润设置接口定义
 */
@Controller
@RequestMapping(value = "/web/pte/dprice", name = "分润设置")
public class PteDpriceCon extends SpringmvcController {
	/**
	 * Log tag prefix combined with each handler's name.
	 */
	private static String CODE = "pte.dprice.con";

	
	/**
	 * Injected by Spring; the target of every handler.
	 */
	@Autowired
	private PteDpriceServiceRepository pteDpriceServiceRepository;

	@Override
	protected String getContext() {
		return "dprice";
	}
	/**
	 * 保存分润设置信息
	 * @param pteDpriceDomain
	 */
	@RequestMapping(value = "saveDprice.json", name = "增加分润设置")
	@ResponseBody
	public HtmlJsonReBean saveDprice(HttpServletRequest request, PteDpriceDomain pteDpriceDomain) {
		// A null domain is rejected before the session is read, so getUserSession is never reached
		// with nothing to save.
		if(null == pteDpriceDomain){
			logger.error(CODE+".saveDprice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		pteDpriceDomain.setTenantCode(getTenantCode(request));
		// Member mcode and mname are forced to empty strings whatever the client sent.
		pteDpriceDomain.setMemberMcode("");
		pteDpriceDomain.setMemberMname("");
		// Owner fields come from the session user (user pcode and name); getUserSession is called
		// once per field.
		pteDpriceDomain.setMemberCode(getUserSession(request).getUserPcode());
		pteDpriceDomain.setMemberName(getUserSession(request).getUserName());
		// Version is always reset to 0 here, and again on update.
		pteDpriceDomain.setDpriceVer(0);
		return pteDpriceServiceRepository.saveDprice(pteDpriceDomain);
	}
	
	
	/**
	 * 根据Id获取分润设置信息
	 * @param pteDpriceId
	 */
	@RequestMapping(value = "getDprice.json", name = "获取分润设置信息")
	@ResponseBody
	public PteDpriceReDomain getDprice(Integer pteDpriceId) {
		// Blank id gives a null body, not an error bean.
		if(StringUtils.isBlank(pteDpriceId)){
			logger.error(CODE+".getDprice", "param is null");
			return null;
		}
		return pteDpriceServiceRepository.getDprice(pteDpriceId);
	}
	
	
	/**
	 * 更新分润设置信息
	 * @param pteDpriceDomain
	 */
	@RequestMapping(value = "updateDprice.json", name = "更新分润设置")
	@ResponseBody
	public HtmlJsonReBean updateDprice(HttpServletRequest request, PteDpriceDomain pteDpriceDomain) {
		if(null == pteDpriceDomain){
			logger.error(CODE+".updateDprice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Same overwrites as save, so an update also replaces the owner with the current session
		// user and resets the version to 0.
		pteDpriceDomain.setTenantCode(getTenantCode(request));
		pteDpriceDomain.setMemberMcode("");
		pteDpriceDomain.setMemberMname("");
		pteDpriceDomain.setMemberCode(getUserSession(request).getUserPcode());
		pteDpriceDomain.setMemberName(getUserSession(request).getUserName());
		pteDpriceDomain.setDpriceVer(0);
		 return pteDpriceServiceRepository.updateDprice(pteDpriceDomain);
	}
	
	
	/**
	 * 根据Id删除分润设置信息
	 * @param pteDpriceId
	 */
	@RequestMapping(value = "deleteDprice.json", name = "删除分润设置")
	@ResponseBody
	public HtmlJsonReBean deleteDprice(Integer pteDpriceId) {
		// A blank id is answered with the error bean; nothing is deleted.
		if(StringUtils.isBlank(pteDpriceId)){
			logger.error(CODE+".deleteDprice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return pteDpriceServiceRepository.deleteDprice(pteDpriceId);
	}
	
	
	/**
	 * 分页查询分润设置
	 * @param request
	 */
	@RequestMapping(value = "queryDpricePage.json", name = "查询分润设置分页列表")
	@ResponseBody
	public SupQueryResult<PteDpriceReDomain> queryDpricePage(HttpServletRequest request){
		// Order and fuzzy flags are added only when the assembled map is non-null.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return pteDpriceServiceRepository.queryDpricePage(param);
	}
	
	
	
	/**
	 * 更新分润设置状态
	 * @param pteDpriceId
	 */
	@RequestMapping(value = "updateDpriceState.json", name = "更新分润设置状态")
	@ResponseBody
	public HtmlJsonReBean updateDpriceState(String pteDpriceId,Integer dataState,Integer oldDataState) {
		// Text id is parsed with Integer.valueOf below; non-numeric input throws
		// NumberFormatException.
		if(StringUtils.isBlank(pteDpriceId)){
			logger.error(CODE+".updateDpriceState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return pteDpriceServiceRepository.updateDpriceState(Integer.valueOf(pteDpriceId),dataState,oldDataState,null);
	}
	
}
