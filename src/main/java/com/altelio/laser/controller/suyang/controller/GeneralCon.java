/*
 * Serves JSON endpoints under /web/suyang/General that add, read, update, delete, page through and
 * change the state of records, and hands each one to the injected GeneralServiceRepository. Every
 * handler checks its input first. If the check fails, it logs under the CODE prefix and returns an
 * HtmlJsonReBean with ERRORCODE and the text "null", except getGeneral, which returns null. The
 * page query reads the raw request and adds extra keys to the inherited parameter map.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GeneralDomain;
import com.altelio.laser.controller.facade.suyang.domain.GeneralReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GeneralServiceRepository;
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
 * 流量总览设置
 */
 @Controller
 @RequestMapping(value = "/web/suyang/General", name = "流量总览设置")
 public class GeneralCon extends SpringmvcController {
	/**
	 * Each handler appends its own name to this prefix for log keys, for example
	 * suyang.General.con.saveGeneral.
	 */
	private static String CODE = "suyang.General.con";

    @Override
    protected String getContext() {
		// This override hands the context name back to the SpringmvcController base class.
		return "General";
    }
    @Autowired
    private GeneralServiceRepository generalServiceRepository;
    /**
     * 增加流量总览设置
     */
	@RequestMapping(value = "saveGeneral.json", name = "增加流量总览设置")
    @ResponseBody
    public HtmlJsonReBean saveGeneral(HttpServletRequest request, GeneralDomain GeneralDomain) {
		// Spring binds request parameters into GeneralDomain, and this check keeps a null value
		// away from the repository.
		if (null == GeneralDomain) {
			this.logger.error(CODE + ".saveGeneral", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return generalServiceRepository.saveGeneral(GeneralDomain);
    }

    /**
     * 获取流量总览设置信息
     */
    @RequestMapping(value = "getGeneral.json", name = "获取流量总览设置信息")
    @ResponseBody
    public GeneralReDomain getGeneral(Integer generalId) {
        // StringUtils.isBlank decides whether the id counts as missing. On failure this handler
        // returns null rather than an error bean.
        if (StringUtils.isBlank(generalId)) {
            this.logger.error(CODE + ".getGeneral", "param is null");
            return null;
        }
        return generalServiceRepository.getGeneral(generalId);
    }

    /**
     * 更新流量总览设置
     */
	@RequestMapping(value = "updateGeneral.json", name = "更新流量总览设置")
    @ResponseBody
    public HtmlJsonReBean updateGeneral(HttpServletRequest request, GeneralDomain GeneralDomain) {
		if (null == GeneralDomain) {
			this.logger.error(CODE + ".updateGeneral", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return generalServiceRepository.updateGeneral(GeneralDomain);
    }

    /**
     * 删除流量总览设置
     */
    @RequestMapping(value = "deleteGeneral.json", name = "删除流量总览设置")
    @ResponseBody
    public HtmlJsonReBean deleteGeneral(Integer generalId) {
        // This is the same id check as getGeneral, but a failure here yields the ERRORCODE bean.
        if (StringUtils.isBlank(generalId)) {
            this.logger.error(CODE + ".deleteGeneral", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return generalServiceRepository.deleteGeneral(generalId);
    }
    
    /**
     * 查询流量总览设置分页列表
     */
    @RequestMapping(value = "queryGeneralPage.json", name = "查询流量总览设置分页列表")
    @ResponseBody
    public SupQueryResult<GeneralReDomain> queryGeneralPage(HttpServletRequest request) {
        // The inherited assemMapParam builds the query map from the request, and fuzzy is set to
        // true for the repository to read.
        Map<String,Object> param = assemMapParam(request);
        if(null!=param){
        	param.put("fuzzy", true);
        }
        // The dates are copied as raw strings. A request with only startDate leaves endDate mapped
        // to the null that getParameter returns.
        param.put("startDate", request.getParameter("startDate"));
        param.put("endDate", request.getParameter("endDate"));
        return generalServiceRepository.queryGeneralPage(param);
    }
    
    /**
     * 更新流量总览设置状态
     */
	@RequestMapping(value = "updateGeneralState.json", name = "更新流量总览设置状态")
    @ResponseBody    
    public HtmlJsonReBean updateGeneralState(String generalId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String here, not an Integer, so it is checked as text before
		// conversion.
		if (StringUtils.isBlank(generalId)) {
			this.logger.error(CODE + ".updateGeneralState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf turns "42" into 42, and a non-numeric id such as "abc" throws
		// NumberFormatException. The old state travels with the new one, and the fourth argument
		// is passed as null.
		return generalServiceRepository.updateGeneralState(Integer.valueOf(generalId), dataState, oldDataState, null);
    }    
 }
