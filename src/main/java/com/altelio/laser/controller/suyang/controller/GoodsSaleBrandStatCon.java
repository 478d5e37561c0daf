/*
 * Provides JSON endpoints under /web/suyang/GoodsSaleBrandStat for brand sales statistics
 * settings: create, fetch by id, update, delete, paged query and state change. Every handler
 * follows the same order: validate the incoming object or id, log and return early on failure, and
 * otherwise delegate to the injected repository. The controller keeps no state between calls
 * beyond the injected repository and the constant log prefix.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleBrandStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleBrandStatReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GoodsSaleBrandStatServiceRepository;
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
 * 品牌销售统计设置组件服务接口公共直接调用类
 * 
 */
@Controller
@RequestMapping(value = "/web/suyang/GoodsSaleBrandStat", name = "品牌销售统计设置")
public class GoodsSaleBrandStatCon extends SpringmvcController {

	/**
	 * Combined with the handler name to tag error logs, for example
	 * "suyang.GoodsSaleBrandStat.con.deleteGoodsSaleBrandStat".
	 */
	private static String		CODE	= "suyang.GoodsSaleBrandStat.con";

	@Autowired
	private GoodsSaleBrandStatServiceRepository goodsSaleBrandStatServiceRepository;

	@Override
    protected String getContext(){
        // Overrides the base controller's context name with the entity name used in this mapping.
        return "GoodsSaleBrandStat";
    }

   	@RequestMapping(value = "saveGoodsSaleBrandStat.json", name = "增加品牌销售统计设置")
   	@ResponseBody
   	public HtmlJsonReBean saveGoodsSaleBrandStat(HttpServletRequest request, GoodsSaleBrandStatDomain GoodsSaleBrandStatDomain) {
		// Create and update share this guard, so a null domain never reaches the repository and
		// the caller gets ERRORCODE with message "null".
		if (null == GoodsSaleBrandStatDomain) {
			this.logger.error(this.CODE + ".saveGoodsSaleBrandStat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsSaleBrandStatServiceRepository.saveGoodsSaleBrandStat(GoodsSaleBrandStatDomain);
	}

    @RequestMapping(value = "getGoodsSaleBrandStat.json", name = "获取品牌销售统计设置信息")
   	@ResponseBody
	public GoodsSaleBrandStatReDomain getGoodsSaleBrandStat(Integer goodsSaleBrandStatId) {
		// The Integer id is checked with StringUtils.isBlank; when it reports blank, the client
		// receives a null body instead of an error bean.
		if (StringUtils.isBlank(goodsSaleBrandStatId)) {
			this.logger.error(this.CODE + ".getGoodsSaleBrandStat", "param is null");
			return null;
		}
		return goodsSaleBrandStatServiceRepository.getGoodsSaleBrandStat(goodsSaleBrandStatId);
	}

   	@RequestMapping(value = "updateGoodsSaleBrandStat.json", name = "更新品牌销售统计设置")
   	@ResponseBody
	public HtmlJsonReBean updateGoodsSaleBrandStat(HttpServletRequest request, GoodsSaleBrandStatDomain GoodsSaleBrandStatDomain) {
		if (null == GoodsSaleBrandStatDomain) {
			this.logger.error(this.CODE + ".updateGoodsSaleBrandStat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsSaleBrandStatServiceRepository.updateGoodsSaleBrandStat(GoodsSaleBrandStatDomain);
	}

    @RequestMapping(value = "deleteGoodsSaleBrandStat.json", name = "删除品牌销售统计设置")
   	@ResponseBody
	public HtmlJsonReBean deleteGoodsSaleBrandStat(Integer goodsSaleBrandStatId) {
		// Delete uses the same blank-id check as get, but it answers with an ERRORCODE bean so the
		// caller can tell the failure from success.
		if (StringUtils.isBlank(goodsSaleBrandStatId)) {
			this.logger.error(this.CODE + ".deleteGoodsSaleBrandStat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsSaleBrandStatServiceRepository.deleteGoodsSaleBrandStat(goodsSaleBrandStatId);
	}

   	@RequestMapping(value = "queryGoodsSaleBrandStatPage.json", name = "查询品牌销售统计设置分页列表")
   	@ResponseBody
	public SupQueryResult<GoodsSaleBrandStatReDomain> queryGoodsSaleBrandStatPage(HttpServletRequest request) {
		
		Map<String,Object> param=assemMapParam(request);
		if(null!=param){
			// The map is built by the base controller from request parameters; the fuzzy flag is
			// added only to a non-null map before paging.
			param.put("fuzzy", true);
		}
		return goodsSaleBrandStatServiceRepository.queryGoodsSaleBrandStatPage(param);
	}

   	@RequestMapping(value = "updateGoodsSaleBrandStatState.json", name = "更新品牌销售统计设置状态")
   	@ResponseBody
   	public HtmlJsonReBean updateGoodsSaleBrandStatState(String goodsSaleBrandStatId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(goodsSaleBrandStatId)) {
			this.logger.error(this.CODE + ".updateGoodsSaleBrandStatState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The state endpoint takes the id as a String and converts it here, so an input such as
		// "12" becomes 12, while "abc" throws NumberFormatException; dataState and oldDataState
		// are forwarded as given, with null as the last argument.
		return goodsSaleBrandStatServiceRepository.updateGoodsSaleBrandStatState(Integer.valueOf(goodsSaleBrandStatId), dataState, oldDataState, null);
	}
}
