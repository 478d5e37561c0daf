/*
 * Serves JSON endpoints under /web/suyang/GoodsGeneral that add, read, update, delete, page
 * through and change the state of records, with each call handed to the injected
 * GoodsGeneralServiceRepository. Every handler validates its argument before delegating. A failed
 * check logs under the CODE prefix and returns an HtmlJsonReBean with ERRORCODE and the text
 * "null", except getGoodsGeneral, which returns null. The handlers share only the repository and
 * the static log prefix, and they can be called in any order.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsGeneralDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsGeneralReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GoodsGeneralServiceRepository;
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
 @RequestMapping(value = "/web/suyang/GoodsGeneral", name = "流量总览设置")
 public class GoodsGeneralCon extends SpringmvcController {
	/**
	 * Each handler concatenates its own name onto this log prefix, for example
	 * suyang.GoodsGeneral.con.updateGoodsGeneral.
	 */
	private static String CODE = "suyang.GoodsGeneral.con";

    @Override
    protected String getContext() {
		// This override hands the context name back to the SpringmvcController base class.
		return "GoodsGeneral";
    }
    @Autowired
    private GoodsGeneralServiceRepository goodsGeneralServiceRepository;
    /**
     * 增加流量总览设置
     */
	@RequestMapping(value = "saveGoodsGeneral.json", name = "增加流量总览设置")
    @ResponseBody
    public HtmlJsonReBean saveGoodsGeneral(HttpServletRequest request, GoodsGeneralDomain GoodsGeneralDomain) {
		// GoodsGeneralDomain is bound by Spring from the request, and the null guard returns the
		// error bean instead of calling the repository.
		if (null == GoodsGeneralDomain) {
			this.logger.error(CODE + ".saveGoodsGeneral", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsGeneralServiceRepository.saveGoodsGeneral(GoodsGeneralDomain);
    }

    /**
     * 获取流量总览设置信息
     */
    @RequestMapping(value = "getGoodsGeneral.json", name = "获取流量总览设置信息")
    @ResponseBody
    public GoodsGeneralReDomain getGoodsGeneral(Integer goodsGeneralId) {
        // StringUtils.isBlank judges whether the id is missing. On failure this handler returns
        // null rather than an error bean.
        if (StringUtils.isBlank(goodsGeneralId)) {
            this.logger.error(CODE + ".getGoodsGeneral", "param is null");
            return null;
        }
        return goodsGeneralServiceRepository.getGoodsGeneral(goodsGeneralId);
    }

    /**
     * 更新流量总览设置
     */
	@RequestMapping(value = "updateGoodsGeneral.json", name = "更新流量总览设置")
    @ResponseBody
    public HtmlJsonReBean updateGoodsGeneral(HttpServletRequest request, GoodsGeneralDomain GoodsGeneralDomain) {
		if (null == GoodsGeneralDomain) {
			this.logger.error(CODE + ".updateGoodsGeneral", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return goodsGeneralServiceRepository.updateGoodsGeneral(GoodsGeneralDomain);
    }

    /**
     * 删除流量总览设置
     */
    @RequestMapping(value = "deleteGoodsGeneral.json", name = "删除流量总览设置")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsGeneral(Integer goodsGeneralId) {
        // This is the same id check as getGoodsGeneral, but a failure here returns the ERRORCODE
        // bean.
        if (StringUtils.isBlank(goodsGeneralId)) {
            this.logger.error(CODE + ".deleteGoodsGeneral", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsGeneralServiceRepository.deleteGoodsGeneral(goodsGeneralId);
    }
    
    /**
     * 查询流量总览设置分页列表
     */
    @RequestMapping(value = "queryGoodsGeneralPage.json", name = "查询流量总览设置分页列表")
    @ResponseBody
    public SupQueryResult<GoodsGeneralReDomain> queryGoodsGeneralPage(HttpServletRequest request) {
        // The inherited assemMapParam converts the request into the query map, and fuzzy is set to
        // true so the repository receives that flag.
        Map<String,Object> param = assemMapParam(request);
        if(null!=param){
        	param.put("fuzzy", true);
        }
        return goodsGeneralServiceRepository.queryGoodsGeneralPage(param);
    }
    
    /**
     * 更新流量总览设置状态
     */
	@RequestMapping(value = "updateGoodsGeneralState.json", name = "更新流量总览设置状态")
    @ResponseBody    
    public HtmlJsonReBean updateGoodsGeneralState(String goodsGeneralId, Integer dataState, Integer oldDataState) {
		// The id is a String here, so it is checked as text before conversion.
		if (StringUtils.isBlank(goodsGeneralId)) {
			this.logger.error(CODE + ".updateGoodsGeneralState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// For example, "15" becomes 15, while text like "x1" makes Integer.valueOf throw
		// NumberFormatException. The old state is passed next to the new one, and the last
		// argument is null.
		return goodsGeneralServiceRepository.updateGoodsGeneralState(Integer.valueOf(goodsGeneralId), dataState, oldDataState, null);
    }    
 }
