/*
 * Serves JSON endpoints under /web/suyang/GoodsSaleClasstreeStat for category sales statistics
 * settings. It offers add, get, update, delete, a paged list and a state update. Request data is
 * bound into a domain object or a simple id, checked for null or blank, and then handed to the
 * injected repository. On a failed check, the handler logs under a tag built from CODE and answers
 * with an ERRORCODE bean, except get, which answers null. The repository's return value is sent
 * back unchanged as the response body.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleClasstreeStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleClasstreeStatReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GoodsSaleClasstreeStatServiceRepository;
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
 * 描述：类目销售统计设置
 * 
 */
@Controller
@RequestMapping(value = "/web/suyang/GoodsSaleClasstreeStat", name = "类目销售统计设置")
public class GoodsSaleClasstreeStatCon extends SpringmvcController {

	/**
	 * Log-tag prefix; each handler appends "." and its own name before logging a "param is null"
	 * error.
	 */
	private static String		CODE	= "suyang.GoodsSaleClasstreeStat.con";

	/**
	 * Injected by Spring; every successful request depends on this repository, and the controller
	 * adds no logic after its call.
	 */
	@Autowired
	private GoodsSaleClasstreeStatServiceRepository goodsSaleClasstreeStatServiceRepository;

	@Override
    protected String getContext(){
        // Context name reported to the base controller; it matches the last segment of the request
        // mapping.
        return "GoodsSaleClasstreeStat";
    }

   	@RequestMapping(value = "saveGoodsSaleClasstreeStat.json", name = "增加类目销售统计设置")
   	@ResponseBody
   	public HtmlJsonReBean saveGoodsSaleClasstreeStat(HttpServletRequest request, GoodsSaleClasstreeStatDomain GoodsSaleClasstreeStatDomain) {
		// An early return keeps a null domain away from the repository; the response carries
		// ERRORCODE and the text "null".
		if (null == GoodsSaleClasstreeStatDomain) {
			this.logger.error(this.CODE + ".saveGoodsSaleClasstreeStat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsSaleClasstreeStatServiceRepository.saveGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain);
	}

    @RequestMapping(value = "getGoodsSaleClasstreeStat.json", name = "获取类目销售统计设置信息")
   	@ResponseBody
	public GoodsSaleClasstreeStatReDomain getGoodsSaleClasstreeStat(Integer goodsSaleClasstreeStatId) {
		// A blank id yields a null response body, so callers must handle an empty result rather
		// than an error code.
		if (StringUtils.isBlank(goodsSaleClasstreeStatId)) {
			this.logger.error(this.CODE + ".getGoodsSaleClasstreeStat", "param is null");
			return null;
		}
		return goodsSaleClasstreeStatServiceRepository.getGoodsSaleClasstreeStat(goodsSaleClasstreeStatId);
	}

   	@RequestMapping(value = "updateGoodsSaleClasstreeStat.json", name = "更新类目销售统计设置")
   	@ResponseBody
	public HtmlJsonReBean updateGoodsSaleClasstreeStat(HttpServletRequest request, GoodsSaleClasstreeStatDomain GoodsSaleClasstreeStatDomain) {
		if (null == GoodsSaleClasstreeStatDomain) {
			this.logger.error(this.CODE + ".updateGoodsSaleClasstreeStat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Whatever bean the repository returns, success or failure, is passed through without
		// change.
		return goodsSaleClasstreeStatServiceRepository.updateGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain);
	}

    @RequestMapping(value = "deleteGoodsSaleClasstreeStat.json", name = "删除类目销售统计设置")
   	@ResponseBody
	public HtmlJsonReBean deleteGoodsSaleClasstreeStat(Integer goodsSaleClasstreeStatId) {
		// Same blank check as get, but delete reports the failure as an ERRORCODE bean.
		if (StringUtils.isBlank(goodsSaleClasstreeStatId)) {
			this.logger.error(this.CODE + ".deleteGoodsSaleClasstreeStat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsSaleClasstreeStatServiceRepository.deleteGoodsSaleClasstreeStat(goodsSaleClasstreeStatId);
	}

   	@RequestMapping(value = "queryGoodsSaleClasstreeStatPage.json", name = "查询类目销售统计设置分页列表")
   	@ResponseBody
	public SupQueryResult<GoodsSaleClasstreeStatReDomain> queryGoodsSaleClasstreeStatPage(HttpServletRequest request) {
		
		Map<String,Object> param=assemMapParam(request);
		if(null!=param){
			// Adds fuzzy=true to the parameters gathered by assemMapParam; a null map skips this
			// and is passed to the repository as null.
			param.put("fuzzy", true);
		}
		return goodsSaleClasstreeStatServiceRepository.queryGoodsSaleClasstreeStatPage(param);
	}

   	@RequestMapping(value = "updateGoodsSaleClasstreeStatState.json", name = "更新类目销售统计设置状态")
   	@ResponseBody
   	public HtmlJsonReBean updateGoodsSaleClasstreeStatState(String goodsSaleClasstreeStatId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(goodsSaleClasstreeStatId)) {
			this.logger.error(this.CODE + ".updateGoodsSaleClasstreeStatState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Converts the String id with Integer.valueOf, so "7" becomes 7 and a non-numeric id
		// throws NumberFormatException; the last repository argument is fixed at null.
		return goodsSaleClasstreeStatServiceRepository.updateGoodsSaleClasstreeStatState(Integer.valueOf(goodsSaleClasstreeStatId), dataState, oldDataState, null);
	}
}
