/*
 * Client-side endpoints for sales contracts under /web/sp/scontractBk. Save and update take the
 * contract as a JSON string, bind it to the domain type, overwrite its tenant code with the one
 * resolved from the request, and hand it to the inherited base methods. The page query requires a
 * memberCcode parameter and adds the order and fuzzy flags. It runs the base query, then issues
 * one file query per returned contract to attach that contract's files.
 */
package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sp.domain.SpScontractDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileReDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.altelio.laser.controller.facade.sp.repository.SpScontractServiceRepository;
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
 * <p>Title: 销售合同管理</p>
 *
 */
@Controller
@RequestMapping(value = "/web/sp/scontractBk", name = "客户端-合同管理")
public class SpScontractBkCon extends SpScontractAbsCon {
	/**
	 * Log key prefix for this controller's own methods; it hides the base constant, so inherited
	 * methods still log under the base prefix.
	 */
	private static final String CODE = "sp.scontractBk.con";

	/**
	 * A separate injection of the same repository type, because the base class field is private;
	 * it is used here only to load files for the page query.
	 */
	@Autowired
	private SpScontractServiceRepository spScontractServiceRepository;

	@Override
	protected String getContext() {
		return "scontractBk";
	}

	/**
	* 增加销售合同
	*/
	@RequestMapping(value = "saveScontractBk.json", name = "增加销售合同")
	@ResponseBody
	public HtmlJsonReBean saveScontractBk(HttpServletRequest request, String spScontractStr) {
		// An empty string is rejected with an error bean before any JSON binding is attempted.
		if (StringUtils.isEmpty(spScontractStr)) {
			this.logger.error(CODE + ".saveScontractBk", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SpScontractDomain spScontractDomain = (SpScontractDomain) JsonUtil.buildNormalBinder().getJsonToObject(spScontractStr, SpScontractDomain.class);
		// The tenant code is taken from the request, so any tenant value inside the JSON payload
		// is replaced.
		spScontractDomain.setTenantCode(getTenantCode(request));
		return saveScontract(spScontractDomain);
	}

	/**
	* 获取销售合同信息
	*/
	@RequestMapping(value = "getScontractBk.json", name = "获取销售合同信息")
	@ResponseBody
	public SpScontractReDomain getScontractBk(Integer scontractId) {
		// This repeats the check the inherited getScontract makes; when StringUtils.isBlank
		// reports the id blank, null is returned.
		if (StringUtils.isBlank(scontractId)) {
			this.logger.error(CODE + ".getScontractBk", "param is null");
			return null;
		}
		return getScontract(scontractId);
	}

	/**
	* 更新销售合同
	*/
	@RequestMapping(value = "updateScontractBk.json", name = "更新客户线索")
	@ResponseBody
	public HtmlJsonReBean updateScontractBk(HttpServletRequest request, String spScontractStr) {
		if (StringUtils.isEmpty(spScontractStr)) {
			this.logger.error(CODE + ".updateScontractBk", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SpScontractDomain spScontractDomain = (SpScontractDomain) JsonUtil.buildNormalBinder().getJsonToObject(spScontractStr, SpScontractDomain.class);
		// Tenant is set from the request before delegating, so the file lookup and deletion in the
		// base update are keyed by this tenant.
		spScontractDomain.setTenantCode(getTenantCode(request));
		return updateScontract(spScontractDomain);
	}

	/**
	* 查询销售合同分页列表
	*/
	@RequestMapping(value = "queryScontractPageBk.json", name = "查询销售合同分页列表")
	@ResponseBody
	public SupQueryResult<SpScontractReDomain> queryScontractPageBk(HttpServletRequest request) {
		Map<String, Object> paramMap = assemMapParam(request);
		// Without a memberCcode value, an empty SupQueryResult is returned and no contract query
		// runs.
		if(MapUtil.isEmpty(paramMap) || EmptyUtil.isEmpty(paramMap.get("memberCcode"))){
			this.logger.error(CODE + ".queryScontractPageBk", "memberCcode is null");
			return new SupQueryResult<>();
		}
		if(null != paramMap){
			// Both flags are put after the request values are assembled, so they replace any order
			// or fuzzy value the client sent.
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
		}
		SupQueryResult<SpScontractReDomain> spScontractReDomainSupQueryResult= queryScontractPage(paramMap);
		if(!EmptyUtil.isEmpty(spScontractReDomainSupQueryResult) && ListUtil.isNotEmpty(spScontractReDomainSupQueryResult.getList())){
			for(SpScontractReDomain spScontractReDomain : spScontractReDomainSupQueryResult.getList()){
				// One file query per contract row, keyed by that row's contract code and tenant
				// code; for example, a page of 20 contracts issues 20 extra queries.
				SupQueryResult<SpScontractFileReDomain> spScontractFileReDomainSupQueryResult=spScontractServiceRepository.queryScontractFilePage(getQueryMapParam("scontractCode,tenantCode",new Object[]{spScontractReDomain.getScontractCode(),spScontractReDomain.getTenantCode()}));
				if(!EmptyUtil.isEmpty(spScontractFileReDomainSupQueryResult) && ListUtil.isNotEmpty(spScontractFileReDomainSupQueryResult.getList())){
					// Rows whose file query returns nothing are left unchanged, so this method
					// sets no file list on them.
					spScontractReDomain.setSpScontractFileReDomainList(spScontractFileReDomainSupQueryResult.getList());
				}
			}
		}
		return spScontractReDomainSupQueryResult;
	}

}
