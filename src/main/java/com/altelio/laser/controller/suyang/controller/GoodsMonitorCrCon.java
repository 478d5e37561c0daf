/*
 * Serves JSON endpoints under /web/suyang/GoodsMonitorCr that add, read, update, delete, page
 * through and change the state of records, each delegating to the injected
 * GoodsMonitorCrServiceRepository. A handler first checks its argument. If the check fails, it
 * logs under the CODE prefix and returns an HtmlJsonReBean with ERRORCODE and the text "null",
 * while getGoodsMonitorCr returns null. Only the repository and the static log prefix are shared,
 * and no call order is required between the handlers.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsMonitorCrDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsMonitorCrReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GoodsMonitorCrServiceRepository;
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
 * 商品异常监控-转化率设置
 */
 @Controller
 @RequestMapping(value = "/web/suyang/GoodsMonitorCr", name = "商品异常监控-转化率设置")
 public class GoodsMonitorCrCon extends SpringmvcController {
	/**
	 * Each handler appends its own name to this log prefix, for example
	 * suyang.GoodsMonitorCr.con.saveGoodsMonitorCr.
	 */
	private static String CODE = "suyang.GoodsMonitorCr.con";

    @Override
    protected String getContext() {
		// This override hands the context name back to the SpringmvcController base class.
		return "GoodsMonitorCr";
    }
    @Autowired
    private GoodsMonitorCrServiceRepository goodsMonitorCrServiceRepository;
    /**
     * 增加商品异常监控-转化率设置
     */
	@RequestMapping(value = "saveGoodsMonitorCr.json", name = "增加商品异常监控-转化率设置")
    @ResponseBody
    public HtmlJsonReBean saveGoodsMonitorCr(HttpServletRequest request, GoodsMonitorCrDomain GoodsMonitorCrDomain) {
		// Spring builds GoodsMonitorCrDomain from the request parameters. If it is null, the error
		// bean is returned and the repository is not called.
		if (null == GoodsMonitorCrDomain) {
			this.logger.error(CODE + ".saveGoodsMonitorCr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsMonitorCrServiceRepository.saveGoodsMonitorCr(GoodsMonitorCrDomain);
    }

    /**
     * 获取商品异常监控-转化率设置信息
     */
    @RequestMapping(value = "getGoodsMonitorCr.json", name = "获取商品异常监控-转化率设置信息")
    @ResponseBody
    public GoodsMonitorCrReDomain getGoodsMonitorCr(Integer goodsMonitorCrId) {
        // StringUtils.isBlank decides whether the id counts as missing. This handler answers a
        // failure with null rather than an error bean.
        if (StringUtils.isBlank(goodsMonitorCrId)) {
            this.logger.error(CODE + ".getGoodsMonitorCr", "param is null");
            return null;
        }
        return goodsMonitorCrServiceRepository.getGoodsMonitorCr(goodsMonitorCrId);
    }

    /**
     * 更新商品异常监控-转化率设置
     */
	@RequestMapping(value = "updateGoodsMonitorCr.json", name = "更新商品异常监控-转化率设置")
    @ResponseBody
    public HtmlJsonReBean updateGoodsMonitorCr(HttpServletRequest request, GoodsMonitorCrDomain GoodsMonitorCrDomain) {
		// The update uses the same null guard as save, so a missing domain object never reaches
		// updateGoodsMonitorCr.
		if (null == GoodsMonitorCrDomain) {
			this.logger.error(CODE + ".updateGoodsMonitorCr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsMonitorCrServiceRepository.updateGoodsMonitorCr(GoodsMonitorCrDomain);
    }

    /**
     * 删除商品异常监控-转化率设置
     */
    @RequestMapping(value = "deleteGoodsMonitorCr.json", name = "删除商品异常监控-转化率设置")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsMonitorCr(Integer goodsMonitorCrId) {
        // This is the same id check as getGoodsMonitorCr, but a failure returns the ERRORCODE bean
        // instead of null.
        if (StringUtils.isBlank(goodsMonitorCrId)) {
            this.logger.error(CODE + ".deleteGoodsMonitorCr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsMonitorCrServiceRepository.deleteGoodsMonitorCr(goodsMonitorCrId);
    }
    
    /**
     * 查询商品异常监控-转化率设置分页列表
     */
    @RequestMapping(value = "queryGoodsMonitorCrPage.json", name = "查询商品异常监控-转化率设置分页列表")
    @ResponseBody
    public SupQueryResult<GoodsMonitorCrReDomain> queryGoodsMonitorCrPage(HttpServletRequest request) {
        // The inherited assemMapParam gathers the request into the query map, and fuzzy is set to
        // true before the map is passed on.
        Map<String,Object> param = assemMapParam(request);
        if(null!=param){
        	param.put("fuzzy", true);
        }
        return goodsMonitorCrServiceRepository.queryGoodsMonitorCrPage(param);
    }
    
    /**
     * 更新商品异常监控-转化率设置状态
     */
	@RequestMapping(value = "updateGoodsMonitorCrState.json", name = "更新商品异常监控-转化率设置状态")
    @ResponseBody    
    public HtmlJsonReBean updateGoodsMonitorCrState(String goodsMonitorCrId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String, unlike in get and delete, so it is checked as text before
		// conversion.
		if (StringUtils.isBlank(goodsMonitorCrId)) {
			this.logger.error(CODE + ".updateGoodsMonitorCrState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A value like "3" is converted to 3, and a non-numeric id makes Integer.valueOf throw
		// NumberFormatException. The new and old states are both forwarded, with null as the
		// fourth argument.
		return goodsMonitorCrServiceRepository.updateGoodsMonitorCrState(Integer.valueOf(goodsMonitorCrId), dataState, oldDataState, null);
    }    
 }
