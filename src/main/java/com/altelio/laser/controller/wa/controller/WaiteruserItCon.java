/*
 * Serves the JSON endpoints under /web/wa/waiteruserIt that save, fetch, update, delete, page
 * through and change the state of waiteruserIt records. Each endpoint checks its input and then
 * passes the work to WaWaiteruserItServiceRepository. Saves and updates first stamp the request's
 * tenant code onto the domain object. saveWaiteruserItFoPmu adds a lookup step: it finds the
 * logged-in user's waiteruser record through WaWaiteruserServiceRepository and copies that
 * record's code onto the entry before saving. If no such record exists, it saves nothing.
 */
package com.altelio.laser.controller.wa.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserItDomain;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserItReDomain;
import com.altelio.laser.controller.facade.wa.domain.WaWaiteruserReDomain;
import com.altelio.laser.controller.facade.wa.repository.WaWaiteruserItServiceRepository;
import com.altelio.laser.controller.facade.wa.repository.WaWaiteruserServiceRepository;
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

/**
 *
 * waiteruserIt 控制类
 * 
 */
@Controller
@RequestMapping(value = "/web/wa/waiteruserIt", name = "服务人员排期服务")
public class WaiteruserItCon extends SpringmvcController {
    
    /**
     * Prefix for log keys; each method appends its own name, so saveWaiteruserIt logs as
     * "wa.waiteruserIt.con.saveWaiteruserIt".
     */
    private static String CODE = "wa.waiteruserIt.con";
    
    @Autowired
    private WaWaiteruserItServiceRepository waWaiteruserItServiceRepository;
    
    @Autowired
    private WaWaiteruserServiceRepository waWaiteruserServiceRepository;
    
    @Override
    protected String getContext() {
	return "waiteruserIt";
    }
    
    /**
     * 
     * waiteruserIt 保存
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveWaiteruserIt.json", name = "增加服务人员排期服务")
    @ResponseBody
    public HtmlJsonReBean saveWaiteruserIt(HttpServletRequest request, WaWaiteruserItDomain waWaiteruserItDomain) {
	// A missing domain object returns an error bean with ERRORCODE and the message "null", and the
	// repository is never called.
	if (null == waWaiteruserItDomain) {
	    this.logger.error(CODE + ".saveWaiteruserIt", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// The tenant code is taken from the request rather than from the posted form, so the saved row
	// belongs to the caller's tenant.
	waWaiteruserItDomain.setTenantCode(getTenantCode(request));
	return waWaiteruserItServiceRepository.saveWaiteruserIt(waWaiteruserItDomain);
    }
	
	/**
	 *
	 * waiteruserIt 查询
	 *
	 */
    @RequestMapping(value = "getWaiteruserIt.json", name = "获取服务人员排期服务信息")
    @ResponseBody
    public WaWaiteruserItReDomain getWaiteruserIt(Integer waiteruserItId) {
	// The id check goes through StringUtils.isBlank; when it fails, the response body is null
	// rather than an error bean.
	if (StringUtils.isBlank(waiteruserItId)) {
	    this.logger.error(CODE + ".getWaiteruserIt", "param is null");
	    return null;
	}
	return waWaiteruserItServiceRepository.getWaiteruserIt(waiteruserItId);
    }

