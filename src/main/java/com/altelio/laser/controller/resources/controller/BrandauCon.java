/*
 * Spring MVC controller mapped under /web/rs/brandau that exposes brand application records as
 * JSON endpoints, each passing its work to the brand application repository after checking its
 * input. Creation fills in the tenant and the session user's code and name. It refuses the save
 * when the brand name already exists in the brand library or among the tenant's existing
 * applications. Updates, deletes and state changes pass their ids straight through. The paged
 * queries build a parameter map from the request, switch on ordering and fuzzy matching, and
 * differ only in the filters they add.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsBrandReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsBrandauDomain;
import com.altelio.laser.controller.facade.rs.domain.RsBrandauReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsBrandServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsBrandauServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/brandau", name = "品牌申请服务")
public class BrandauCon extends SpringmvcController {

	/**
	 * Prefix for log keys; each handler appends its own method name after a dot.
	 */
	private static String CODE = "rs.brandau.con";

	@Autowired
	private RsBrandauServiceRepository rsBrandauServiceRepository;

	@Autowired
	private RsBrandServiceRepository rsBrandServiceRepository;

	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

	/**
	 * Context name this controller reports to its SpringmvcController base; always "brandau".
	 */
	@Override
	protected String getContext() {
		return "brandau";
	}

	/**
	 * 增加品牌申请服务
	 */
	@RequestMapping(value = "saveBrandau.json", name = "增加品牌申请服务")
	@ResponseBody
	public HtmlJsonReBean saveBrandau(HttpServletRequest request, RsBrandauReDomain rsBrandauDomain) {
		// Returns an error bean with the message "null" instead of throwing when nothing was
		// bound.
		if (null == rsBrandauDomain) {
			this.logger.error(CODE + ".saveBrandau", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Tenant and member fields come from the request and session and overwrite any values
		// bound from request parameters.
		UserSession userSession = this.getUserSession(request);
		rsBrandauDomain.setTenantCode(this.getTenantCode(request));
		rsBrandauDomain.setMemberCode(userSession.getUserPcode());
		rsBrandauDomain.setMemberName(userSession.getUserName());
		// 查询是否存在品牌库
		RsBrandReDomain rsBrandReDomain = rsBrandServiceRepository.getBrandByName(rsBrandauDomain.getBrandName(),
				this.getTenantCode(request));
		// Second duplicate lookup: existing applications whose brandName and tenantCode match,
		// passed as filter keys to the paged query.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("brandName", rsBrandauDomain.getBrandName());
		map.put("tenantCode", this.getTenantCode(request));
		SupQueryResult<RsBrandauReDomain> supQueryResult = rsBrandauServiceRepository.queryBrandauPage(map);
		// A library brand or at least one existing application blocks the save; a null result or
		// an empty list counts as no match.
		if ((null != rsBrandReDomain) || (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList()))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该品牌已存在");
		}
		return rsBrandauServiceRepository.saveBrandau(rsBrandauDomain);
	}

	/**
	 * 取消或继续代理
	 */
	@RequestMapping(value = "/cancelOrUseProxy", name = "取消或继续代理")
	@ResponseBody
	public HtmlJsonReBean cancelOrUseProxy(HttpServletRequest request, RsBrandauReDomain rsBrandauReDomain) {
		if (rsBrandauReDomain == null) {
			this.logger.error(CODE + ".updateBrandau", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Fills tenant and member the same way as saveBrandau, then returns result code 0 without
		// calling any repository.
		UserSession userSession = this.getUserSession(request);
		rsBrandauReDomain.setTenantCode(this.getTenantCode(request));
		rsBrandauReDomain.setMemberCode(userSession.getUserPcode());
		rsBrandauReDomain.setMemberName(userSession.getUserName());
		return new HtmlJsonReBean(0);
	}


	/**
	 * 获取品牌申请服务信息
	 */
	@RequestMapping(value = "getBrandau.json", name = "获取品牌申请服务信息")
	@ResponseBody
	public RsBrandauReDomain getBrandau(Integer brandauId) {
		// A missing id returns a null body rather than an error bean, unlike the write endpoints.
		if (StringUtils.isBlank(brandauId)) {
			this.logger.error(CODE + ".getBrandau", "param is null");
			return null;
		}
		RsBrandauReDomain rsBrandauDomain = rsBrandauServiceRepository.getBrandau(brandauId);
		return rsBrandauDomain;
	}

	/**
	 * 更新品牌申请服务
	 */
	@RequestMapping(value = "updateBrandau.json", name = "更新品牌申请服务")
	@ResponseBody
	public HtmlJsonReBean updateBrandau(HttpServletRequest request, RsBrandauDomain rsBrandauDomain) {
		if (null == rsBrandauDomain) {
			this.logger.error(CODE + ".updateBrandau", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only the tenant is overwritten here; member fields keep whatever the request bound,
		// unlike saveBrandau.
		rsBrandauDomain.setTenantCode(this.getTenantCode(request));
		return rsBrandauServiceRepository.updateBrandau(rsBrandauDomain);
	}

	/**
	 * 删除品牌申请服务
	 */
	@RequestMapping(value = "deleteBrandau.json", name = "删除品牌申请服务")
	@ResponseBody
	public HtmlJsonReBean deleteBrandau(Integer brandauId) {
		// The id is checked before the repository delete; a missing id gets the same "null" error
		// bean as the other writes.
		if (StringUtils.isBlank(brandauId)) {
			this.logger.error(CODE + ".deleteBrandau", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return rsBrandauServiceRepository.deleteBrandau(brandauId);
	}

	/**
	 * 查询品牌申请服务分页列表
	 */
	@RequestMapping(value = "queryBrandauPage.json", name = "查询品牌申请服务分页列表")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauPage(HttpServletRequest request) {
		// assemMapParam builds the filter map from request parameters; order and fuzzy are added
		// only when it returns a map, otherwise the null goes to the repository as is.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsBrandauServiceRepository.queryBrandauPage(param);
	}

	/**
	 * 更新品牌申请服务状态
	 */
	@RequestMapping(value = "updateBrandauState.json", name = "更新品牌申请服务状态")
	@ResponseBody
	public HtmlJsonReBean updateBrandauState(String brandauId, Integer dataState, Integer oldDataState, String memo,
			String brandDataDesc) {
		// The id and the target state are both required. The id arrives as text and is parsed with
		// Integer.valueOf, so non-numeric input throws NumberFormatException. oldDataState, memo
		// and brandDataDesc are forwarded unchecked and may be null.
		if (StringUtils.isBlank(brandauId) || StringUtils.isBlank(dataState)) {
			this.logger.error(CODE + ".updateBrandauState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsBrandauServiceRepository.updateBrandauState(Integer.valueOf(brandauId), dataState, oldDataState, memo,
				brandDataDesc);
	}

	/**
	 * 根据申请CODE查询品牌申请服务
	 */
	@RequestMapping(value = "queryBrandauByBrandauCode.json", name = "根据申请CODE查询品牌申请服务")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauByBrandauCode(HttpServletRequest request, String brandauCode) {
		// Shares getBrandauCode with the auditor variant, so both endpoints return identical
		// results for the same code.
		return getBrandauCode(request, brandauCode);
	}

	/**
	 * 根据申请CODE查询品牌申请服务-审批页
	 */
	@RequestMapping(value = "queryBrandauByBrandauCodeFromAuditor.json", name = "根据申请CODE查询品牌申请服务-审核页")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauByBrandauCodeFromAuditor(HttpServletRequest request,
			String brandauCode) {
		return getBrandauCode(request, brandauCode);
	}

	/**
	 * 根据申请CODE查询品牌申请服务
	 */
	public SupQueryResult<RsBrandauReDomain> getBrandauCode(HttpServletRequest request, String brandauCode) {
		// Looks a record up by code through the paged query, limited to the caller's tenant; a
		// blank code returns null instead of a result.
		if (StringUtils.isBlank(brandauCode)) {
			this.logger.error(CODE + ".queryBrandauByBrandauCode", "param is null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("brandauCode", brandauCode);
		map.put("tenantCode", this.getTenantCode(request));
		return rsBrandauServiceRepository.queryBrandauPage(map);
	}

	/**
	 * 查询品牌申请服务分页列表-品牌申请页
	 */
	@RequestMapping(value = "queryBrandauPageFromApply.json", name = "查询品牌申请服务分页列表-品牌申请页")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauPageFromApply(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Adds the request's merchant code as the memberCode filter, narrowing the apply page to
		// that member's applications.
		param.put("memberCode", this.getMerchantCode(request));
		return rsBrandauServiceRepository.queryBrandauPage(param);
	}

	/**
	 * 查询品牌申请服务分页列表-品牌审核页
	 */
	@RequestMapping(value = "queryBrandauPageFromAuditor.json", name = "查询品牌申请服务分页列表-品牌审核页")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauPageFromAuditor(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Unlike the apply page, no memberCode filter is added here, so the scope depends only on
		// the request parameters.
		return rsBrandauServiceRepository.queryBrandauPage(param);
	}

	/**
	 * 查询品牌申请服务分页列表-权益
	 */
	@RequestMapping(value = "queryBrandauPageQy.json", name = "查询品牌申请服务分页列表-权益")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauPageQy(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Same parameters and query as the auditor list; only the mapped URL differs.
		return rsBrandauServiceRepository.queryBrandauPage(param);
	}

}
