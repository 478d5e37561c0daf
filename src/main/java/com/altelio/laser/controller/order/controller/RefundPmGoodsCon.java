/*
 * Serves refund goods marketing records through JSON endpoints under /web/oc/refundPmGoods,
 * checking each argument and then delegating to OcRefundPmGoodsServiceRepository. Save and update
 * overwrite the tenant code with the one from the request before delegation. The page query builds
 * its filter with the base controller's assemMapParam and adds only the order and fuzzy flags, so
 * no tenant code is added here. The state change accepts the id as a String and converts it before
 * calling the repository with a null fourth argument.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcRefundPmGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundPmGoodsReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcRefundPmGoodsServiceRepository;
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
 * 退单商品营销服务
 */
@Controller
@RequestMapping(value = "/web/oc/refundPmGoods", name = "退单商品营销服务")
public class RefundPmGoodsCon extends SpringmvcController {
    /**
     * Prefix for error-log keys, joined with the method name.
     */
    private static String CODE = "oc.refundPmGoods.con";

    @Autowired
    private OcRefundPmGoodsServiceRepository ocRefundPmGoodsServiceRepository;

    
    @Override
    protected String getContext() {
        return "refundPmGoods";
    }
	/**
	 * 增加
	 * 
	 * @param request
	 * @param ocRefundPmGoodsDomain
	 */
	@RequestMapping(value = "saveRefundPmGoods.json", name = "增加退单商品营销服务")
	@ResponseBody
	public HtmlJsonReBean saveRefundPmGoods(HttpServletRequest request, OcRefundPmGoodsDomain ocRefundPmGoodsDomain) {
		// Rejects a missing domain object with an error bean before the tenant stamp below would
		// dereference it.
		if (null == ocRefundPmGoodsDomain) {
			this.logger.error(CODE + ".saveRefundPmGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The request's tenant code replaces any value bound from the posted fields before the
		// save is delegated.
		ocRefundPmGoodsDomain.setTenantCode(this.getTenantCode(request));
		return ocRefundPmGoodsServiceRepository.saveRefundPmGoods(ocRefundPmGoodsDomain);
	}

	/**
	 * 根据id获取数据
	 * 
	 * @param refundPmgoodsId
	 */
	@RequestMapping(value = "getRefundPmGoods.json", name = "获取退单商品营销服务信息")
	@ResponseBody
	public OcRefundPmGoodsReDomain getRefundPmGoods(Integer refundPmgoodsId) {
		// A blank id gives a null body here, whereas delete and state change return an error bean.
		if (StringUtils.isBlank(refundPmgoodsId)) {
			this.logger.error(CODE + ".getRefundPmGoods", "param is null");
			return null;
		}
		return ocRefundPmGoodsServiceRepository.getRefundPmGoods(refundPmgoodsId);
	}

	/**
	 * 修改数据
	 * 
	 * @param request
	 * @param ocRefundPmGoodsDomain
	 */
	@RequestMapping(value = "updateRefundPmGoods.json", name = "更新退单商品营销服务")
	@ResponseBody
	public HtmlJsonReBean updateRefundPmGoods(HttpServletRequest request, OcRefundPmGoodsDomain ocRefundPmGoodsDomain) {
		if (null == ocRefundPmGoodsDomain) {
			this.logger.error(CODE + ".updateRefundPmGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		ocRefundPmGoodsDomain.setTenantCode(this.getTenantCode(request));
		return ocRefundPmGoodsServiceRepository.updateRefundPmGoods(ocRefundPmGoodsDomain);
	}

	
	/**
	 * 根据ID删除数据
	 * 
	 * @param refundPmgoodsId
	 */
	@RequestMapping(value = "deleteRefundPmGoods.json", name = "删除退单商品营销服务")
	@ResponseBody
	public HtmlJsonReBean deleteRefundPmGoods(Integer refundPmgoodsId) {
		if (StringUtils.isBlank(refundPmgoodsId)) {
			this.logger.error(CODE + ".deleteRefundPmGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocRefundPmGoodsServiceRepository.deleteRefundPmGoods(refundPmgoodsId);
	}

	/**
	 * 分页查询
	 * 
	 * @param request
	 */
	@RequestMapping(value = "queryRefundPmGoodsPage.json", name = "查询退单商品营销服务分页列表")
	@ResponseBody
	public SupQueryResult<OcRefundPmGoodsReDomain> queryRefundPmGoodsPage(HttpServletRequest request) {
		// The filter map comes from assemMapParam; when it is null the flags are skipped and null
		// reaches the repository.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);

		}
		
		return ocRefundPmGoodsServiceRepository.queryRefundPmGoodsPage(param);
	}
	/**
	 * 根据当前的状态 更新数据状态
	 * 
	 * @param refundPmgoodsId
	 * @param dataState
	 * @param oldDataState
	 */
	@RequestMapping(value = "updateRefundPmGoodsState.json", name = "更新退单商品营销服务状态")
	@ResponseBody
	public HtmlJsonReBean updateRefundPmGoodsState(String refundPmgoodsId, Integer dataState,Integer oldDataState) {
		// The blank check runs on the raw String, so an empty value is caught before conversion.
		if (StringUtils.isBlank(refundPmgoodsId)) {
			this.logger.error(CODE + ".updateRefundPmGoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf throws NumberFormatException for a non-numeric id such as "12a"; this
		// endpoint always passes null as the fourth repository argument.
		return ocRefundPmGoodsServiceRepository.updateRefundPmGoodsState(Integer.valueOf(refundPmgoodsId), dataState, oldDataState, null);
	}

}
