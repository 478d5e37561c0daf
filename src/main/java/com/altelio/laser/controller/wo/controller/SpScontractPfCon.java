/*
 * Platform-side endpoints for sales contracts under /web/sp/scontractPf. Save, get and update
 * match the client controller: the JSON string is bound to the domain, given the request's tenant
 * code, and passed to the inherited base methods. Its page query differs by requiring no member
 * parameter and by adding no file lists to the returned contracts.
 */
package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sp.domain.SpScontractDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Title: 销售合同管理</p>
 *
 */
@Controller
@RequestMapping(value = "/web/sp/scontractPf", name = "中台-合同管理")
public class SpScontractPfCon extends SpScontractAbsCon {
	/**
	 * Log key prefix for this controller's own methods; inherited methods log under the base
	 * prefix.
	 */
	private static final String CODE = "sp.scontractPf.con";

	@Override
	protected String getContext() {
		return "scontractPf";
	}

	/**
	* 增加销售合同
	*/
	@RequestMapping(value = "saveScontractPf.json", name = "增加销售合同")
	@ResponseBody
	public HtmlJsonReBean saveScontractPf(HttpServletRequest request, String spScontractStr) {
		// Empty or missing JSON is rejected with an error bean before binding.
		if (StringUtils.isEmpty(spScontractStr)) {
			this.logger.error(CODE + ".saveScontractPf", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SpScontractDomain spScontractDomain = (SpScontractDomain) JsonUtil.buildNormalBinder().getJsonToObject(spScontractStr, SpScontractDomain.class);
		// Any tenant code in the payload is replaced by the one resolved from the request.
		spScontractDomain.setTenantCode(getTenantCode(request));
		return saveScontract(spScontractDomain);
	}

	/**
	* 获取销售合同信息
	*/
	@RequestMapping(value = "getScontractPf.json", name = "获取销售合同信息")
	@ResponseBody
	public SpScontractReDomain getScontractPf(Integer scontractId) {
		// When StringUtils.isBlank reports the Integer id blank, null is returned without calling
		// the base lookup.
		if (StringUtils.isBlank(scontractId)) {
			this.logger.error(CODE + ".getScontractPf", "param is null");
			return null;
		}
		return getScontract(scontractId);
	}

	/**
	* 更新销售合同
	*/
	@RequestMapping(value = "updateScontractPf.json", name = "更新客户线索")
	@ResponseBody
	public HtmlJsonReBean updateScontractPf(HttpServletRequest request, String spScontractStr) {
		if (StringUtils.isEmpty(spScontractStr)) {
			this.logger.error(CODE + ".updateScontractPf", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SpScontractDomain spScontractDomain = (SpScontractDomain) JsonUtil.buildNormalBinder().getJsonToObject(spScontractStr, SpScontractDomain.class);
		spScontractDomain.setTenantCode(getTenantCode(request));
		// Because this goes through the base update, every stored file record for this contract
		// and tenant is replaced by the list in the payload.
		return updateScontract(spScontractDomain);
	}

	/**
	* 查询销售合同分页列表
	*/
	@RequestMapping(value = "queryScontractPagePf.json", name = "查询销售合同分页列表")
	@ResponseBody
	public SupQueryResult<SpScontractReDomain> queryScontractPagePf(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapParam(request);
		if(null != paramMap){
			// The order and fuzzy flags overwrite any values under those keys taken from the
			// request before the base query runs.
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		return queryScontractPage(paramMap);
	}

}
