/*
 * Spring MVC controller under /web/oc/shopset that exposes JSON endpoints to save, read, update,
 * delete, change the state of and query cart display settings, each handing off to the injected
 * OcShopsetServiceRepository. Save and update stamp the tenant code from the current request onto
 * the bound domain before forwarding it. Id-based endpoints reject a blank id with an error bean,
 * or with null for reads, and log under the CODE prefix. Query endpoints build a parameter map
 * from the request and turn on ordering and fuzzy matching before delegating.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcShopsetDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShopsetReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcShopsetServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 购物车显示设置 服务类
 *
 */
@Controller
@RequestMapping(value = "/web/oc/shopset", name = "购物车显示")
public class ShopsetCon extends SpringmvcController {
	/**
	 * Prefix for log entries; each handler appends its own method name, for example
	 * order.Shopset.con.saveShopset.
	 */
	private static String CODE = "order.Shopset.con";
	@Autowired
	private OcShopsetServiceRepository ocShopsetServiceRepository;
	

    @Override
    protected String getContext() {
	return "Shopset";
    }

	/**
	 * 增加购物车显示
	 *
	 * @param httpRequest
	 * @param OcShopsetDomain
	 *        购物车显示
	 * @return
	 */
	@RequestMapping(value = "saveShopset.json", name = "增加购物车显示")
	@ResponseBody
	public HtmlJsonReBean saveShopset(HttpServletRequest httpRequest, OcShopsetDomain OcShopsetDomain) {
		// Spring binds request fields into the domain; a null here yields an error bean carrying
		// the message null instead of reaching the repository.
		if (null == OcShopsetDomain) {
			this.logger.error(CODE + ".saveShopset", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant comes from the request and overwrites any bound value, so the record is saved
		// under the caller's tenant.
		OcShopsetDomain.setTenantCode(getTenantCode(httpRequest));
		return ocShopsetServiceRepository.saveshopset(OcShopsetDomain);
	}


	/**
	 * 获取购物车显示信息
	 *
	 * @param shopsetId
	 * @return
	 */
	@RequestMapping(value = "getShopset.json", name = "获取购物车显示信息")
	@ResponseBody
	public OcShopsetReDomain getShopset(Integer shopsetId) {
		// A blank id returns null, so the response carries no record rather than an error bean.
		if (StringUtils.isBlank(shopsetId)) {
			this.logger.error(CODE + ".getShopset", "param is null");
			return null;
		}
		return ocShopsetServiceRepository.getshopset(shopsetId);
	}

	/**
	 * 更新购物车显示
	 *
	 * @param httpRequest
	 * @param OcShopsetDomain
	 *        购物车显示
	 * @return
	 */
	@RequestMapping(value = "updateShopset.json", name = "更新购物车显示")
	@ResponseBody
	public HtmlJsonReBean updateShopset(HttpServletRequest httpRequest, OcShopsetDomain OcShopsetDomain) {
		if (null == OcShopsetDomain) {
			this.logger.error(CODE + ".updateShopset", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As in save, the tenant is taken from the request before the update is forwarded.
		OcShopsetDomain.setTenantCode(getTenantCode(httpRequest));
		return ocShopsetServiceRepository.updateshopset(OcShopsetDomain);
	}

	/**
	 * 删除购物车显示
	 *
	 * @param shopsetId
	 * @return
	 */
	@RequestMapping(value = "deleteShopset.json", name = "删除购物车显示")
	@ResponseBody
	public HtmlJsonReBean deleteShopset(Integer shopsetId) {
		if (StringUtils.isBlank(shopsetId)) {
			this.logger.error(CODE + ".deleteShopset", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocShopsetServiceRepository.deleteshopset(shopsetId);
	}

	/**
	 * 查询购物车显示分页列表
	 *
	 * @param httpRequest
	 * @return
	 */
	@RequestMapping(value = "queryShopsetPage.json", name = "查询购物车显示分页列表")
	@ResponseBody
	public SupQueryResult<OcShopsetReDomain> queryShopsetPage(HttpServletRequest httpRequest) {
		// The base-class helper builds the filter map from the request parameters; if it returns
		// null, the map goes to the repository unchanged and without the two flags.
		Map<String, Object> param = super.assemMapParam(httpRequest);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocShopsetServiceRepository.queryshopsetPage(param);
	}

	/**
	 * 更新购物车显示状态
	 *
	 * @param shopsetId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateShopsetState.json", name = "更新购物车显示状态")
	@ResponseBody
	public HtmlJsonReBean updateShopsetState(String shopsetId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(shopsetId)) {
			this.logger.error(CODE + ".updateShopsetState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The string id is converted here, and a non-numeric value makes Integer.valueOf throw
		// NumberFormatException; the fourth argument is passed as null.
		return ocShopsetServiceRepository.updateshopsetState(Integer.valueOf(shopsetId), dataState,  oldDataState,null);
	}
	@RequestMapping(value = "queryShopsetByTypemap.json", name = "根据类型获取购物车服务显示")
	@ResponseBody
	public List<OcShopsetReDomain> queryShopsetByTypemap(HttpServletRequest httpRequest) {
		// Parameters come from the member-scoped base-class helper rather than assemMapParam.
		Map<String, Object> param = super.getMemberBcodeQueryMapParams(httpRequest);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Adds the channel code read from the request to the map passed to the repository.
		param.put("channelCode", this.getTginfoChannel(httpRequest));
		return ocShopsetServiceRepository.queryShopsetByTypemap(param);
	}
}
