/*
 * Serves one endpoint that pages order-summary detail rows. It turns the request into a parameter
 * map, sets the "order" and "fuzzy" flags to true and hands the map to the injected repository,
 * whose result becomes the response body.
 */
package com.altelio.laser.controller.data.controller;

import com.altelio.laser.controller.facade.da.domain.DaOrderTotalGoodsReDomain;
import com.altelio.laser.controller.facade.da.repository.DaOrderTotalGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/da/orderTotalGoods",name = "订单汇总单明细")
public class OrderTotalGoodsCon extends SpringmvcController {
	private static String CODE = "da.orderTotalGoods.con";

	@Autowired
	private DaOrderTotalGoodsServiceRepository daOrderTotalGoodsServiceRepository;

	@Override
	protected String getContext() {
		return "orderTotalGoods";
	}

	@RequestMapping(value = "queryOrderTotalGoodsPage.json",name = "查询订单汇总明细数据分页列表")
	@ResponseBody
	public SupQueryResult<DaOrderTotalGoodsReDomain> queryOrderTotalPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// When no map is built the flags are skipped and null goes straight to the repository.
		if (null != param) {
			// put replaces any "order" or "fuzzy" value already taken from the request, so a
			// caller cannot switch these off.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return daOrderTotalGoodsServiceRepository.queryOrderTotalGoodsPage(param);
	}
}
