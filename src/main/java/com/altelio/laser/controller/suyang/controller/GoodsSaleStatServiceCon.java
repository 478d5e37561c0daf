/*
 * Handles JSON requests under /web/suyang/GoodsSaleStatService for goods sales statistics
 * settings. It supports create, read, update, delete, paged search and state change. Each handler
 * rejects null or blank input early with a log entry, then forwards to the injected repository and
 * returns its result directly.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleStatReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GoodsSaleStatServiceRepository;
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
 * 
 * 描述：商品销售统计设置服务公共直接调用类
 * 
 */
@Controller
@RequestMapping(value = "/web/suyang/GoodsSaleStatService", name = "商品销售统计设置")
public class GoodsSaleStatServiceCon extends SpringmvcController {

	/**
	 * Log prefix; note the handlers here append names ending in "Service", such as
	 * ".saveGoodsSaleStatService", which differ from the Java method names.
	 */
	private static String		CODE	= "suyang.GoodsSaleStatService.con";

	@Autowired
	private GoodsSaleStatServiceRepository goodsSaleStatServiceRepository;

	@Override
    protected String getContext(){
        return "GoodsSaleStatService";
    }

   	@RequestMapping(value = "saveGoodsSaleStat.json", name = "增加商品销售统计设置")
   	@ResponseBody
   	public HtmlJsonReBean saveGoodsSaleStat(HttpServletRequest request, GoodsSaleStatDomain GoodsSaleStatDomain) {
		// A null domain is logged under "saveGoodsSaleStatService" and answered with an ERRORCODE
		// bean, without touching the repository.
		if (null == GoodsSaleStatDomain) {
			this.logger.error(this.CODE + ".saveGoodsSaleStatService", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsSaleStatServiceRepository.saveGoodsSaleStat(GoodsSaleStatDomain);
	}

    @RequestMapping(value = "getGoodsSaleStat.json", name = "获取商品销售统计设置信息")
   	@ResponseBody
	public GoodsSaleStatReDomain getGoodsSaleStat(Integer goodsSaleStatId) {
		// A blank id returns a null body rather than an error bean, so a client cannot tell this
		// from a record that is not found unless the repository itself signals it.
		if (StringUtils.isBlank(goodsSaleStatId)) {
			this.logger.error(this.CODE + ".getGoodsSaleStatService", "param is null");
			return null;
		}
		return goodsSaleStatServiceRepository.getGoodsSaleStat(goodsSaleStatId);
	}

   	@RequestMapping(value = "updateGoodsSaleStat.json", name = "更新商品销售统计设置")
   	@ResponseBody
	public HtmlJsonReBean updateGoodsSaleStat(HttpServletRequest request, GoodsSaleStatDomain GoodsSaleStatDomain) {
		if (null == GoodsSaleStatDomain) {
			this.logger.error(this.CODE + ".updateGoodsSaleStatService", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsSaleStatServiceRepository.updateGoodsSaleStat(GoodsSaleStatDomain);
	}

    @RequestMapping(value = "deleteGoodsSaleStat.json", name = "删除商品销售统计设置")
   	@ResponseBody
	public HtmlJsonReBean deleteGoodsSaleStat(Integer goodsSaleStatId) {
		// On a blank id, the ERRORCODE bean is returned and nothing is deleted.
		if (StringUtils.isBlank(goodsSaleStatId)) {
			this.logger.error(this.CODE + ".deleteGoodsSaleStatService", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsSaleStatServiceRepository.deleteGoodsSaleStat(goodsSaleStatId);
	}

   	@RequestMapping(value = "queryGoodsSaleStatPage.json", name = "查询商品销售统计设置分页列表")
   	@ResponseBody
	public SupQueryResult<GoodsSaleStatReDomain> queryGoodsSaleStatServicePage(HttpServletRequest request) {
		
		Map<String,Object> param=assemMapParam(request);
		if(null!=param){
			// The Java method is named queryGoodsSaleStatServicePage, but its mapping is
			// queryGoodsSaleStatPage.json; it adds the fuzzy flag only when the parameter map is
			// non-null.
			param.put("fuzzy", true);
		}
		return goodsSaleStatServiceRepository.queryGoodsSaleStatPage(param);
	}

   	@RequestMapping(value = "updateGoodsSaleStatState.json", name = "更新商品销售统计设置状态")
   	@ResponseBody
   	public HtmlJsonReBean updateGoodsSaleStatState(String goodsSaleStatId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(goodsSaleStatId)) {
			this.logger.error(this.CODE + ".updateGoodsSaleStatServiceState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf turns "5" into 5 and throws NumberFormatException for non-numeric text;
		// both state values and a null fourth argument go to the repository.
		return goodsSaleStatServiceRepository.updateGoodsSaleStatState(Integer.valueOf(goodsSaleStatId), dataState, oldDataState, null);
	}
}
