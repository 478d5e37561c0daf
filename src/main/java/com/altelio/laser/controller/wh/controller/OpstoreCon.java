/*
 * Spring MVC controller exposing JSON endpoints under /web/wh/opstore to save, fetch, update,
 * delete, page through and change the state of stock in/out records. Each handler checks its
 * input, logs and returns an error result when the input is missing, and otherwise delegates to
 * the injected WhOpstoreServiceRepository. The save and update handlers first stamp the tenant
 * code from the current request onto the submitted record.
 */
package com.altelio.laser.controller.wh.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreDomain;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreReDomain;
import com.altelio.laser.controller.facade.wh.repository.WhOpstoreServiceRepository;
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
 * 库存出入库记录信息 前端控制器
 */
@Controller
@RequestMapping(value = "/web/wh/opstore", name = "库存出入库记录")
public class OpstoreCon extends SpringmvcController {
	/**
	 * Prefix for log messages, followed by the handler name, e.g. "wh.opstore.con.saveOpstore".
	 */
	private static String CODE = "wh.opstore.con";

	@Autowired
	private WhOpstoreServiceRepository whOpstoreServiceRepository;

	@Override
	protected String getContext() {
		return "opstore";
	}

	/**
	 * Opstore保存
	 **/
	@RequestMapping(value = "saveOpstore.json", name = "增加库存出入库记录")
	@ResponseBody
	public HtmlJsonReBean saveOpstore(HttpServletRequest request, WhOpstoreDomain whOpstoreDomain) {
		// A missing record gives an error bean with ERRORCODE and the message "null" rather than
		// an exception.
		if (null == whOpstoreDomain) {
			this.logger.error(CODE + ".saveOpstore", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant is always taken from the request, replacing any tenant code bound from the
		// submitted fields.
		whOpstoreDomain.setTenantCode(getTenantCode(request));
		return whOpstoreServiceRepository.saveOpstore(whOpstoreDomain);
	}
	
	/**
	 * Opstore信息
	 **/
	@RequestMapping(value = "getOpstore.json", name = "获取库存出入库记录信息")
	@ResponseBody
	public WhOpstoreReDomain getOpstore(Integer opstoreId) {
		// A blank id returns null without calling the repository, so the caller gets no record.
		if(StringUtils.isBlank(opstoreId)){
			this.logger.error(CODE + ".getOpstore", "param is null");
			return null;
        }
		return whOpstoreServiceRepository.getOpstore(opstoreId);
	}

	/**
	 * Opstore更新
	 **/
	@RequestMapping(value = "updateOpstore.json", name = "更新库存出入库记录")
	@ResponseBody
	public HtmlJsonReBean updateOpstore(HttpServletRequest request, WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            this.logger.error(CODE + ".updateOpstore", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in saveOpstore, the request's tenant overrides whatever the client sent.
        whOpstoreDomain.setTenantCode(getTenantCode(request));
        return whOpstoreServiceRepository.updateOpstore(whOpstoreDomain);
	}

	/**
	 * 根据ID删除Opstore
	 **/
	@RequestMapping(value = "deleteOpstore.json", name = "删除库存出入库记录")
	@ResponseBody
	public HtmlJsonReBean deleteOpstore(Integer opstoreId) {
		if(StringUtils.isBlank(opstoreId)){
			this.logger.error(CODE + ".deleteOpstore", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		return whOpstoreServiceRepository.deleteOpstore(opstoreId);
	}

	/**
	 * Opstore分页查询
	 **/
	@RequestMapping(value = "queryOpstorePage.json", name = "查询库存出入库记录分页列表")
	@ResponseBody
	public SupQueryResult<WhOpstoreReDomain> queryOpstorePage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// If the assembled map is null, the flags are skipped and the repository still receives
		// null.
		if(null!=param){
			// put replaces any "order" or "fuzzy" value sent in the request, so both are always
			// true here.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return whOpstoreServiceRepository.queryOpstorePage(param);
	}

	/**
	 * Opstore状态更新
	 **/
	@RequestMapping(value = "updateOpstoreState.json", name = "更新库存出入库记录状态")
	@ResponseBody
	public HtmlJsonReBean updateOpstoreState(String opstoreId, Integer dataState, Integer oldDataState) {
		// Unlike the other handlers, the id arrives as a String; text such as "abc" passes this
		// check and then makes Integer.valueOf throw NumberFormatException.
		if(StringUtils.isBlank(opstoreId)){
			this.logger.error(CODE + ".updateOpstoreState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		return whOpstoreServiceRepository.updateOpstoreState(Integer.valueOf(opstoreId), dataState, oldDataState,null);
	}
}