	/**
	 *
	 * waiteruserIt 更新
	 *
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value = "updateWaiteruserIt.json", name = "更新服务人员排期服务")
    @ResponseBody
    public HtmlJsonReBean updateWaiteruserIt(HttpServletRequest request, WaWaiteruserItDomain waWaiteruserItDomain){
	if (null == waWaiteruserItDomain) {
	    this.logger.error(CODE + ".updateWaiteruserIt", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// As in save, the request's tenant code replaces whatever tenant value the bound domain
	// carried.
	waWaiteruserItDomain.setTenantCode(getTenantCode(request));
	return waWaiteruserItServiceRepository.updateWaiteruserIt(waWaiteruserItDomain);
    }

	/**
	 *
	 * waiteruserIt 删除
	 *
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value = "deleteWaiteruserIt.json", name = "删除服务人员排期服务")
    @ResponseBody
    public HtmlJsonReBean deleteWaiteruserIt(Integer waiteruserItId) {
	// Unlike getWaiteruserIt, a failed id check here returns an error bean rather than null.
	if (StringUtils.isBlank(waiteruserItId)) {
	    this.logger.error(CODE + ".deleteWaiteruserIt", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	return waWaiteruserItServiceRepository.deleteWaiteruserIt(waiteruserItId);
    }

    /**
     * 
     * waiteruserIt 分页查询
     * 
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryWaiteruserItPage.json", name = "查询服务人员排期服务分页列表")
    @ResponseBody
    public SupQueryResult<WaWaiteruserItReDomain> queryWaiteruserItPage(HttpServletRequest request) {
	// assemMapParam turns the request into the filter map. The order and fuzzy flags are added
	// only when that map exists; a null map is passed on to the repository unchanged.
	Map<String, Object> param = assemMapParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	return waWaiteruserItServiceRepository.queryWaiteruserItPage(param);
    }
	
	/**
	 *
	 * 更新状态
	 *
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "updateWaiteruserItState.json", name = "更新服务人员排期服务状态")
    @ResponseBody
    public HtmlJsonReBean updateWaiteruserItState(
			String waiteruserItId,
			Integer dataState,
			Integer oldDataState,
			Map<String, Object> map){
		// The id arrives as a String and is converted with Integer.valueOf after the blank check,
		// so a non-numeric value such as "abc" throws NumberFormatException.
		if (StringUtils.isBlank(waiteruserItId)) {
			this.logger.error(CODE + ".updateWaiteruserItState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// dataState is the target state and oldDataState the expected current one; both go to the
		// repository together with the extra map, unchanged.
		return waWaiteruserItServiceRepository.updateWaiteruserItState(Integer.valueOf(waiteruserItId),dataState,oldDataState,map);
	}

    /**
     *摄影师排期
     * 用户登陆之后  摄影师排期的时候 走这条接口
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveWaiteruserItFoPmu.json", name = "增加摄影师排期服务")
    @ResponseBody
    public HtmlJsonReBean saveWaiteruserItFoPmu(HttpServletRequest request, WaWaiteruserItDomain waWaiteruserItDomain) {
        if (null == waWaiteruserItDomain) {
            this.logger.error(CODE + ".saveWaiteruserIt", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //获取当前用户的session
        UserSession userSession = getUserSession(request);
        //获取当前登陆者userCode
        String userCode = userSession.getUserCode();
        // Filters the waiteruser lookup to the logged-in user's code within the request's tenant.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userCode", userCode);
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<WaWaiteruserReDomain> waWaiteruserReDomainSupQueryResult = waWaiteruserServiceRepository.queryWaiteruserPage(map);
        //判断查询结果是否为空  有数据
        if (null != waWaiteruserReDomainSupQueryResult && !ListUtil.isEmpty(waWaiteruserReDomainSupQueryResult.getList())) {
            // If several waiteruser rows match, only the first row in the page is used.
            WaWaiteruserReDomain waWaiteruserReDomain = waWaiteruserReDomainSupQueryResult.getList().get(0);
            // The new entry is tied to the waiteruser found for this user, not to any code posted
            // by the client.
            waWaiteruserItDomain.setWaiteruserCode(waWaiteruserReDomain.getWaiteruserCode());
            // The sort value is always set to "1" on this path, overriding any posted value.
            waWaiteruserItDomain.setWaiteruserItSort("1");
            waWaiteruserItDomain.setTenantCode(getTenantCode(request));
            return waWaiteruserItServiceRepository.saveWaiteruserIt(waWaiteruserItDomain);
        }else{
            //无数据   资质不匹配
            return new  HtmlJsonReBean("资质不匹配");
        }
    }
}
