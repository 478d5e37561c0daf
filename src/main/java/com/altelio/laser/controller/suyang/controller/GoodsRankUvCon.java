/*
 * Exposes JSON endpoints under /web/suyang/GoodsRankUv to save, read, update, delete, page through
 * and change the state of goods visitor-rank settings. Each handler checks its input first. A
 * missing object or blank id is logged and answered with an error bean, or with null for the read
 * endpoint. Valid input goes straight to the injected repository, whose result becomes the
 * response body. The page query also adds a fuzzy flag to the request-derived parameter map.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsRankUvDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsRankUvReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GoodsRankUvServiceRepository;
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
 * 描述：商品访客数排行设置接口服务公共直接调用类
 * 
 */
@Controller
@RequestMapping(value = "/web/suyang/GoodsRankUv", name = "商品访客数排行设置")
public class GoodsRankUvCon extends SpringmvcController {

	/**
	 * Prefix for error-log tags; each handler appends its own name, giving for example
	 * "suyang.GoodsRankUv.con.saveGoodsRankUv".
	 */
	private static String		CODE	= "suyang.GoodsRankUv.con";

	/**
	 * All persistence work happens in this repository; the handlers below only check input and
	 * forward to it.
	 */
	@Autowired
	private GoodsRankUvServiceRepository goodsRankUvServiceRepository;

	@Override
    protected String getContext(){
        return "GoodsRankUv";
    }

   	@RequestMapping(value = "saveGoodsRankUv.json", name = "增加商品访客数排行设置")
   	@ResponseBody
   	public HtmlJsonReBean saveGoodsRankUv(HttpServletRequest request, GoodsRankUvDomain GoodsRankUvDomain) {
		// A null domain stops here with an ERRORCODE bean whose message is "null", and the
		// repository is never called.
		if (null == GoodsRankUvDomain) {
			this.logger.error(this.CODE + ".saveGoodsRankUv", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsRankUvServiceRepository.saveGoodsRankUv(GoodsRankUvDomain);
	}

    @RequestMapping(value = "getGoodsRankUv.json", name = "获取商品访客数排行设置信息")
   	@ResponseBody
	public GoodsRankUvReDomain getGoodsRankUv(Integer goodsRankUvId) {
		// Unlike the other handlers, a blank id here returns a null body rather than an error
		// bean.
		if (StringUtils.isBlank(goodsRankUvId)) {
			this.logger.error(this.CODE + ".getGoodsRankUv", "param is null");
			return null;
		}
		return goodsRankUvServiceRepository.getGoodsRankUv(goodsRankUvId);
	}

   	@RequestMapping(value = "updateGoodsRankUv.json", name = "更新商品访客数排行设置")
   	@ResponseBody
	public HtmlJsonReBean updateGoodsRankUv(HttpServletRequest request, GoodsRankUvDomain GoodsRankUvDomain) {
		if (null == GoodsRankUvDomain) {
			this.logger.error(this.CODE + ".updateGoodsRankUv", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsRankUvServiceRepository.updateGoodsRankUv(GoodsRankUvDomain);
	}

    @RequestMapping(value = "deleteGoodsRankUv.json", name = "删除商品访客数排行设置")
   	@ResponseBody
	public HtmlJsonReBean deleteGoodsRankUv(Integer goodsRankUvId) {
		if (StringUtils.isBlank(goodsRankUvId)) {
			this.logger.error(this.CODE + ".deleteGoodsRankUv", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsRankUvServiceRepository.deleteGoodsRankUv(goodsRankUvId);
	}

   	@RequestMapping(value = "queryGoodsRankUvPage.json", name = "查询商品访客数排行设置分页列表")
   	@ResponseBody
	public SupQueryResult<GoodsRankUvReDomain> queryGoodsRankUvPage(HttpServletRequest request) {
		Map<String,Object> param=assemMapParam(request);
		if(null!=param){
			// Marks the query for fuzzy matching; it is only added when assemMapParam returned a
			// map, so a null map reaches the repository unchanged.
			param.put("fuzzy", true);
		}
		return goodsRankUvServiceRepository.queryGoodsRankUvPage(param);
	}

   	@RequestMapping(value = "updateGoodsRankUvState.json", name = "更新商品访客数排行设置状态")
   	@ResponseBody
   	public HtmlJsonReBean updateGoodsRankUvState(String goodsRankUvId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(goodsRankUvId)) {
			this.logger.error(this.CODE + ".updateGoodsRankUvState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id arrives as a String, so a non-numeric value makes Integer.valueOf throw
		// NumberFormatException before the repository is reached; the fourth argument is always
		// passed as null.
		return goodsRankUvServiceRepository.updateGoodsRankUvState(Integer.valueOf(goodsRankUvId), dataState, oldDataState, null);
	}
}
