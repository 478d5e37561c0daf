/*
 * Serves the JSON endpoints under /web/wa/waiteruserSc that save, fetch, update, delete, page
 * through and change the state of waiteruserSc records. Each endpoint validates its input, stamps
 * the tenant code from the request on writes, and delegates to WaWaiteruserScServiceRepository.
 * The result returned by the repository becomes the response body.
 */
package com.altelio.laser.controller.wa.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserScDomain;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserScReDomain;
import com.altelio.laser.controller.facade.wa.repository.WaWaiteruserScServiceRepository;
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
 * waiteruserSc 控制类
 * 
 */
@Controller
@RequestMapping(value = "/web/wa/waiteruserSc", name = "服务人员范围服务")
public class WaiteruserScCon extends SpringmvcController {
    
    /**
     * Log-key prefix; each method appends its name, giving keys such as
     * "wa.waiteruserSc.con.updateWaiteruserSc".
     */
    private static String CODE = "wa.waiteruserSc.con";
    
    @Autowired
    private WaWaiteruserScServiceRepository waWaiteruserScServiceRepository;
    
    @Override
    protected String getContext() {
	return "waiteruserSc";
    }
    
    /**
     * 
     * waiteruserSc 保存
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveWaiteruserSc.json", name = "增加服务人员范围服务")
    @ResponseBody
    public HtmlJsonReBean saveWaiteruserSc(HttpServletRequest request, WaWaiteruserScDomain waWaiteruserScDomain) {
	// A null domain returns an error bean with ERRORCODE and the text "null", and nothing is
	// saved.
	if (null == waWaiteruserScDomain) {
	    this.logger.error(CODE + ".saveWaiteruserSc", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// The tenant code always comes from the request, so the record is scoped to the caller's
	// tenant whatever the form contained.
	waWaiteruserScDomain.setTenantCode(getTenantCode(request));
	return waWaiteruserScServiceRepository.saveWaiteruserSc(waWaiteruserScDomain);
    }
	
	/**
	 *
	 * waiteruserSc 查询
	 *
	 */
    @RequestMapping(value = "getWaiteruserSc.json", name = "获取服务人员范围服务信息")
    @ResponseBody
    public WaWaiteruserScReDomain getWaiteruserSc(Integer waiteruserScId) {
	// When the StringUtils.isBlank check fails, the body is null, not an error bean.
	if (StringUtils.isBlank(waiteruserScId)) {
	    this.logger.error(CODE + ".getWaiteruserSc", "param is null");
	    return null;
	}
	return waWaiteruserScServiceRepository.getWaiteruserSc(waiteruserScId);
    }

	/**
	 *
	 * waiteruserSc 更新
	 *
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value = "updateWaiteruserSc.json", name = "更新服务人员范围服务")
    @ResponseBody
    public HtmlJsonReBean updateWaiteruserSc(HttpServletRequest request, WaWaiteruserScDomain waWaiteruserScDomain){
	if (null == waWaiteruserScDomain) {
	    this.logger.error(CODE + ".updateWaiteruserSc", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// The tenant is taken from the request here too, so an update stays within the caller's
	// tenant.
	waWaiteruserScDomain.setTenantCode(getTenantCode(request));
	return waWaiteruserScServiceRepository.updateWaiteruserSc(waWaiteruserScDomain);
    }

	/**
	 *
	 * waiteruserSc 删除
	 *
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value = "deleteWaiteruserSc.json", name = "删除服务人员范围服务")
    @ResponseBody
    public HtmlJsonReBean deleteWaiteruserSc(Integer waiteruserScId) {
	// A failed id check returns an error bean, and the repository delete is skipped.
	if (StringUtils.isBlank(waiteruserScId)) {
	    this.logger.error(CODE + ".deleteWaiteruserSc", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	return waWaiteruserScServiceRepository.deleteWaiteruserSc(waiteruserScId);
    }

    /**
     * 
     * waiteruserSc 分页查询
     * 
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryWaiteruserScPage.json", name = "查询服务人员范围服务分页列表")
    @ResponseBody
    public SupQueryResult<WaWaiteruserScReDomain> queryWaiteruserScPage(HttpServletRequest request) {
	// The request parameters become the query map; order and fuzzy are set to true only if
	// assemMapParam produced a map.
	Map<String, Object> param = assemMapParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	return waWaiteruserScServiceRepository.queryWaiteruserScPage(param);
    }
	
	/**
	 *
	 * 更新状态
	 *
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "updateWaiteruserScState.json", name = "更新服务人员范围服务状态")
    @ResponseBody
    public HtmlJsonReBean updateWaiteruserScState(
			String waiteruserScId,
			Integer dataState,
			Integer oldDataState,
			Map<String, Object> map){
		// The id is a String here and is parsed with Integer.valueOf only after the blank check; a
		// non-numeric id throws NumberFormatException.
		if (StringUtils.isBlank(waiteruserScId)) {
			this.logger.error(CODE + ".updateWaiteruserScState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The state change passes the new dataState, the expected oldDataState and the extra map
		// straight to the repository.
		return waWaiteruserScServiceRepository.updateWaiteruserScState(Integer.valueOf(waiteruserScId),dataState,oldDataState,map);
	}
}
