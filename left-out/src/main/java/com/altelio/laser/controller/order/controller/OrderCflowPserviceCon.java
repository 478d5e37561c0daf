/*
 * Exposes order-service records through JSON endpoints under /web/oc/cflowPservice. Each endpoint
 * does a light argument check and then hands off to OcCflowPserviceServiceRepository, whose result
 * becomes the response body. Save and update stamp the tenant code resolved from the request onto
 * the domain object before delegation, and the page query adds it to the filter map. A missing
 * argument short-circuits: writes return an error HtmlJsonReBean with message "null", while the
 * single-record read returns a null body. The controller keeps no state of its own beyond the
 * injected repository.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPserviceDomain;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPserviceReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcCflowPserviceServiceRepository;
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
 * 订单服务
 */
@Controller
@RequestMapping(value = "/web/oc/cflowPservice", name = "订单服务")
public class OrderCflowPserviceCon extends SpringmvcController {
    /**
     * Log-key prefix; each error log appends the method name, e.g.
     * "order.cflowPservice.con.saveCflowPservice".
     */
    private static String CODE = "order.cflowPservice.con";

    @Autowired
    private OcCflowPserviceServiceRepository ocCflowPserviceServiceRepository;

 
    /**
     * Context name supplied to the base controller through this override.
     */
    @Override
    protected String getContext() {
        return "cflowPservice";
    }
	/**
	 * 增加
	 * 
	 * @param request
	 * @param ocCflowPserviceDomain
	 */
	@RequestMapping(value = "saveCflowPservice.json", name = "增加订单服务")
	@ResponseBody
	public HtmlJsonReBean saveCflowPservice(HttpServletRequest request, OcCflowPserviceDomain ocCflowPserviceDomain) {
		// Guard before the tenant stamp below, which would otherwise dereference null; in this
		// case the repository is never called.
		if (null == ocCflowPserviceDomain) {
			this.logger.error(CODE + ".saveCflowPservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Overwrites any tenantCode bound from request parameters with the one resolved for this
		// request; it must precede the save so the stored row carries it.
		ocCflowPserviceDomain.setTenantCode(this.getTenantCode(request));
		return ocCflowPserviceServiceRepository.saveCflowPservice(ocCflowPserviceDomain);
	}

	/**
	 * 根据id获取数据
	 * 
	 * @param cflowPserviceId
	 */
	@RequestMapping(value = "getCflowPservice.json", name = "获取订单服务信息")
	@ResponseBody
	public OcCflowPserviceReDomain getCflowPservice(Integer cflowPserviceId) {
		// Unlike the write endpoints, a blank id yields a null body, not an error bean.
		if (StringUtils.isBlank(cflowPserviceId)) {
			this.logger.error(CODE + ".getCflowPservice", "param is null");
			return null;
		}
		return ocCflowPserviceServiceRepository.getCflowPservice(cflowPserviceId);
	}

	/**
	 * 修改数据
	 * 
	 * @param request
	 * @param ocCflowPserviceDomain
	 */
	@RequestMapping(value = "updateCflowPservice.json", name = "更新订单服务")
	@ResponseBody
	public HtmlJsonReBean updateCflowPservice(HttpServletRequest request, OcCflowPserviceDomain ocCflowPserviceDomain) {
		if (null == ocCflowPserviceDomain) {
			this.logger.error(CODE + ".updateCflowPservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		ocCflowPserviceDomain.setTenantCode(this.getTenantCode(request));
		return ocCflowPserviceServiceRepository.updateCflowPservice(ocCflowPserviceDomain);
	}

	
	/**
	 * 根据ID删除数据
	 * 
	 * @param cflowPserviceId
	 */
	@RequestMapping(value = "deleteCflowPservice.json", name = "删除订单服务")
	@ResponseBody
	public HtmlJsonReBean deleteCflowPservice(Integer cflowPserviceId) {
		if (StringUtils.isBlank(cflowPserviceId)) {
			this.logger.error(CODE + ".deleteCflowPservice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocCflowPserviceServiceRepository.deleteCflowPservice(cflowPserviceId);
	}

	/**
	 * 分页查询
	 * 
	 * @param request
	 */
	@RequestMapping(value = "queryCflowPservicePage.json", name = "查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcCflowPserviceReDomain> queryCflowPservicePage(HttpServletRequest request) {
		// Request parameters become a filter map via HtmlUtil.tranMap; if that returns null, the
		// flags are skipped and null is passed on to the repository unchanged.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			// order and fuzzy are always switched on, and tenantCode replaces any value the client
			// sent under that key.
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("tenantCode", this.getTenantCode(request));

		}
		
		return ocCflowPserviceServiceRepository.queryCflowPservicePage(param);
	}
	/**
	 * 根据当前的状态 更新数据状态
	 * 
	 * @param cflowPserviceId
	 * @param dataState
	 * @param oldDataState
	 */
	@RequestMapping(value = "updateCflowPserviceState.json", name = "更新订单服务状态")
	@ResponseBody
	public HtmlJsonReBean updateCflowPserviceState(Integer cflowPserviceId, Integer dataState,Integer oldDataState) {
		// Only the id is checked; dataState and oldDataState go through as given, even when null.
		if (StringUtils.isBlank(cflowPserviceId)) {
			this.logger.error(CODE + ".updateCflowPserviceState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocCflowPserviceServiceRepository.updateCflowPserviceState(cflowPserviceId, dataState, oldDataState);
	}

	/** 重新加载缓存，如更新内存/缓存数据；
	 */
	@RequestMapping(value = "queryCflowPserviceLoadCache.json", name = "CflowPservice加载CACHE")
	@ResponseBody
	public HtmlJsonReBean queryCflowPserviceLoadCache() {
		// Takes no input and returns whatever the repository reports for the cache reload.
		return ocCflowPserviceServiceRepository.queryCflowPserviceCache();
	}
}
