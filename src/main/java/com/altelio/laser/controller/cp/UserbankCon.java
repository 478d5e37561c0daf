/*
 * JSON endpoints under /web/cp/userbank for user bank account records, each forwarding to
 * CpUserbankServiceRepository after a null or blank check. Missing input is logged under the CODE
 * prefix and answered with an error bean, or with null for the single-record read. Save and update
 * stamp the tenant code from the request, and paging adds the order and fuzzy flags to the map
 * that assemMapParam builds.
 */
package com.altelio.laser.controller.cp;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cp.domain.CpUserbankDomain;
import com.altelio.laser.controller.facade.cp.domain.CpUserbankReDomain;
import com.altelio.laser.controller.facade.cp.repository.CpUserbankServiceRepository;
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
 * 
 * 用户银行账户 afterCon
 * 
 */
@Controller
@RequestMapping(value = "/web/cp/userbank", name = "用户银行账户")
public class UserbankCon extends SpringmvcController {
	/**
	 * Log prefix; each method appends its name, e.g. "cp.userbank.con.saveUserbank".
	 */
	private static String CODE = "cp.userbank.con";

	/**
	 * Repository that all endpoints here delegate to; its results are returned unchanged.
	 */
	@Autowired
	private CpUserbankServiceRepository cpUserbankServiceRepository;

	/**
	 * 上下文
	 * 
	 * @return
	 */
	@Override
	protected String getContext() {
		// Context name handed to the SpringmvcController base class.
		return "userbank";
	}

	/**
	 * 增加用户银行账户
	 * 
	 * @param request
	 * @param cpUserbankDomain
	 * @return HtmlJsonReBean 返回类型
	 */
	@RequestMapping(value = "saveUserbank.json", name = "增加用户银行账户")
	@ResponseBody
	public HtmlJsonReBean saveUserbank(HttpServletRequest request, CpUserbankDomain cpUserbankDomain) {
		if (null == cpUserbankDomain) {
			logger.error(CODE + ".saveUserbank", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code taken from the request replaces any value bound from form parameters
		// before the save.
		String tenantCode = getTenantCode(request);
		cpUserbankDomain.setTenantCode(tenantCode);
		return cpUserbankServiceRepository.saveUserbank(cpUserbankDomain);
	}

	/**
	 * 获取用户银行账户信息
	 * 
	 * @param userbankId
	 * @return CpUserbankReDomain 返回类型
	 */
	@RequestMapping(value = "getUserbank.json", name = "获取用户银行账户信息")
	@ResponseBody
	public CpUserbankReDomain getUserbank(Integer userbankId) {
		// Returns null when the id is blank, since this endpoint returns the account record rather
		// than a status bean.
		if (StringUtils.isBlank(userbankId)) {
			logger.error(CODE + ".getUserbank", "param is null");
			return null;
		}
		return cpUserbankServiceRepository.getUserbank(userbankId);
	}

	/**
	 * 更新用户银行账户
	 * 
	 * @param request
	 * @param cpUserbankDomain
	 * @return HtmlJsonReBean 返回类型
	 */
	@RequestMapping(value = "updateUserbank.json", name = "更新用户银行账户")
	@ResponseBody
	public HtmlJsonReBean updateUserbank(HttpServletRequest request, CpUserbankDomain cpUserbankDomain) {
		if (null == cpUserbankDomain) {
			logger.error(CODE + ".updateUserbank", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same tenant stamping as saveUserbank, applied before the update.
		String tenantCode = getTenantCode(request);
		cpUserbankDomain.setTenantCode(tenantCode);
		return cpUserbankServiceRepository.updateUserbank(cpUserbankDomain);
	}

	/**
	 * 删除用户银行账户
	 * 
	 * @param userbankId
	 * @return HtmlJsonReBean 返回类型
	 */
	@RequestMapping(value = "deleteUserbank.json", name = "删除用户银行账户")
	@ResponseBody
	public HtmlJsonReBean deleteUserbank(Integer userbankId) {
		// A blank id gets an error bean with message "null", and no delete is attempted.
		if (StringUtils.isBlank(userbankId)) {
			logger.error(CODE + ".deleteUserbank", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return cpUserbankServiceRepository.deleteUserbank(userbankId);
	}

	/**
	 * 查询用户银行账户分页列表
	 * 
	 * @param request
	 * @return SupQueryResult<CpUserbankReDomain> 返回类型
	 */
	@RequestMapping(value = "queryUserbankPage.json", name = "查询用户银行账户分页列表")
	@ResponseBody
	public SupQueryResult<CpUserbankReDomain> queryUserbankPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// The flags are added only when assemMapParam returns a map; a null map reaches the
		// repository as is.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpUserbankServiceRepository.queryUserbankPage(param);
	}

	/**
	 * 更新用户银行账户状态
	 * 
	 * @param userbankId
	 * @param dataState
	 * @param oldDataState
	 * @return HtmlJsonReBean 返回类型
	 */
	@RequestMapping(value = "updateUserbankState.json", name = "更新用户银行账户状态")
	@ResponseBody
	public HtmlJsonReBean updateUserbankState(String userbankId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String, so it is checked for blankness before Integer.valueOf
		// converts it; non-numeric text still throws NumberFormatException.
		if (StringUtils.isBlank(userbankId)) {
			logger.error(CODE + ".updateUserbankState" , "param is null");  
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// dataState and oldDataState are forwarded as given, with no check of their values.
		return cpUserbankServiceRepository.updateUserbankState(Integer.valueOf(userbankId), dataState, oldDataState);
	}

}
