/*
 * Spring MVC controller serving JSON endpoints for settlement goods records (结算商品): save, get,
 * update, delete, paged query and state change. Each handler rejects a missing argument with a
 * logged error, then delegates to the injected goods service repository, returning its result
 * unchanged. Save and update set the tenant code from the request first, so the stored tenant
 * never depends on client input.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopGoodsDomain;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopGoodsReDomain;
import com.altelio.laser.controller.facade.pte.repository.PteBalanceopGoodsServiceRepository;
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
 * 结算商品接口定义
 */
@Controller
@RequestMapping(value = "/web/pte/balanceopGoods", name = "结算商品")
public class PteBalanceopGoodsCon extends SpringmvcController {
	/**
	 * Log tag prefix; handlers append their own name to it.
	 */
	private static String CODE = "pte.balanceopGoods.con";

	
	/**
	 * Single collaborator; Spring injects it and all handlers delegate to it.
	 */
	@Autowired
	private PteBalanceopGoodsServiceRepository pteBalanceopGoodsServiceRepository;

	@Override
	protected String getContext() {
		return "balanceopGoods";
	}
	/**
	 * 保存结算商品信息
	 * @param pteBalanceopGoodsDomain
	 */
	@RequestMapping(value = "saveBalanceopGoods.json", name = "增加结算商品")
	@ResponseBody
	public HtmlJsonReBean saveBalanceopGoods(HttpServletRequest request, PteBalanceopGoodsDomain pteBalanceopGoodsDomain) {
		// Guard: without a bound domain the repository is not called and an error bean with
		// message "null" is returned.
		if(null == pteBalanceopGoodsDomain){
			logger.error(CODE+".saveBalanceopGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Overwrites any tenant code bound from the request parameters.
		pteBalanceopGoodsDomain.setTenantCode(getTenantCode(request));
		return pteBalanceopGoodsServiceRepository.saveBalanceopGoods(pteBalanceopGoodsDomain);
	}
	
	
	/**
	 * 根据Id获取结算商品信息
	 * @param balanceopGoodsId
	 */
	@RequestMapping(value = "getBalanceopGoods.json", name = "获取结算商品信息")
	@ResponseBody
	public PteBalanceopGoodsReDomain getBalanceopGoods(Integer balanceopGoodsId) {
		// On a blank id the response body is null rather than an error bean.
		if(StringUtils.isBlank(balanceopGoodsId)){
			logger.error(CODE+".getBalanceopGoods", "param is null");
			return null;
		}
		return pteBalanceopGoodsServiceRepository.getBalanceopGoods(balanceopGoodsId);
	}
	
	
	/**
	 * 更新结算商品信息
	 * @param pteBalanceopGoodsDomain
	 */
	@RequestMapping(value = "updateBalanceopGoods.json", name = "更新结算商品")
	@ResponseBody
	public HtmlJsonReBean updateBalanceopGoods(HttpServletRequest request, PteBalanceopGoodsDomain pteBalanceopGoodsDomain) {
		if(null == pteBalanceopGoodsDomain){
			logger.error(CODE+".updateBalanceopGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		pteBalanceopGoodsDomain.setTenantCode(getTenantCode(request));
		 return pteBalanceopGoodsServiceRepository.updateBalanceopGoods(pteBalanceopGoodsDomain);
	}
	
	
	/**
	 * 根据Id删除结算商品信息
	 * @param balanceopGoodsId
	 */
	@RequestMapping(value = "deleteBalanceopGoods.json", name = "删除结算商品")
	@ResponseBody
	public HtmlJsonReBean deleteBalanceopGoods(Integer balanceopGoodsId) {
		// A blank id gets the error bean and no delete is attempted.
		if(StringUtils.isBlank(balanceopGoodsId)){
			logger.error(CODE+".deleteBalanceopGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return pteBalanceopGoodsServiceRepository.deleteBalanceopGoods(balanceopGoodsId);
	}
	
	
	/**
	 * 分页查询结算商品
	 * @param request
	 */
	@RequestMapping(value = "queryBalanceopGoodsPage.json", name = "查询结算商品分页列表")
	@ResponseBody
	public SupQueryResult<PteBalanceopGoodsReDomain> queryBalanceopGoodsPage(HttpServletRequest request){
		// Adds the order and fuzzy flags to the request-derived map; a null map is passed on
		// unchanged.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return pteBalanceopGoodsServiceRepository.queryBalanceopGoodsPage(param);
	}
	
	
	
	/**
	 * 更新结算商品状态
	 * @param balanceopGoodsId
	 */
	@RequestMapping(value = "updateBalanceopGoodsState.json", name = "更新结算商品状态")
	@ResponseBody
	public HtmlJsonReBean updateBalanceopGoodsState(String balanceopGoodsId,Integer dataState,Integer oldDataState) {
		// Id is received as a String and converted at the call below; non-numeric text throws
		// NumberFormatException there.
		if(StringUtils.isBlank(balanceopGoodsId)){
			logger.error(CODE+".updateBalanceopGoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return pteBalanceopGoodsServiceRepository.updateBalanceopGoodsState(Integer.valueOf(balanceopGoodsId),dataState,oldDataState,null);
	}
	
}
