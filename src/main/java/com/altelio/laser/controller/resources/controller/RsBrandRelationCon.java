/*
 * Spring MVC controller that serves JSON endpoints under /web/rs/brandrelation and hands each
 * request to RsBrandRelationServiceRepository, returning the repository's result unchanged. Add,
 * fetch, edit, delete, paged listing and state change each call one repository method. Id
 * parameters arrive as strings and are checked for blankness before being converted to Integer.
 * Besides the injected repository, the class holds only a logging prefix.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.rs.domain.RsBrandRelationDomain;
import com.altelio.laser.controller.facade.rs.domain.RsBrandRelationReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsBrandRelationServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/brandrelation", name = "商品品牌关联")
public class RsBrandRelationCon extends SpringmvcController {
	@Override
	protected String getContext() {
		// Context name that this controller supplies to the SpringmvcController base class.
		return "brandrelation";
	}

	/**
	 * Prefix for log keys, joined with a method name, e.g. "rs.brandrelation.con" +
	 * ".saveBrandRelation".
	 */
	private static String CODE = "rs.brandrelation.con";

	@Autowired
	private RsBrandRelationServiceRepository rsBrandRelationServiceRepository;

	// 增加商品品牌关联
	@RequestMapping(value = "saveBrandRelation.json", name = "增加商品品牌关联")
	@ResponseBody
	public HtmlJsonReBean saveBrandRelation(RsBrandRelationDomain rsBrandRelationDomain) {
		// A null domain is logged and answered with an error bean whose message is "null", without
		// reaching the repository.
		if (null == rsBrandRelationDomain) {
			this.logger.error(CODE + ".saveBrandRelation", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsBrandRelationServiceRepository.saveBrandRelation(rsBrandRelationDomain);
	}

	// 获取商品品牌关联信息
	@RequestMapping(value = "getBrandRelation.json", name = "获取商品品牌关联信息")
	@ResponseBody
	public RsBrandRelationDomain getBrandRelation(String brandRelationId) {
		// A blank id gets a null response body rather than an error bean, unlike the other
		// id-based endpoints.
		if (StringUtils.isBlank(brandRelationId)) {
			this.logger.error(CODE + ".getBrandRelation", "param is null");
			return null;
		}
		// Integer.valueOf throws NumberFormatException for a non-blank, non-numeric id such as
		// "abc"; only blank ids are caught above.
		return rsBrandRelationServiceRepository.getBrandRelation(Integer.valueOf(brandRelationId));
	}

	// 编辑商品品牌关联
	@RequestMapping(value = "updateBrandRelation.json", name = "编辑商品品牌关联")
	@ResponseBody
	public HtmlJsonReBean updateBrandRelation(RsBrandRelationDomain rsBrandRelationDomain) {
		// Same null guard and error bean as the save endpoint.
		if (null == rsBrandRelationDomain) {
			this.logger.error(CODE + ".updateBrandRelation", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsBrandRelationServiceRepository.updateBrandRelation(rsBrandRelationDomain);
	}

	// 删除商品品牌关联
	@RequestMapping(value = "deleteBrandRelation.json", name = "删除商品品牌关联")
	@ResponseBody
	public HtmlJsonReBean deleteBrandRelation(String brandRelationId) {
		if (StringUtils.isBlank(brandRelationId)) {
			this.logger.error(CODE + ".delBrandRelation", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id is converted the same way as in getBrandRelation, so a non-numeric id throws here
		// too.
		return rsBrandRelationServiceRepository.deleteBrandRelation(Integer.valueOf(brandRelationId));
	}

	// 商品品牌关联列表(分页)
	@RequestMapping(value = "queryBrandRelationPage.json", name = "商品品牌关联列表(分页)")
	@ResponseBody
	public SupQueryResult<RsBrandRelationReDomain> queryBrandRelationPage(HttpServletRequest request) {
		// All request parameters are copied into a map that serves as the query filter.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// The order and fuzzy flags are added only when a map came back; a null map is passed on
		// to the repository as is.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsBrandRelationServiceRepository.queryBrandRelationPage(param);
	}

	// 编辑商品品牌关联状态
	@RequestMapping(value = "updateBrandRelationState.json", name = "编辑商品品牌关联状态")
	@ResponseBody
	public HtmlJsonReBean updateBrandRelationState(String brandRelationId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(brandRelationId)) {
			this.logger.error(CODE + ".updateBrandRelationState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only the id is checked; dataState and oldDataState are passed on even when they are
		// null.
		return rsBrandRelationServiceRepository.updateBrandRelationState(Integer.valueOf(brandRelationId), dataState,
				oldDataState);
	}
}
