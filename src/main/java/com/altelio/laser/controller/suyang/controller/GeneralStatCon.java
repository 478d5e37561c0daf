/*
 * Serves JSON endpoints under /web/suyang/GeneralStat that add, read, update, delete, page through
 * and change the state of records, and passes each to the injected GeneralStatServiceRepository.
 * Each handler guards its input before delegating. A failed guard logs under the CODE prefix and
 * returns an HtmlJsonReBean with ERRORCODE and the text "null", while getGeneralStat returns null
 * instead. No state is shared beyond the repository and the static log prefix, and the handlers
 * need no call order.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GeneralStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GeneralStatReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GeneralStatServiceRepository;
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
 * 首页通用数据统计设置
 */
 @Controller
 @RequestMapping(value = "/web/suyang/GeneralStat", name = "首页通用数据统计设置")
 public class GeneralStatCon extends SpringmvcController {
	/**
	 * Each handler appends its own name to this log prefix, for example
	 * suyang.GeneralStat.con.deleteGeneralStat.
	 */
	private static String CODE = "suyang.GeneralStat.con";

    @Override
    protected String getContext() {
		// This override hands the context name back to the SpringmvcController base class.
		return "GeneralStat";
    }
    @Autowired
    private GeneralStatServiceRepository generalStatServiceRepository;
    /**
     * 增加首页通用数据统计设置
     */
	@RequestMapping(value = "saveGeneralStat.json", name = "增加首页通用数据统计设置")
    @ResponseBody
    public HtmlJsonReBean saveGeneralStat(HttpServletRequest request, GeneralStatDomain GeneralStatDomain) {
		// Spring binds request parameters into GeneralStatDomain, and a null value is answered
		// with the error bean instead of reaching the repository.
		if (null == GeneralStatDomain) {
			this.logger.error(CODE + ".saveGeneralStat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return generalStatServiceRepository.saveGeneralStat(GeneralStatDomain);
    }

    /**
     * 获取首页通用数据统计设置信息
     */
    @RequestMapping(value = "getGeneralStat.json", name = "获取首页通用数据统计设置信息")
    @ResponseBody
    public GeneralStatReDomain getGeneralStat(Integer generalStatId) {
        // StringUtils.isBlank decides whether the id counts as missing. This handler then returns
        // null, not an error bean.
        if (StringUtils.isBlank(generalStatId)) {
            this.logger.error(CODE + ".getGeneralStat", "param is null");
            return null;
        }
        return generalStatServiceRepository.getGeneralStat(generalStatId);
    }

    /**
     * 更新首页通用数据统计设置
     */
	@RequestMapping(value = "updateGeneralStat.json", name = "更新首页通用数据统计设置")
    @ResponseBody
    public HtmlJsonReBean updateGeneralStat(HttpServletRequest request, GeneralStatDomain GeneralStatDomain) {
		if (null == GeneralStatDomain) {
			this.logger.error(CODE + ".updateGeneralStat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return generalStatServiceRepository.updateGeneralStat(GeneralStatDomain);
    }

    /**
     * 删除首页通用数据统计设置
     */
    @RequestMapping(value = "deleteGeneralStat.json", name = "删除首页通用数据统计设置")
    @ResponseBody
    public HtmlJsonReBean deleteGeneralStat(Integer generalStatId) {
        // This is the same id check as getGeneralStat, but a failure here answers with the
        // ERRORCODE bean.
        if (StringUtils.isBlank(generalStatId)) {
            this.logger.error(CODE + ".deleteGeneralStat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return generalStatServiceRepository.deleteGeneralStat(generalStatId);
    }
    
    /**
     * 查询首页通用数据统计设置分页列表
     */
    @RequestMapping(value = "queryGeneralStatPage.json", name = "查询首页通用数据统计设置分页列表")
    @ResponseBody
    public SupQueryResult<GeneralStatReDomain> queryGeneralStatPage(HttpServletRequest request) {
        // The inherited assemMapParam turns the request into the query map, and fuzzy is set to
        // true before the map goes to the repository.
        Map<String,Object> param = assemMapParam(request);
        if(null!=param){
        	param.put("fuzzy", true);
        }
        return generalStatServiceRepository.queryGeneralStatPage(param);
    }
    
    /**
     * 更新首页通用数据统计设置状态
     */
	@RequestMapping(value = "updateGeneralStatState.json", name = "更新首页通用数据统计设置状态")
    @ResponseBody    
    public HtmlJsonReBean updateGeneralStatState(String generalStatId, Integer dataState, Integer oldDataState) {
		// The id comes in as a String, so it is checked as text before it is converted.
		if (StringUtils.isBlank(generalStatId)) {
			this.logger.error(CODE + ".updateGeneralStatState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A value such as "7" becomes 7, and non-numeric text makes Integer.valueOf throw
		// NumberFormatException. Both the new and the old state are forwarded, along with a null
		// fourth argument.
		return generalStatServiceRepository.updateGeneralStatState(Integer.valueOf(generalStatId), dataState, oldDataState, null);
    }    
 }
